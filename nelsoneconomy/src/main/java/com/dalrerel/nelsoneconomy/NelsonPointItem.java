/*
 * Turns Nelson Point items into balance. On use, when m_5776_() is false, it adds to the int under
 * "NelsonBalance" in the player's persistent data and removes the matching items from the held
 * stack. It then plays a sound and reports the new total in green.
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

public class NelsonPointItem extends Item {
    public NelsonPointItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.m_5776_()) {
            int currentBalance = player.getPersistentData().m_128451_("NelsonBalance");
            // With m_6047_() true, the whole held stack is deposited: a balance of 10 with 64 in
            // hand becomes 74, and the stack count is set to 0.
            if (player.m_6047_()) {
                int count = stack.m_41613_();
                player.getPersistentData().m_128405_("NelsonBalance", currentBalance + count);
                stack.m_41764_(0);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.6F, 1.0F);
                player.m_213846_(Component.m_237113_("Deposited stack of " + count + " Nelson Points! New Balance: " + (currentBalance + count)).m_130940_(ChatFormatting.GREEN));
            } else {
                // Otherwise a single item is deposited: 10 becomes 11 and the stack shrinks by
                // one. The sound plays at volume 0.4 and pitch 1.2, against 0.6 and 1.0 in the
                // branch above.
                player.getPersistentData().m_128405_("NelsonBalance", currentBalance + 1);
                stack.m_41774_(1);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.4F, 1.2F);
                player.m_213846_(Component.m_237113_("Deposited 1 Nelson Point. Balance: " + (currentBalance + 1)).m_130940_(ChatFormatting.GREEN));
            }
        }
        // The same stack object is returned, emptied or shrunk as above, with the m_5776_() value
        // as the result flag.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
