// Stand-in for Minecraft 1.20.1's MobEffectInstance: only what the mod and the host call.
package net.minecraft.world.effect;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final MobEffect effect;
    private final int amplifier;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }

    public MobEffect getEffect() { return effect; }
    /**
     * Only counts down here, unlike Minecraft, whose tick takes the entity and applies the effect.
     */
    public boolean tick() { return duration > 0 && --duration > 0; }

    @Override public int compareTo(MobEffectInstance o) { return Integer.compare(duration, o.duration); }
    @Override public String toString() { return effect.getName() + " x" + (amplifier + 1) + ", " + duration + " ticks"; }
}
