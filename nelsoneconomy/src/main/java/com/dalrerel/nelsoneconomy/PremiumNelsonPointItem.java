/*
 * Premium counterpart of the point deposit. Each use while m_5776_() is false moves premium items
 * into the int under "PremiumNelsonBalance", which is kept apart from the plain balance and also
 * copied on player clone. It then plays a sound and reports the premium total in gold.
 */
package com.dalrerel.nelsoneconomy;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PremiumNelsonPointItem extends Item {
    public PremiumNelsonPointItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.m_5776_()) {
            int currentBalance = player.getPersistentData().m_128451_("PremiumNelsonBalance");
            // With m_6047_() true, the whole stack counts: a balance of 3 with 16 held gives 19,
            // and the stack is set to 0, leaving nothing in hand.
            if (player.m_6047_()) {
                int count = stack.m_41613_();
                player.getPersistentData().m_128405_("PremiumNelsonBalance", currentBalance + count);
                stack.m_41764_(0);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.6F, 1.0F);
                player.m_213846_(Component.m_237113_("Deposited stack of " + count + " Premium Nelson Points! New Premium Balance: " + (currentBalance + count)).m_130940_(ChatFormatting.GOLD));
            } else {
                // Otherwise a single point is banked, so 3 becomes 4, the stack shrinks by one,
                // and the sound plays at volume 0.4 and pitch 1.2.
                player.getPersistentData().m_128405_("PremiumNelsonBalance", currentBalance + 1);
                stack.m_41774_(1);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.4F, 1.2F);
                player.m_213846_(Component.m_237113_("Deposited 1 Premium Nelson Point. Premium Balance: " + (currentBalance + 1)).m_130940_(ChatFormatting.GOLD));
            }
        }
        // When m_5776_() is true, no data changes and this holder, carrying the untouched stack,
        // is all that happens.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
