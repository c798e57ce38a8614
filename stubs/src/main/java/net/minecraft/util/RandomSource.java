// Stand-in for Minecraft 1.20.1's RandomSource: only what the mod and the host call, over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    boolean m_188499_();
    double m_188500_();
    float m_188501_();
    int m_188503_(int bound);

    static RandomSource m_216327_() { return of(new Random()); }
    private static RandomSource of(Random r) {
        return new RandomSource() {
            public boolean m_188499_() { return r.nextBoolean(); }
            public double m_188500_() { return r.nextDouble(); }
            public float m_188501_() { return r.nextFloat(); }
            public int m_188503_(int bound) { return r.nextInt(bound); }
        };
    }
}
