// Stand-in for Mojang's VertexConsumer: takes whole boxes (part name, size, rotation, pose) instead of vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void box(String part, float width, float height, float depth, float yRot, float xRot, PoseStack pose);
}
