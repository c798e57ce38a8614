/*
 * Client model that draws the boss as one flat 32-by-32-pixel plane, only 0.1 pixel thick, which
 * turns with the head every frame. The layer definition builds that part under the name billboard,
 * the constructor looks it up by the same name, and rendering passes straight to it.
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

public class NelsonBossModel<T extends NelsonBossEntity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation(NelsonEconomyMod.MOD_ID, "nelson_boss"), "main");
    private final ModelPart billboard;

    public NelsonBossModel(ModelPart root) {
        this.billboard = root.m_171324_("billboard");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // With the pivot at y 24 and the box from -32 to 0, the plane rises 32 pixels from the
        // pivot, centered on x, and the 32-by-32 texture covers its face.
        PartDefinition root = mesh.m_171576_();

        // Billboard plane (32x32 pixels size)
        root.m_171599_("billboard",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-16.0F, -32.0F, -0.05F, 32.0F, 32.0F, 0.1F),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Rotate the billboard with the head
        this.billboard.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        // Pitch uses the same degree-to-radian factor as yaw, so 90 degrees becomes about 1.571.
        // Both turn the plane about its pivot at the bottom edge.
        this.billboard.f_104203_ = headPitch * ((float)Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        billboard.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
