/*
 * Defines a hostile mob that hunts players, plays its own sounds and rolls point items when it
 * dies. Its melee goal wraps the standard melee attack with a second countdown. A hit needs both
 * the inherited attack timer and that countdown to be done. Each goal instance keeps its own
 * countdown and lowers it once per tick after the inherited tick logic runs.
 */
package com.dalrerel.nelsoneconomy;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class NeslonEntity extends Monster {
    public NeslonEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Builds on the base monster attribute set and returns the builder unfinished, so the
        // caller must build it.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 50.0D) // High health
                .m_22268_(Attributes.f_22279_, 0.3D) // Movement speed
                .m_22268_(Attributes.f_22281_, 6.0D) // Heavy damage
                .m_22268_(Attributes.f_22277_, 35.0D); // Follow range
    }

    @Override
    protected void m_8099_() {
        // Melee attacks go through PacedMeleeAttackGoal with a 25-tick cooldown.
        // Only players are targeted.
        this.f_21345_.m_25352_(1, new PacedMeleeAttackGoal(this, 1.2D, false, 25));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Passing true limits the target goal to players the mob can see.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        return NelsonEconomyMod.NELSON_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return NelsonEconomyMod.NELSON_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return NelsonEconomyMod.NELSON_DEATH.get();
    }

    @Override
    public int m_8100_() {
        return 160; // 8 seconds between ambient sounds
    }

    @Override
    public float m_6100_() {
        // Each random float lies in 0 to 1, so their difference is between -1 and 1 and the pitch
        // falls between 1.4 and 1.8, centred on 1.6.
        return (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.6F;
    }

    @Override
    protected void m_7472_(DamageSource pDamageSource, int pLooting, boolean pHitByPlayer) {
        super.m_7472_(pDamageSource, pLooting, pHitByPlayer);
        // Extra drops are spawned only when the level is not client-side, after the inherited
        // drops.
        if (!this.m_9236_().f_46443_) {
            // Items should drop directly at the death location
            int normalPoints = 1 + this.f_19796_.m_188503_(3 + pLooting);
            this.m_19983_(new ItemStack(NelsonEconomyMod.NELSON_POINT.get(), normalPoints));

            // 10% base chance, +2% per Looting level
            if (this.f_19796_.m_188501_() < 0.10F + (pLooting * 0.02F)) {
                this.m_19983_(new ItemStack(NelsonEconomyMod.PREMIUM_NELSON_POINT.get(), 1));
            }
        }
    }

    /**
     * MeleeAttackGoal with an additional cooldown between attacks.
     */
    static class PacedMeleeAttackGoal extends MeleeAttackGoal {
        /**
         * Ticks to wait after each hit, set once by the constructor.
         */
        private final int customCooldownTicks;
        /**
         * Starts at zero, so the first attack in reach is not held back by this countdown.
         */
        private int currentCooldown = 0;

        public PacedMeleeAttackGoal(Monster mob, double speedModifier, boolean followingTargetEvenIfNotSeen, int cooldownTicks) {
            super(mob, speedModifier, followingTargetEvenIfNotSeen);
            this.customCooldownTicks = cooldownTicks;
        }

        @Override
        public void m_8037_() {
            super.m_8037_(); // Handles pathfinding and attack timer
            // The countdown is lowered once per tick and never below zero.
            if (this.currentCooldown > 0) {
                this.currentCooldown--;
            }
        }

        @Override
        protected void m_6739_(LivingEntity target, double distToTargetSqr) {
            double reach = this.m_6639_(target);
            // Reach is compared with the squared distance, and all three checks must pass, so
            // whichever of the inherited timer and the custom countdown runs longer sets the
            // spacing between hits.
            if (distToTargetSqr <= reach && this.m_25565_() <= 0 && this.currentCooldown <= 0) {
                this.m_25563_(); // Resets the internal attack timer
                this.currentCooldown = this.customCooldownTicks;
                this.f_25540_.m_6674_(InteractionHand.MAIN_HAND); // Swing animation
                this.f_25540_.m_7327_(target); // Deals damage
            }
        }
    }
}
