// Stand-in for Minecraft 1.20.1's WorldBorder at its default size.
package net.minecraft.world.level.border;

public class WorldBorder {
    private static final double EDGE = 29999984.0;

    /**
     * Edges are fixed here; Minecraft's move with the border's centre and size.
     */
    public double m_61955_() { return -EDGE; }

    public double m_61956_() { return -EDGE; }

    public double m_61957_() { return EDGE; }

    public double m_61958_() { return EDGE; }
}
