// Stand-in for Minecraft 1.20.1's DifficultyInstance: the local difficulty (normal, as the example world plays).
package net.minecraft.world;

public class DifficultyInstance {
    public float m_19056_() { return 2.0F; }
}
