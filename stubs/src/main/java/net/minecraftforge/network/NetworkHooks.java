// Stand-in for Forge's NetworkHooks.openScreen: server menu from the provider, client menu from the menu type's factory, the registered screen opened.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier) {
        openScreen(player, containerSupplier, buffer -> {});
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.f_36096_ != player.f_36095_) player.m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        // The client menu is built right here from the same buffer and its screen opened in this
        // process, where Forge sends an open-screen packet to the client.
        AbstractContainerMenu clientMenu = menu.m_6772_().create(containerCounter, player.m_150109_(), extraData);
        menu.client = clientMenu;
        player.f_36096_ = menu;
        menu.m_38946_();
        MenuScreens.ScreenConstructor constructor = MenuScreens.getConstructor(menu.m_6772_());
        if (constructor != null) Minecraft.getInstance().setScreen((Screen) constructor.m_96214_(clientMenu, player.m_150109_(), containerSupplier.m_5446_()));
    }
}
