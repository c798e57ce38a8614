// Stand-in for Minecraft 1.20.1's Entity (with Forge's additions): position, movement as set, tags, data, portal cooldown, dimension change.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19864_;
    public int f_19797_;
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private Component customName;
    private boolean removed, shiftKeyDown;
    private int portalCooldown;
    public final Set<ServerPlayer> seenBy = new HashSet<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public final double m_20185_() { return x; }

    public final double m_20186_() { return y; }

    public final double m_20189_() { return z; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    /**
     * Eye height is 0.85 of type height here, so 1.53 for a 1.8 player; the game uses 1.62 and
     * lets types override.
     */
    public final Vec3 m_146892_() { return new Vec3(x, y + type.getHeight() * 0.85, z); }

    public final AABB m_20191_() {
        double w = type.getWidth() / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public float m_20205_() { return type.getWidth(); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    public void m_20334_(double dx, double dy, double dz) { m_20256_(new Vec3(dx, dy, dz)); }

    public double m_20280_(Entity other) { return distanceToSqr(other.x, other.y, other.z); }

    public double distanceToSqr(double ox, double oy, double oz) { return (x - ox) * (x - ox) + (y - oy) * (y - oy) + (z - oz) * (z - oz); }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_5616_(float yHeadRot) {}

    public Set<String> m_19880_() { return tags; }

    public boolean m_20049_(String tag) { return tags.add(tag); }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public void m_6593_(@Nullable Component name) { this.customName = name; }

    public boolean m_8077_() { return customName != null; }

    public Component m_5446_() { return customName != null ? customName : type.getDescription(); }

    public void m_213846_(Component message) {}

    public boolean m_6047_() { return shiftKeyDown; }

    public void m_20260_(boolean down) { this.shiftKeyDown = down; }

    public boolean m_6084_() { return !removed; }

    public boolean m_213877_() { return removed; }

    /**
     * Only sets the flag; the game's discard also takes the entity out of its level.
     */
    public final void m_146870_() { this.removed = true; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public DamageSources m_269291_() { return new DamageSources(); }

    /**
     * Fixed false, since nothing rides here; the game reports whether there is a vehicle, and the
     * next method whether there are passengers.
     */
    public boolean m_20159_() { return false; }

    public boolean m_20160_() { return false; }

    public boolean m_6072_() { return true; }

    public int m_6078_() { return 300; }

    public void m_20091_() { this.portalCooldown = m_6078_(); }

    public boolean m_20092_() { return portalCooldown > 0; }

    public void m_6457_(ServerPlayer player) {}

    public void m_6452_(ServerPlayer player) {}

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void m_5496_(@Nullable SoundEvent sound, float volume, float pitch) {
        // No silent check, and the sound sits at the block position, not the exact coordinates the
        // game uses.
        if (sound != null) level.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch);
    }

    public void m_8119_() {
        f_19797_++;
        if (portalCooldown > 0) portalCooldown--;
    }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        // No pickup delay is set and there is no Forge drop capture, unlike the game.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        ServerLevel from = (ServerLevel) level;
        // Moves this same object; for non-players the game builds a copy in the destination,
        // removes the original, returns the copy, and first posts Forge's travel event.
        return teleporter.placeEntity(this, from, destination, yRot, spawnPortal -> {
            from.removeEntity(this);
            this.level = destination;
            destination.m_7967_(this);
            return this;
        });
    }

    @Override
    public String toString() {
        return m_5446_().getString() + String.format(" at %.1f %.1f %.1f", x, y, z);
    }
}
