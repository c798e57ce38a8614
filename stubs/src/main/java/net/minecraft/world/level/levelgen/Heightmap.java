// Stand-in for Minecraft 1.20.1's Heightmap: the top of each column is the highest non-air block plus one.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.StringRepresentable;

public class Heightmap {
    public enum Types implements StringRepresentable {
        WORLD_SURFACE, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES;

        /**
         * Lower-case names here; Minecraft's keys are the upper-case constant names.
         */
        @Override
        public String m_7912_() { return name().toLowerCase(); }
    }
}
