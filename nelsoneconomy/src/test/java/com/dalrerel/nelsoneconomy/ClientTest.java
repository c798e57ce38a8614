/*
 * Checks the client-facing parts of the mod: the creative tab's title and the order of its items,
 * and what the renderers draw for the boss and for Neslon. render() builds the renderer registered
 * for an entity's type, renders the entity once into a recording BufferSource and returns the list
 * of draw records.
 */
package com.dalrerel.nelsoneconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.event.EntityRenderersEvent;

class ClientTest {
    @SuppressWarnings("unchecked")
    private static List<String> render(Entity entity) {
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) EntityRenderersEvent.RENDERERS.get(entity.m_6095_()).m_174009_(new EntityRendererProvider.Context());
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        // Rendered with yaw 0, so any rotation in the record comes from the entity's own fields.
        renderer.m_7392_(entity, 0, 0, new PoseStack(), buffer, 0xF000F0);
        return buffer.drawn();
    }

    @Test
    void theCreativeTabListsItsTitleAndNineItemsInOrder() {
        // Called only for what it sets up; the returned server is not used.
        TestWorld.server();
        CreativeModeTab tab = NelsonEconomyMod.NELSON_TAB.get();
        // Given ItemDisplayParameters(false) before the tab's items are read.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals("Nelson Economy", tab.m_40786_().getString());
        assertEquals(List.of("Nelson Point", "Premium Nelson Point", "Block of Nelson Points", "Block of Premium Nelson Points", "Wallet", "Nelson Pumpkin Cheesecake", "Green Tea", "Neslon Spawn Egg", "Music Disc"),
                tab.m_261235_().stream().map(s -> s.m_41786_().getString()).toList());
    }

    @Test
    void bossRendersNothingInTheIntroThenItsBillboardWithThePhaseTexture() {
        ServerLevel level = TestWorld.server().m_129783_();
        NelsonBossEntity boss = NelsonEconomyMod.NELSON_BOSS.get().m_20615_(level);
        // A head yaw of 90 degrees shows up as yRot 1.57 (90 × π / 180) in the record, while a
        // Neslon with no yaw set shows 0.00.
        boss.f_20885_ = 90.0F;
        // During the intro the boss draws nothing.
        assertEquals(List.of(), render(boss));
        boss.setIntro(false);
        assertEquals(List.of("entity_cutout_no_cull nelsoneconomy:textures/entity/nelson_boss.png scale 2.50 billboard 32x32x0.1 yRot 1.57 xRot 0.00"), render(boss));
        boss.setPhaseTwo(true);
        // After the phase change only the texture, the second token of the record, is compared.
        assertEquals("nelsoneconomy:textures/entity/nelson_boss_phase2.png", render(boss).get(0).split(" ")[1]);
        assertEquals(List.of("entity_cutout_no_cull nelsoneconomy:textures/entity/nelson_boss.png scale 1.00 billboard 32x32x0.1 yRot 0.00 xRot 0.00"),
                render(NelsonEconomyMod.NESLON.get().m_20615_(level)));
        // Checks that the phase-two texture file is actually on the classpath.
        assertEquals(1, NelsonBossRenderer.class.getResource("/assets/nelsoneconomy/textures/entity/nelson_boss_phase2.png") == null ? 0 : 1);
    }
}
