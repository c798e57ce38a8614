/*
 * Draws the mob with the boss model baked from its layer and one fixed texture for every instance.
 */
package com.dalrerel.nelsoneconomy;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class NeslonRenderer extends MobRenderer<NeslonEntity, NelsonBossModel<NeslonEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("nelsoneconomy:textures/entity/nelson_boss.png");

    public NeslonRenderer(EntityRendererProvider.Context context) {
        // The last argument gives the mob a shadow radius of 0.5 blocks.
        super(context, new NelsonBossModel<>(context.m_174023_(NelsonBossModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(NeslonEntity entity) {
        return TEXTURE;
    }
}
