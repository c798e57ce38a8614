// Stand-in for Minecraft 1.20.1's MultiBufferSource: BufferSource writes down each box drawn instead of drawing it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    public static class BufferSource implements MultiBufferSource {
        private final List<String> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return (part, w, h, d, yRot, xRot, pose) -> drawn.add(String.format(Locale.ROOT, "%s %s scale %s %s %sx%sx%s yRot %.2f xRot %.2f",
                    type.name(), type.texture(), scale(pose), part, n(w), n(h), n(d), yRot, xRot));
        }

        private static String scale(PoseStack p) {
            return p.scaleX() == p.scaleY() && p.scaleY() == p.scaleZ() ? String.format(Locale.ROOT, "%.2f", p.scaleX())
                    : String.format(Locale.ROOT, "%.2f/%.2f/%.2f", p.scaleX(), p.scaleY(), p.scaleZ());
        }

        private static String n(float f) { return f == (int) f ? Integer.toString((int) f) : Float.toString(f); }

        public List<String> drawn() { return drawn; }
    }
}
