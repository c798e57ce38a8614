// Stand-in for Minecraft 1.20.1's LookControl: turns the mob's head towards what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float maxYawChange, float maxPitchChange) {
        double dx = entity.m_20185_() - mob.m_20185_(), dz = entity.m_20189_() - mob.m_20189_();
        // Turns at once, ignoring both limits and height; the game turns gradually each tick.
        mob.f_20885_ = (float) ((Math.toDegrees(Math.atan2(dz, dx)) + 270.0) % 360.0 - 180.0);
    }
}
