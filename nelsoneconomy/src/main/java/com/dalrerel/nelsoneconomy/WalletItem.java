/*
 * Makes the wallet item open the wallet menu on use. On the server, when the user is a
 * ServerPlayer, NetworkHooks.openScreen opens a new WalletMenu titled with a translated name; the
 * held stack is returned unchanged.
 */
package com.dalrerel.nelsoneconomy;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class WalletItem extends Item {
    public WalletItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The m_5776_ check keeps the menu from opening on the other side of the game.
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((id, inventory, p) -> new WalletMenu(id, inventory, p), Component.m_237115_("item.nelsoneconomy.wallet")));
        }
        // The same m_5776_ flag is passed along with the untouched stack.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
