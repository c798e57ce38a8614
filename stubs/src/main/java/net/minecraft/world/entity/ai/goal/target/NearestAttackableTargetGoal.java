// Stand-in for Minecraft 1.20.1's NearestAttackableTargetGoal: targets the nearest living entity of a class within FOLLOW_RANGE (players not in creative or spectator).
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private LivingEntity target;

    /**
     * mustSee is ignored and the search runs each time the goal is polled, while Minecraft checks
     * line of sight and searches at random intervals.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    private double range() { return mob.m_21133_(Attributes.f_22277_); }

    private boolean valid(LivingEntity e) {
        return e != mob && e.m_6084_() && mob.m_20280_(e) <= range() * range() && !(e instanceof Player p && (p.m_7500_() || p.m_5833_()));
    }

    @Override
    public boolean m_8036_() {
        target = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range()), this::valid).stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity current = mob.m_5448_();
        return current != null && valid(current);
    }

    @Override
    public void m_8056_() { mob.m_6710_(target); }

    @Override
    public void m_8041_() { mob.m_6710_(null); }
}
