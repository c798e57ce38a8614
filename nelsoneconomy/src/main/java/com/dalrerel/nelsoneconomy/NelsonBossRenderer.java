/*
 * Draws the boss. Its model is scaled by 2.5 in each axis, the texture and render type follow the
 * entity's phase, and the entity is not drawn at all while isIntro() is true.
 */
package com.dalrerel.nelsoneconomy;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class NelsonBossRenderer extends MobRenderer<NelsonBossEntity, NelsonBossModel<NelsonBossEntity>> {
    private static final ResourceLocation TEXTURE_PHASE_1 = new ResourceLocation(NelsonEconomyMod.MOD_ID, "textures/entity/nelson_boss.png");
    private static final ResourceLocation TEXTURE_PHASE_2 = new ResourceLocation(NelsonEconomyMod.MOD_ID, "textures/entity/nelson_boss_phase2.png");

    public NelsonBossRenderer(EntityRendererProvider.Context context) {
        // The model is baked from NelsonBossModel.LAYER_LOCATION, and 0.8F is the shadow radius
        // that MobRenderer takes.
        super(context, new NelsonBossModel<>(context.m_174023_(NelsonBossModel.LAYER_LOCATION)), 0.8F);
    }

    @Override
    public RenderType m_7225_(NelsonBossEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // The render type is rebuilt on each call from m_5478_, so a phase change also reaches it.
        return RenderType.m_110458_(this.m_5478_(entity));
    }

    @Override
    protected void m_7546_(NelsonBossEntity entity, PoseStack poseStack, float partialTickTime) {
        // Applies 2.5F on all three axes of the pose stack before the superclass draws the model.
        poseStack.m_85841_(2.5F, 2.5F, 2.5F);
    }

    @Override
    public void m_7392_(NelsonBossEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Returning before super means none of the entity is drawn for that frame.
        if (entity.isIntro()) {
            return; // Hide during the intro
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(NelsonBossEntity entity) {
        // isPhaseTwo() selects nelson_boss_phase2.png; otherwise nelson_boss.png is used.
        return entity.isPhaseTwo() ? TEXTURE_PHASE_2 : TEXTURE_PHASE_1;
    }
}
