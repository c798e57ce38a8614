/*
 * Builds and drives a one-part client model for a Monster subtype. createBodyLayer defines a
 * single thin square part named "billboard", and the constructor takes that part from the root
 * built from the layer. The animation hook tilts the part to follow the entity's head yaw and
 * pitch, and the render hook draws only that part. The layer is registered under LAYER_LOCATION by
 * the mod's client event class.
 */
package com.dalrerel.nelsoneconomy;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Monster;

public class NelsonBossModel<T extends Monster> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation(NelsonEconomyMod.MOD_ID, "nelson_boss"), "main");

    private final ModelPart billboard;

    public NelsonBossModel(ModelPart root) {
        // The name must match the part name created in createBodyLayer.
        this.billboard = root.m_171324_("billboard");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The box starts at (-16, -32, -0.05) and measures 32 × 32 × 0.1, so it is a flat panel
        // spanning x -16..16 and y -32..0, centred on depth zero. The pose then moves it 24 units
        // down the y axis.
        partdefinition.m_171599_("billboard", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-16.0F, -32.0F, -0.05F, 32.0F, 32.0F, 0.1F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        // The texture size 32 × 32 equals the panel's face, with UV offset (0, 0) from the line
        // above.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // degrees to radians
        this.billboard.f_104204_ = pNetHeadYaw * 0.017453292F;
        // For example, a 90 degree pitch gives 90 × 0.017453292 ≈ 1.5708 radians.
        this.billboard.f_104203_ = pHeadPitch * 0.017453292F;
    }

    @Override
    public void m_7695_(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        // Light, overlay and colour values pass straight through to the one part, so every tint
        // applies to the whole panel.
        this.billboard.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }
}
