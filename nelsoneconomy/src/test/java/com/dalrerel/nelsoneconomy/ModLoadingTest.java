/*
 * Loads the mod once and checks that each registry holds the mod's entries. It also checks the
 * entities' base attributes, the portal's point-of-interest states, the packet, menu screen,
 * renderer and model layer registrations. modIds keeps only ids in the mod's namespace, in
 * registry order, so the list comparisons also check order.
 */
package com.dalrerel.nelsoneconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

class ModLoadingTest {
    private static List<String> modIds(IForgeRegistry<?> registry) {
        return registry.getHolders().stream().map(h -> h.key().location()).filter(id -> id.getNamespace().equals(NelsonEconomyMod.MOD_ID)).map(ResourceLocation::getPath).toList();
    }

    @Test
    void loadingRegistersEverythingTheModDeclares() {
        ModLoader.load(NelsonEconomyMod.class);
        // Only these three blocks are in the mod's namespace, and in this order.
        assertEquals(List.of("block_of_nelson_points", "block_of_premium_nelson_points", "nelson_portal"), modIds(ForgeRegistries.BLOCKS));
        assertEquals(9, modIds(ForgeRegistries.ITEMS).size());
        assertEquals(5, modIds(ForgeRegistries.SOUND_EVENTS).size());
        assertEquals(List.of("wallet_menu"), modIds(ForgeRegistries.MENU_TYPES));
        assertEquals(List.of("nelson_tab"), modIds(ForgeRegistry.byKey(Registries.f_279569_)));
        assertEquals(List.of("nelson_boss", "neslon"), modIds(ForgeRegistries.ENTITY_TYPES));
        // A freshly created boss has a maximum health (m_21233_) of 1000, the figure BossTest's
        // half-health phase change depends on.
        assertEquals(1000.0, NelsonEconomyMod.NELSON_BOSS.get().m_20615_(TestWorld.server().m_129783_()).m_21233_());
        assertEquals(50.0, NelsonEconomyMod.NESLON.get().m_20615_(TestWorld.server().m_129783_()).m_21051_(Attributes.f_22276_).getValue());
        // The portal's point of interest must match as many states as the portal block has, one
        // per m_61056_ entry.
        assertEquals(NelsonEconomyMod.NELSON_PORTAL.get().m_49965_().m_61056_().size(), NelsonEconomyMod.NELSON_PORTAL_POI.get().matchingStates().size());
        assertTrue(NelsonEconomyMod.PACKET_HANDLER.isRegistered(WalletPacket.class));
        assertNotNull(MenuScreens.getConstructor(NelsonEconomyMod.WALLET_MENU.get()));
        // Both entity types need a renderer provider; render() in ClientTest and in the example
        // host look it up by type.
        assertNotNull(EntityRenderersEvent.RENDERERS.get(NelsonEconomyMod.NELSON_BOSS.get()));
        assertNotNull(EntityRenderersEvent.RENDERERS.get(NelsonEconomyMod.NESLON.get()));
        assertNotNull(EntityRenderersEvent.LAYERS.get(NelsonBossModel.LAYER_LOCATION));
    }
}
