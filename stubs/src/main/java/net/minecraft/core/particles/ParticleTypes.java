// Stand-in for Minecraft 1.20.1's ParticleTypes: only the constants the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Each constant here is just a named object, unlike Minecraft, which registers each one in the
     * particle type registry.
     */
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("poof");
    public static final SimpleParticleType f_123771_ = new SimpleParticleType("witch");
    public static final SimpleParticleType f_123789_ = new SimpleParticleType("reverse_portal");
    public static final SimpleParticleType f_123808_ = new SimpleParticleType("enchanted_hit");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("end_rod");
    public static final SimpleParticleType f_123812_ = new SimpleParticleType("explosion_emitter");
    public static final SimpleParticleType f_123815_ = new SimpleParticleType("firework");
    public static final SimpleParticleType f_235898_ = new SimpleParticleType("sculk_soul");
    public static final SimpleParticleType f_235902_ = new SimpleParticleType("sonic_boom");
}
