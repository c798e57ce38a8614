// Stand-in for Minecraft 1.20.1's ParticleType: only a named type.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final String name;

    public ParticleType(String name) { this.name = name; }

    public String getName() { return name; }
}
