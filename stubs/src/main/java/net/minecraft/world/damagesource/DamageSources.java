// Stand-in for Minecraft 1.20.1's DamageSources: makes the damage sources the mod and the host use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Both entity-less sources here look alike, having no damage type as the game's do.
     */
    public DamageSource m_269425_() { return new DamageSource(null); }

    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(mob); }

    public DamageSource m_269075_(Player player) { return new DamageSource(player); }

    public DamageSource m_287172_() { return new DamageSource(null); }
}
