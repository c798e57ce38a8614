// Stand-in for Minecraft 1.20.1's SoundEvents: only the constants the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * These events are never registered in this stub, unlike Minecraft, which registers each in
     * the sound event registry.
     */
    public static final SoundEvent f_11852_ = of("entity.enderman.teleport");
    public static final SoundEvent f_11868_ = of("entity.evoker.prepare_summon");
    public static final SoundEvent f_11871_ = of("entity.experience_orb.pickup");
    public static final SoundEvent f_11893_ = of("entity.ender_dragon.flap");
    public static final SoundEvent f_11930_ = of("entity.firework_rocket.large_blast");
    public static final SoundEvent f_12019_ = of("entity.item.pickup");
    public static final SoundEvent f_12275_ = of("entity.player.levelup");
    public static final SoundEvent f_12288_ = of("block.portal.trigger");
    public static final SoundEvent f_12496_ = of("ui.toast.challenge_complete");
    public static final SoundEvent f_12563_ = of("entity.wither.spawn");
    public static final SoundEvent f_215771_ = of("entity.warden.sonic_boom");
    public static final SoundEvent f_215772_ = of("entity.warden.sonic_charge");

    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation(name)); }
}
