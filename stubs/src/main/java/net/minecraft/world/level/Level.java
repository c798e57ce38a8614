// Stand-in for Minecraft 1.20.1's Level: a block map (air by default), entities, sounds reaching players, day time, neighbour shape updates.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final WorldBorder worldBorder = new WorldBorder();
    protected long dayTime;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public boolean m_5776_() { return f_46443_; }

    public long m_46468_() { return dayTime; }

    public int m_141937_() { return -64; }

    public int m_151558_() { return 320; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).isAir(); }

    public Map<BlockPos, BlockState> blocks() { return Collections.unmodifiableMap(blocks); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * Flags are only passed down here. Each change re-runs neighbour shape updates recursively
     * with no depth limit, while Minecraft uses flags to skip updates and caps the recursion.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_() || m_8055_(pos) == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.m_121945_(direction);
            BlockState neighbour = m_8055_(neighbourPos);
            m_7731_(neighbourPos, neighbour.m_60734_().m_7417_(neighbour, direction.m_122424_(), state, this, neighbourPos, pos), flags);
        }
        return true;
    }

    /**
     * The heightmap type is ignored here and any non-air block counts, while Minecraft's types
     * differ in which blocks they count.
     */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (!m_46859_(new BlockPos(pos.m_123341_(), y, pos.m_123343_()))) return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
        }
        return new BlockPos(pos.m_123341_(), m_141937_(), pos.m_123343_());
    }

    public WorldBorder m_6857_() { return worldBorder; }

    /**
     * Each call returns a new chunk here, while Minecraft returns the loaded one.
     */
    public LevelChunk m_6325_(int x, int z) { return new LevelChunk(x, z); }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

    /**
     * Every player except the one excluded gets the packet, whatever the distance, while Minecraft
     * sends it only to players within range of the sound.
     */
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (ServerPlayer player : players())
            if (player != except) player.packets.add(new ClientboundSoundPacket(sound, source, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, volume, pitch));
    }

    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
        for (ServerPlayer player : List.copyOf(entity.seenBy)) entity.m_6452_(player);
        entity.seenBy.clear();
    }

    public List<Entity> entities() { return Collections.unmodifiableList(entities); }

    public List<ServerPlayer> players() {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && predicate.test(e)).toList();
    }

    public void tick() {
        dayTime++;
        for (Entity entity : List.copyOf(entities)) if (!entity.m_213877_() && entity.m_9236_() == this) entity.m_8119_();
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_213877_() || entity.m_9236_() != this) continue;
            BlockPos pos = entity.m_20183_();
            BlockState state = m_8055_(pos);
            state.m_60734_().m_7892_(state, this, pos, entity);
        }
        for (Entity entity : List.copyOf(entities)) if (entity.m_213877_()) removeEntity(entity);
    }
}
