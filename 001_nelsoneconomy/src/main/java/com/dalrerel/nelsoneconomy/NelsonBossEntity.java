/*
 * Runs a boss mob with an intro, two combat phases and an optional circular arena. A synced intro
 * flag starts on. While it holds, the tick override zeroes motion, clears the target and disables
 * the MOVE and TARGET goal flags, counting introTicks down before clearing the flag and showing
 * the boss bar to nearby players. After that, each server tick updates bar progress, switches to
 * phase two once at half health, and, if an arena center was set, draws its wall and drives
 * players and the boss back inside. Three inner goals read the shared phase and intro flags, and
 * death removes tagged minions and drops loot.
 */
package com.dalrerel.nelsoneconomy;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NelsonBossEntity extends Monster {
    /**
     * The tick override treats this default position as meaning no arena, so the boundary is
     * neither drawn nor enforced until setArenaCenter or a saved tag supplies another position.
     */
    private BlockPos arenaCenter = BlockPos.f_121853_;
    /**
     * Horizontal radius of the arena cylinder in blocks. Players between it and 5 blocks past it
     * get a gentle push, players farther out get a strong one, and the boss is clamped to 1 block
     * inside it.
     */
    private final double ARENA_RADIUS = 24.0D;
    /**
     * This only counts down while the intro flag is set. It is saved and restored with the entity,
     * so a boss reloaded mid-intro finishes the remaining countdown.
     */
    private int introTicks = 80; // 4 seconds intro

    /**
     * Synced, so clients see the phase too; the tick only ever flips it from false to true, and
     * only once.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_PHASE_TWO = SynchedEntityData.m_135353_(NelsonBossEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Starts true for every new boss and is cleared when introTicks runs out; the boss bar is
     * shown to players only after that.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_INTRO = SynchedEntityData.m_135353_(NelsonBossEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Bar titled with the boss's display name, purple until phase two turns it red. Players join
     * it on tracking only after the intro, or in bulk when the intro ends.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS)
            .m_7003_(false);

    public NelsonBossEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        // Registers both synced flags with their starting values: not in phase two, and in the
        // intro.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_IS_PHASE_TWO, false);
        this.f_19804_.m_135372_(DATA_IS_INTRO, true);
    }

    public boolean isPhaseTwo() {
        return this.f_19804_.m_135370_(DATA_IS_PHASE_TWO);
    }

    public void setPhaseTwo(boolean phaseTwo) {
        this.f_19804_.m_135381_(DATA_IS_PHASE_TWO, phaseTwo);
    }

    public boolean isIntro() {
        return this.f_19804_.m_135370_(DATA_IS_INTRO);
    }

    public void setIntro(boolean intro) {
        this.f_19804_.m_135381_(DATA_IS_INTRO, intro);
    }

    /**
     * The f_22279_ value set here, 0.35, is the one the phase-two switch in the tick raises to
     * 0.45.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1000.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 14.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        // Goals are registered by priority, lower numbers winning; the dash, sonic boom and summon
        // goals all claim MOVE, so while one runs the melee and stroll goals cannot move the boss.
        this.f_21345_.m_25352_(1, new BossDashGoal(this));
        this.f_21345_.m_25352_(2, new SonicBoomGoal(this));
        this.f_21345_.m_25352_(3, new SummonMinionsGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        
        // The only targeting goal, picking the nearest player; the tick disables the TARGET flag
        // during the intro so no target is chosen then.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Passing the default position turns the boundary off again, since the tick compares against
     * it.
     */
    public void setArenaCenter(BlockPos pos) {
        this.arenaCenter = pos;
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        // Keeps the bar title in step with a renamed boss.
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        // Players reported here join the bar only once the intro is over; those who arrive during
        // it are picked up by the 50-block sweep when it ends.
        super.m_6457_(player);
        if (!this.isIntro()) {
            this.bossEvent.m_6543_(player);
        }
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        // Removes the player from the bar whether or not they had been added.
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_8119_() {
        // Freeze boss during intro cinematic
        if (this.isIntro()) {
            // Velocity and target are wiped every intro tick before the parent tick, so any
            // knockback or targeting from the parent is undone on the next tick.
            this.m_20334_(0, 0, 0);
            this.m_6710_(null);
        }
        // No walking and no new target until the intro ends
        this.f_21345_.m_25360_(Goal.Flag.MOVE, !this.isIntro());
        this.f_21346_.m_25360_(Goal.Flag.TARGET, !this.isIntro());

        // The parent tick still runs during the intro, just without movement or targeting goals.
        super.m_8119_();

        // Everything below is server-side only; clients follow through the synced flags.
        if (!this.m_9236_().f_46443_) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();

            if (this.isIntro()) {
                // Starting from 80, the intro ends on the 80th server tick that sees the flag set.
                this.introTicks--;
                
                // Charging particles around the boss
                double px = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 1.5D;
                // Particles are jittered by up to 0.75 blocks horizontally and from 1.5 below to
                // 1.5 above the boss's feet.
                double py = this.m_20186_() - 1.5D + this.f_19796_.m_188500_() * 3.0D;
                double pz = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 1.5D;
                serverLevel.m_8767_(ParticleTypes.f_123810_, px, py, pz, 3, 0, 0.2, 0, 0.05);
                serverLevel.m_8767_(ParticleTypes.f_123815_, px, py, pz, 1, 0, 0.2, 0, 0.02);

                // Fires once, because clearing the flag stops this whole branch from running
                // again.
                if (this.introTicks <= 0) {
                    this.setIntro(false);
                    this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 1.5F, 1.0F);
                    
                    // Unhide the boss bar for nearby players
                    for (ServerPlayer player : serverLevel.m_45976_(ServerPlayer.class, this.m_20191_().m_82400_(50.0D))) {
                        this.bossEvent.m_6543_(player);
                    }
                }
                // Ending the tick here skips bar progress, the phase check and all arena logic
                // until the intro is over.
                return;
            }

            // Update boss event progress
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());

            // Check Phase Transition (below 50% HP)
            if (this.m_21223_() <= (this.m_21233_() / 2.0F) && !this.isPhaseTwo()) {
                this.setPhaseTwo(true);
                this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
                
                // Enhance stats dynamically
                this.m_21051_(Attributes.f_22279_).m_22100_(0.45D);

                // Phase 2 FX
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 1.0F, 1.0F);
                serverLevel.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 1, 0, 0, 0, 0);
            }

            // Draw and enforce Arena Boundary
            if (!this.arenaCenter.equals(BlockPos.f_121853_) && !this.m_21224_()) {
                // The arena work is skipped when no center is set or when m_21224_ is true. The
                // wall spans from 4 below to 8 above the center's Y, but neither players nor the
                // boss are held to that height.
                int minY = this.arenaCenter.m_123342_() - 4;
                int maxY = this.arenaCenter.m_123342_() + 8;

                // 1. Draw boundary particles (cylinder wall)
                for (int j = 0; j < 35; j++) {
                    // 35 random points per tick on a circle of radius 24 around the center block's
                    // middle, each at a whole-degree angle and a random height within the wall.
                    double rad = Math.toRadians(this.f_19796_.m_188503_(360));
                    double aX = this.arenaCenter.m_123341_() + 0.5D + ARENA_RADIUS * Math.cos(rad);
                    double aZ = this.arenaCenter.m_123343_() + 0.5D + ARENA_RADIUS * Math.sin(rad);
                    double aY = minY + this.f_19796_.m_188500_() * (maxY - minY);
                    serverLevel.m_8767_(ParticleTypes.f_123789_, aX, aY, aZ, 1, 0, 0, 0, 0.05D);
                }

                // 2. Push and Boundary Clamp Handling
                AABB arenaBox = new AABB(this.arenaCenter).m_82400_(ARENA_RADIUS + 10.0D); // Search slightly outside
                // The box reaches 34 blocks from the center on each axis, so every player up to 10
                // blocks past the wall is found.
                List<ServerPlayer> players = this.m_9236_().m_45976_(ServerPlayer.class, arenaBox);
                
                for (ServerPlayer player : players) {
                    if (!player.m_7500_() && !player.m_5833_()) {
                        // Distance is horizontal only, measured from the center block's middle
                        // (+0.5 on X and Z).
                        double dx = player.m_20185_() - (this.arenaCenter.m_123341_() + 0.5D);
                        double dz = player.m_20189_() - (this.arenaCenter.m_123343_() + 0.5D);
                        double dist = Math.sqrt(dx * dx + dz * dz);
                        
                        // Between 24 and 29 blocks out, the push is added to the player's current
                        // velocity. For example, a player at dx=26, dz=0 has angle 0 and gets
                        // (-0.6, 0.15, 0) added each tick.
                        if (dist > ARENA_RADIUS && dist <= ARENA_RADIUS + 5.0D) {
                            // Push smoothly inward
                            double angle = Math.atan2(dz, dx);
                            Vec3 pushDir = new Vec3(
                                    -Math.cos(angle) * 0.6D,
                                    0.15D,
                                    -Math.sin(angle) * 0.6D);
                            
                            player.m_20256_(player.m_20184_().m_82549_(pushDir));
                            player.f_19864_ = true;
                            
                            // Warning particles
                            serverLevel.m_8767_(ParticleTypes.f_123808_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 3, 0.1D, 0.1D, 0.1D, 0.05D);
                            this.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 0.3F, 1.5F);
                        } else if (dist > ARENA_RADIUS + 5.0D) {
                            // Strong push back inside
                            double angle = Math.atan2(dz, dx);
                            Vec3 pushDir = new Vec3(
                                    -Math.cos(angle) * 1.2D,
                                    0.2D,
                                    -Math.sin(angle) * 1.2D);
                            // Past 29 blocks, velocity is replaced outright. A player 40 blocks
                            // due east gets (-1.2, 0.2, 0) however they were moving.
                            player.m_20256_(pushDir);
                            player.f_19864_ = true;
                        }
                    }
                }

                // 3. Enforce boss boundary limits
                double bossDx = this.m_20185_() - (this.arenaCenter.m_123341_() + 0.5D);
                double bossDz = this.m_20189_() - (this.arenaCenter.m_123343_() + 0.5D);
                double bossDist = Math.sqrt(bossDx * bossDx + bossDz * bossDz);
                // Unlike players, the boss is teleported 23 blocks out along the same angle,
                // keeping its Y, and stopped. At dx=30, dz=0 it lands at center x+0.5+23.
                if (bossDist > ARENA_RADIUS) {
                    double angle = Math.atan2(bossDz, bossDx);
                    double targetX = this.arenaCenter.m_123341_() + 0.5D + (ARENA_RADIUS - 1.0D) * Math.cos(angle);
                    double targetZ = this.arenaCenter.m_123343_() + 0.5D + (ARENA_RADIUS - 1.0D) * Math.sin(angle);
                    this.m_6021_(targetX, this.m_20186_(), targetZ);
                    this.m_20256_(Vec3.f_82478_);
                }
            }
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);

        if (!this.m_9236_().f_46443_) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();

            // Death particle burst
            for (int i = 0; i < 15; i++) {
                // 15 bursts at random points within 4 blocks horizontally and up to 8 blocks above
                // the boss.
                double px = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 8.0D;
                double py = this.m_20186_() + this.f_19796_.m_188500_() * 8.0D;
                double pz = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 8.0D;
                serverLevel.m_8767_(ParticleTypes.f_123815_, px, py, pz, 40, 1.0D, 1.0D, 1.0D, 0.2D);
                serverLevel.m_8767_(ParticleTypes.f_123812_, px, py, pz, 1, 0, 0, 0, 0);
            }
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11930_, SoundSource.MASTER, 3.0F, 1.0F);
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12496_, SoundSource.MASTER, 1.0F, 1.0F);

            // Despawn all active arena minions immediately
            AABB searchBox = this.m_20191_().m_82400_(50.0D);
            // Only Monsters tagged by SummonMinionsGoal within 50 blocks of the boss are removed;
            // tagged minions farther away stay.
            List<Monster> minions = serverLevel.m_6443_(Monster.class, searchBox, 
                    m -> m.m_19880_().contains("NelsonMinion"));
            for (Monster minion : minions) {
                serverLevel.m_8767_(ParticleTypes.f_123759_, minion.m_20185_(), minion.m_20186_() + 1.0D, minion.m_20189_(), 15, 0.5D, 0.5D, 0.5D, 0.1D);
                minion.m_146870_();
            }

            // Drop valuables and blocks
            int normalPoints = 16 + this.f_19796_.m_188503_(17); // 16 - 32
            // Each range follows from the random int's exclusive bound: 4 plus 0 to 4 gives 4 to
            // 8, and the points line above gives 16 plus 0 to 16, so 16 to 32.
            int premiumPoints = 4 + this.f_19796_.m_188503_(5); // 4 - 8
            int normalBlocks = 1 + this.f_19796_.m_188503_(3); // 1 - 3
            // A coin flip decides whether a single premium block drops; the drop below is skipped
            // when it is zero.
            int premiumBlocks = this.f_19796_.m_188499_() ? 1 : 0;

            this.m_19983_(new ItemStack(NelsonEconomyMod.NELSON_POINT.get(), normalPoints));
            this.m_19983_(new ItemStack(NelsonEconomyMod.PREMIUM_NELSON_POINT.get(), premiumPoints));
            this.m_19983_(new ItemStack(NelsonEconomyMod.BLOCK_OF_NELSON_POINTS.get(), normalBlocks));
            if (premiumBlocks > 0) {
                this.m_19983_(new ItemStack(NelsonEconomyMod.BLOCK_OF_PREMIUM_NELSON_POINTS.get(), premiumBlocks));
            }
            // Exactly one green tea drops on every death.
            this.m_19983_(new ItemStack(NelsonEconomyMod.GREEN_TEA.get(), 1));
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Stored as a packed long, so a boss without an arena saves the default position and
        // reloads with the boundary still off.
        compound.m_128356_("ArenaCenter", this.arenaCenter.m_121878_());
        compound.m_128379_("IsPhaseTwo", this.isPhaseTwo());
        compound.m_128379_("IsIntro", this.isIntro());
        compound.m_128405_("IntroTicks", this.introTicks);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Restoring through the setters updates the synced data, so clients see the loaded phase
        // and intro state.
        this.arenaCenter = BlockPos.m_122022_(compound.m_128454_("ArenaCenter"));
        this.setPhaseTwo(compound.m_128471_("IsPhaseTwo"));
        this.setIntro(compound.m_128471_("IsIntro"));
        this.introTicks = compound.m_128451_("IntroTicks");
        // Bar title and colour are not saved, so they are rebuilt from the current name when
        // m_8077_ is true, and from the phase.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        if (this.isPhaseTwo()) {
            this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
        }
    }

    /**
     * Goal 1: Phase 2 only - quick burst dash forward.
     */
    class BossDashGoal extends Goal {
        private final NelsonBossEntity boss;
        /**
         * Counts down only inside the start check, after the phase, target and intro tests pass,
         * because the early return skips the decrement.
         */
        private int dashCooldown = 0;

        public BossDashGoal(NelsonBossEntity boss) {
            this.boss = boss;
            // Claiming MOVE lets the dash block the lower-priority movement goals while it runs.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            if (!this.boss.isPhaseTwo() || this.boss.m_5448_() == null || this.boss.isIntro()) return false;
            if (this.dashCooldown > 0) {
                this.dashCooldown--;
                return false;
            }
            // The distance is squared: 16 and 144 are 4 and 12 blocks squared, so a target 10
            // blocks away gives 100 and allows a dash.
            double distance = this.boss.m_20280_(this.boss.m_5448_());
            return distance > 16.0D && distance < 144.0D; // Dash if 4-12 blocks away
        }

        @Override
        public void m_8056_() {
            LivingEntity target = this.boss.m_5448_();
            if (target != null) {
                // The direction is horizontal only, normalized and scaled to 2.2, then added to
                // the current velocity with 0.4 upward so the boss lunges with a hop.
                Vec3 dashVec = new Vec3(target.m_20185_() - this.boss.m_20185_(), 0, target.m_20189_() - this.boss.m_20189_())
                        .m_82541_().m_82490_(2.2D); // High speed dash
                this.boss.m_20256_(this.boss.m_20184_().m_82520_(dashVec.f_82479_, 0.4D, dashVec.f_82481_));
                this.boss.m_9236_().m_5594_(null, this.boss.m_20183_(), SoundEvents.f_11893_, SoundSource.HOSTILE, 2.0F, 0.8F);
            }
            // Set even when the target vanished between the check and the start, so an empty dash
            // still costs the full 60.
            this.dashCooldown = 60; // 3 second cooldown
        }
    }

    /**
     * Goal 2: Sonic Boom - charge beam dealing burst single-target damage.
     */
    class SonicBoomGoal extends Goal {
        private final NelsonBossEntity boss;
        /**
         * Starts at 200, so the first beam is delayed. It only counts down while a target at least
         * 6 blocks away exists after the intro.
         */
        private int cooldown = 200;
        private int chargeTicks = 0;
        /**
         * Locked in at start so the charge and beam stay on the same entity even if the boss
         * retargets mid-charge.
         */
        private LivingEntity target;

        public SonicBoomGoal(NelsonBossEntity boss) {
            this.boss = boss;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            if (this.boss.m_5448_() == null || this.boss.isIntro()) return false;
            // 36 is 6 blocks squared; closer targets are left to melee, and the cooldown pauses
            // meanwhile.
            if (this.boss.m_20280_(this.boss.m_5448_()) < 36.0D) return false; // Prefer distant combat
            if (this.cooldown > 0) {
                this.cooldown--;
                return false;
            }
            return true;
        }

        @Override
        public void m_8056_() {
            this.target = this.boss.m_5448_();
            this.chargeTicks = 40; // 2 seconds to brace
            // Stops navigation so the boss stands while charging; the tick repeats this every
            // tick.
            this.boss.m_21573_().m_26573_();
            this.boss.m_9236_().m_5594_(null, this.boss.m_20183_(), SoundEvents.f_215772_, SoundSource.HOSTILE, 2.0F, 1.0F);
        }

        @Override
        public void m_8037_() {
            // With a dead or missing target the tick does nothing, and the continue check then
            // ends the goal without firing.
            if (this.target == null || !this.target.m_6084_()) return;

            this.boss.m_21573_().m_26573_();
            this.boss.m_21563_().m_24960_(this.target, 30.0F, 30.0F);

            // Counts 40 down to 0. The beam fires on the tick it reaches exactly 0, which also
            // ends the goal through the continue check.
            this.chargeTicks--;

            if (this.boss.m_9236_() instanceof ServerLevel serverLevel) {
                // Charging effect
                Vec3 eyePos = this.boss.m_146892_();
                serverLevel.m_8767_(ParticleTypes.f_235898_, eyePos.f_82479_ + (this.boss.f_19796_.m_188500_() - 0.5D), 
                        eyePos.f_82480_ + (this.boss.f_19796_.m_188500_() - 0.5D), eyePos.f_82481_ + (this.boss.f_19796_.m_188500_() - 0.5D), 2, 0, 0, 0, 0.05D);
            }

            if (this.chargeTicks == 0) {
                // FIRE BEAM!
                this.boss.m_9236_().m_5594_(null, this.boss.m_20183_(), SoundEvents.f_215771_, SoundSource.HOSTILE, 3.0F, 1.0F);
                
                // Emit particle beam along the line of fire
                Vec3 sourcePos = this.boss.m_146892_();
                // Aims half a block below the target's eyes; dir is the unit vector from the
                // boss's eyes toward that point.
                Vec3 targetPos = this.target.m_146892_().m_82492_(0, 0.5D, 0);
                Vec3 dir = targetPos.m_82546_(sourcePos).m_82541_();

                if (this.boss.m_9236_() instanceof ServerLevel serverLevel) {
                    double dist = sourcePos.m_82554_(targetPos);
                    // One particle per block along the line, capped at 25 and running up to 5
                    // blocks past the target. A 12.7-block shot draws min(25, 12+5) = 17.
                    for (int i = 1; i <= Math.min(25, (int)dist + 5); i++) {
                        Vec3 pPos = sourcePos.m_82549_(dir.m_82490_(i));
                        serverLevel.m_8767_(ParticleTypes.f_235902_, pPos.f_82479_, pPos.f_82480_, pPos.f_82481_, 1, 0, 0, 0, 0.0D);
                    }
                }

                // Flat 8 damage, then the target is knocked along dir by 1.5 on top of its current
                // velocity.
                this.target.m_6469_(this.boss.m_269291_().m_269425_(), 8.0F);
                this.target.m_20256_(this.target.m_20184_().m_82549_(dir.m_82490_(1.5D))); // push back target
                this.target.f_19864_ = true;

                // Reset only when the beam actually fires, and halved in phase two.
                this.cooldown = this.boss.isPhaseTwo() ? 100 : 200; // 5 - 10 seconds cooldown
            }
        }

        @Override
        public boolean m_8045_() {
            return this.chargeTicks > 0 && this.target != null && this.target.m_6084_();
        }
    }

    /**
     * Goal 3: Summon Minions - spawns minions around the boss to defend it.
     */
    class SummonMinionsGoal extends Goal {
        private final NelsonBossEntity boss;
        /**
         * Starts at 100 and counts down only while the boss has a target after the intro.
         */
        private int cooldown = 100;
        private int chargeTicks = 0;

        public SummonMinionsGoal(NelsonBossEntity boss) {
            this.boss = boss;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            if (this.boss.m_5448_() == null || this.boss.isIntro()) return false;
            if (this.cooldown > 0) {
                this.cooldown--;
                return false;
            }
            return true;
        }

        @Override
        public void m_8056_() {
            // The boss stands still for 60 ticks, and the minions appear on the tick the counter
            // hits 0.
            this.chargeTicks = 60; // 3 seconds channeling
            this.boss.m_21573_().m_26573_();
            this.boss.m_9236_().m_5594_(null, this.boss.m_20183_(), SoundEvents.f_11868_, SoundSource.HOSTILE, 1.5F, 1.0F);
        }

        @Override
        public void m_8037_() {
            if (this.chargeTicks > 0) {
                this.chargeTicks--;
                this.boss.m_21573_().m_26573_();

                if (this.boss.m_9236_() instanceof ServerLevel serverLevel) {
                    double px = this.boss.m_20185_() + (this.boss.f_19796_.m_188500_() - 0.5D) * 2.0D;
                    double py = this.boss.m_20186_() + this.boss.f_19796_.m_188500_() * 3.0D;
                    double pz = this.boss.m_20189_() + (this.boss.f_19796_.m_188500_() - 0.5D) * 2.0D;
                    serverLevel.m_8767_(ParticleTypes.f_123771_, px, py, pz, 2, 0, 0, 0, 0.1D);
                }

                if (this.chargeTicks == 0) {
                    Level level = this.boss.m_9236_();
                    if (!level.f_46443_) {
                        // Two minions, or four in phase two, each placed up to 3 blocks away on X
                        // and Z at the boss's Y.
                        int minionsToSpawn = this.boss.isPhaseTwo() ? 4 : 2;
                        for (int i = 0; i < minionsToSpawn; i++) {
                            // Randomly pick one of two minion types
                            Monster minion = this.boss.f_19796_.m_188499_() ? 
                                    EntityType.f_20501_.m_20615_(level) : EntityType.f_20524_.m_20615_(level);
                            
                            if (minion != null) {
                                double offsetX = (this.boss.f_19796_.m_188500_() - 0.5D) * 6.0D;
                                double offsetZ = (this.boss.f_19796_.m_188500_() - 0.5D) * 6.0D;
                                minion.m_6034_(this.boss.m_20185_() + offsetX, this.boss.m_20186_(), this.boss.m_20189_() + offsetZ);
                                minion.m_20049_("NelsonMinion"); // Tag so they are removed when the boss dies
                                // Each minion is set up as summoned, using the difficulty at the
                                // boss's position, before it is added to the level.
                                minion.m_6518_((ServerLevel) level, level.m_6436_(this.boss.m_20183_()), 
                                        MobSpawnType.MOB_SUMMONED, null, null);
                                level.m_7967_(minion);
                            }
                        }
                        // Set only after a summon happens, restarting the wait at 400, or 250 in
                        // phase two.
                        this.cooldown = this.boss.isPhaseTwo() ? 250 : 400; // 12.5 - 20 seconds cooldown
                    }
                }
            }
        }

        @Override
        public boolean m_8045_() {
            // The goal ends only when channeling finishes; losing the target does not stop it
            // early.
            return this.chargeTicks > 0;
        }
    }
}
