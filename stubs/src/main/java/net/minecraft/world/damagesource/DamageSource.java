// Stand-in for Minecraft 1.20.1's DamageSource: who caused the damage.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity causingEntity;

    /**
     * Carries only the causing entity, with no damage type as in the game.
     */
    public DamageSource(@Nullable Entity causingEntity) {
        this.causingEntity = causingEntity;
    }

    @Nullable
    public Entity m_7639_() { return causingEntity; }

}
