// Stand-in for Minecraft 1.20.1's DamageSource: a kind of damage and who caused it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity causingEntity;

    public DamageSource(String type, @Nullable Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    @Nullable
    public Entity m_7639_() { return causingEntity; }

}
