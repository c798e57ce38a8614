// Stand-in for Minecraft 1.20.1's PathNavigation: no terrain here, so there is no path to follow or stop.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public abstract class PathNavigation {
    protected final Mob mob;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public void m_26573_() {}
}
