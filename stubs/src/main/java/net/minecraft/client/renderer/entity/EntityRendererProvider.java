// Stand-in for Minecraft 1.20.1's EntityRendererProvider: makes a renderer; its Context bakes registered model layers.
package net.minecraft.client.renderer.entity;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    public static class Context {
        public ModelPart m_174023_(ModelLayerLocation location) {
            Supplier<LayerDefinition> layer = EntityRenderersEvent.LAYERS.get(location);
            if (layer == null) throw new IllegalArgumentException("No model for layer " + location);
            return layer.get().bakeRoot();
        }
    }
}
