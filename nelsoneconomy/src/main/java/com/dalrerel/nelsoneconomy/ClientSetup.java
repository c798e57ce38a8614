/*
 * Client-only registration on the mod event bus: a screen factory for the wallet menu, a renderer
 * for the Nelson boss entity and the layer definition for its model.
 */
package com.dalrerel.nelsoneconomy;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = NelsonEconomyMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the screen registration to the main thread, because this setup event
        // can run off that thread.
        event.enqueueWork(() -> {
            // Every opened menu of the WALLET_MENU type is shown as a WalletScreen built from the
            // menu, the player inventory and the title.
            MenuScreens.m_96206_(NelsonEconomyMod.WALLET_MENU.get(), (menu, playerInventory, title) -> new WalletScreen(menu, playerInventory, title));
        });
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(NelsonEconomyMod.NELSON_BOSS.get(), NelsonBossRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The LAYER_LOCATION key must match the one the renderer looks up.
        event.registerLayerDefinition(NelsonBossModel.LAYER_LOCATION, NelsonBossModel::createBodyLayer);
    }
}
