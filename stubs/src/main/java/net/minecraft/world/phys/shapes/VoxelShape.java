// Stand-in for Minecraft 1.20.1's VoxelShape: a shape known only by its bounds.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public abstract class VoxelShape {
    public abstract AABB bounds();
}
