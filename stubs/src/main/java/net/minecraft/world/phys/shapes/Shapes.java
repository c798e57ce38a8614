// Stand-in for Minecraft 1.20.1's Shapes: only what the host calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    /**
     * Reversed bounds are swapped here; Minecraft's Shapes.box throws.
     */
    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        AABB box = new AABB(minX, minY, minZ, maxX, maxY, maxZ);
        return new VoxelShape() { public AABB bounds() { return box; } };
    }
}
