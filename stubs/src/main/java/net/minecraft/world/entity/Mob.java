// Stand-in for Minecraft 1.20.1's Mob: goal and target selectors, target, ambient sound, melee hit, despawning.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation(this) {};
    private LivingEntity target;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    protected void m_8099_() {}

    @Nullable
    public LivingEntity m_5448_() { return target; }

    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    public LookControl m_21563_() { return lookControl; }

    public PathNavigation m_21573_() { return navigation; }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) { return data; }

    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    @Nullable
    protected SoundEvent m_7515_() { return null; }

    public int m_8100_() { return 80; }

    @Override
    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || !m_6084_()) return;
        // Plays the ambient sound exactly every m_8100_ ticks, while Minecraft rolls a random
        // chance each tick that grows once that interval has passed.
        if (++ambientSoundTime >= m_8100_()) {
            ambientSoundTime = 0;
            m_5496_(m_7515_(), 1.0F, m_6100_());
        }
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        ServerPlayer nearest = null;
        for (ServerPlayer player : m_9236_().players()) if (nearest == null || m_20280_(player) < m_20280_(nearest)) nearest = player;
        if (nearest != null && m_20280_(nearest) > 128 * 128 && m_6785_(m_20280_(nearest))) m_146870_();
    }
}
