// Stand-in for Minecraft 1.20.1's ModelPart: a named part with boxes and children, rendered as whole boxes.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float f_104203_, f_104204_;
    public final String name;
    public float x, y, z;
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(String name, PartPose pose, List<float[]> cubes, Map<String, ModelPart> children) {
        this.name = name; x = pose.x; y = pose.y; z = pose.z; this.cubes = cubes; this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void m_104306_(PoseStack pose, VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        pose.pushPose();
        // This only translates, whereas the game also rotates the pose by the part's angles and
        // emits each cube as quads, not whole boxes.
        pose.translate(x / 16, y / 16, z / 16);
        for (float[] c : cubes) buffer.box(name, c[5], c[6], c[7], f_104204_, f_104203_, pose);
        for (ModelPart child : children.values()) child.m_104306_(pose, buffer, packedLight, packedOverlay, r, g, b, a);
        pose.popPose();
    }
}
