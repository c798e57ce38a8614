// Stand-in for Minecraft 1.20.1's SimpleParticleType: only what the mod and the host call.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(String name) { super(name); }

    @Override public String toString() { return getName(); }
}
