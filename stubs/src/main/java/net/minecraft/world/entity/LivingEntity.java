// Stand-in for Minecraft 1.20.1's LivingEntity: attributes, health, hurt and death with loot and sounds, effects, eating.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Health always starts at the max-health attribute. The attribute map is filled from
 * DefaultAttributes, which falls back to the monster set for unregistered types.
 */
public abstract class LivingEntity extends Entity {
    public float f_20885_;
    public float f_20883_;
    public boolean swinging;
    public int deathTime;
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        this.health = m_21233_();
    }

    @Override
    protected void m_8097_() {}

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public double m_21133_(Attribute attribute) { return attributes.get(attribute).getValue(); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    @Override
    public void m_5616_(float yHeadRot) { this.f_20885_ = yHeadRot; }

    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_() || m_213877_()) return false;
        m_21153_(health - amount);
        m_5496_(m_7975_(source), 1.0F, m_6100_());
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        // Looting is always 0 here, and the player flag comes only from the source's entity, while
        // Minecraft uses the killer's looting level and recent player hits.
        if (!m_9236_().f_46443_) m_7472_(source, 0, source.m_7639_() instanceof Player);
        m_5496_(m_5592_(), 1.0F, m_6100_());
    }

    protected void m_7472_(DamageSource source, int looting, boolean killedByPlayer) {}

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { return null; }

    @Nullable
    protected SoundEvent m_5592_() { return null; }

    public float m_6100_() { return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F; }

    public void m_6674_(InteractionHand hand) { this.swinging = true; }

    public boolean m_7327_(Entity target) { return false; }

    /**
     * A new effect always replaces any effect of the same kind here, while Minecraft merges the
     * two and can refuse the effect.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() { return effects; }

    public ItemStack m_5584_(Level level, ItemStack food) {
        FoodProperties properties = food.m_41720_().m_41473_();
        if (properties != null) properties.getEffects().forEach(effect -> {
            if (f_19796_.m_188501_() < effect.probability()) m_7292_(effect.effect().get());
        });
        food.m_41774_(1);
        return food;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(effect -> !effect.tick());
        if (m_21224_()) m_6153_();
    }

    protected void m_6153_() {
        if (++deathTime >= 20) m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag tag) { tag.putFloat("Health", health); }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.contains("Health")) m_21153_(tag.getFloat("Health"));
    }
}
