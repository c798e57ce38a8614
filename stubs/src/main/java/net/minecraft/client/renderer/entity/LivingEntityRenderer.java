// Stand-in for Minecraft 1.20.1's LivingEntityRenderer: scales, poses the model and has it render with its texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import javax.annotation.Nullable;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffer, int packedLight) {
        // Unlike the game, there is no body rotation, model flip and offset, limb swing, layers or
        // name tag; only the scale hook and animation run.
        pose.pushPose();
        m_7546_(entity, pose, partialTicks);
        model.m_6973_(entity, 0, 0, entity.f_19797_ + partialTicks, entity.f_20885_ - entity.f_20883_, entity.m_146909_());
        RenderType type = m_7225_(entity, true, false, false);
        if (type != null) model.m_7695_(pose, buffer.m_6299_(type), packedLight, 0, 1, 1, 1, 1);
        pose.popPose();
    }

    protected void m_7546_(T entity, PoseStack pose, float partialTicks) {}

    @Nullable
    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) { return model.renderType(m_5478_(entity)); }
}
