// Stand-in for Minecraft 1.20.1's Direction: only what the mod and the host call.
package net.minecraft.core;

import java.util.Locale;
import java.util.function.Predicate;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(Axis.Y, 0, -1, 0), UP(Axis.Y, 0, 1, 0), NORTH(Axis.Z, 0, 0, -1), SOUTH(Axis.Z, 0, 0, 1), WEST(Axis.X, -1, 0, 0), EAST(Axis.X, 1, 0, 0);

    private final Axis axis;
    private final int stepX, stepY, stepZ;

    Direction(Axis axis, int x, int y, int z) { this.axis = axis; stepX = x; stepY = y; stepZ = z; }

    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public Axis m_122434_() { return axis; }
    @Override public String m_7912_() { return name().toLowerCase(Locale.ROOT); }

    public static Direction byName(String name) {
        for (Direction d : values()) if (d.m_7912_().equals(name)) return d;
        return null;
    }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X, Y, Z;

        @Override public String m_7912_() { return name().toLowerCase(Locale.ROOT); }
        @Override public boolean test(Direction d) { return d != null && d.axis == this; }
    }
}
