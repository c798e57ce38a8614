// Stand-in for Minecraft 1.20.1's LookAtPlayerGoal: turns the head to the nearest entity of a class within range.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Starts whenever an entity is in range, while Minecraft starts only on a small random
        // chance and stops after a random time.
        lookAt = mob.m_9236_().m_45976_(lookAtType, mob.m_20191_().m_82400_(lookDistance)).stream()
                .filter(e -> e != mob && mob.m_20280_(e) <= lookDistance * lookDistance).min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return lookAt != null;
    }

    @Override
    public void m_8037_() { mob.m_21563_().m_24960_(lookAt, 10.0F, 10.0F); }
}
