package com.dalrerel.nelsoneconomy;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Handles requests from the WalletScreen.
 * When a player clicks withdraw, the screen sends this packet containing
 * the exact amount they clicked, and the currency type.
 */
public class WalletPacket {

    private final int amount;
    private final boolean isPremium;

    public WalletPacket(int amount, boolean isPremium) {
        this.amount = amount;
        this.isPremium = isPremium;
    }

    /**
     * Reads fields in the same order encode writes them (int, then boolean); the two must stay in
     * step or every field after the first mismatch is misread.
     */
    public WalletPacket(FriendlyByteBuf buffer) {
        this.amount = buffer.readInt();
        this.isPremium = buffer.readBoolean();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(amount);
        buffer.writeBoolean(isPremium);
    }

    /**
     * Returns true and marks the packet handled right away; the withdrawal itself runs later on
     * the server thread, so its outcome is never known here.
     */
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        // Process this on the Server thread
        context.enqueueWork(() -> {
            // The sender can be null, which the check below skips.
            ServerPlayer player = context.getSender();
            // A negative amount would credit the wallet instead of debiting it.
            // Withdrawals are only accepted while the Wallet menu is open.
            if (player != null && amount >= 0 && player.f_36096_ instanceof WalletMenu) {
                // Determine which storage vault to check
                String nbtKey = isPremium ? "PremiumNelsonBalance" : "NelsonBalance";
                // Normal and premium points are kept under separate keys, so one balance never
                // pays for the other.
                int currentBalance = player.getPersistentData().m_128451_(nbtKey);

                // Prevent players from overdrawing
                if (currentBalance >= amount) {
                    // Never negative: amount is at least 0 and no more than currentBalance. An
                    // amount of 0 leaves the balance unchanged, gives no items, and still plays
                    // the sound and says "Withdrew 0".
                    int newBalance = currentBalance - amount;
                    
                    // Save new balance
                    player.getPersistentData().m_128405_(nbtKey, newBalance);
                    
                    // Update the active Wallet menu so the screen reflects the change
                    if (player.f_36096_ instanceof WalletMenu) {
                        if (isPremium) {
                            ((WalletMenu) player.f_36096_).setPremiumBalance(newBalance);
                        } else {
                            ((WalletMenu) player.f_36096_).setBalance(newBalance);
                        }
                    }

                    // Determine which item to give out
                    Item itemToGive = isPremium ? NelsonEconomyMod.PREMIUM_NELSON_POINT.get() : NelsonEconomyMod.NELSON_POINT.get();

                    // Give the player the physical items, split into stacks of at most the item's max stack size
                    int maxStackSize = Math.max(1, new ItemStack(itemToGive).m_41741_());
                    // Splits the payout into full stacks plus a remainder; 100 points with a stack
                    // size of 64 gives 64, then 36. The Math.max above keeps count at least 1, so
                    // this loop always ends.
                    int remaining = amount;
                    while (remaining > 0) {
                        int count = Math.min(remaining, maxStackSize);
                        ItemStack pointsToGive = new ItemStack(itemToGive, count);
                        if (!player.m_150109_().m_36054_(pointsToGive)) {
                            player.m_36176_(pointsToGive, false); // Drop on ground if inventory is full
                        }
                        remaining -= count;
                    }
                    
                    // Play a little success sound
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.6f, 1.2f);
                    
                    // Chat feedback to tell them exactly what they just did
                    ChatFormatting color = isPremium ? ChatFormatting.GOLD : ChatFormatting.YELLOW;
                    String currencyName = isPremium ? "Premium Nelson Points" : "Nelson Points";
                    player.m_213846_(Component.m_237113_("Withdrew " + amount + " " + currencyName + "!").m_130940_(color));
                } else {
                    player.m_213846_(Component.m_237113_("Not enough funds in your wallet!").m_130940_(ChatFormatting.RED));
                }
            }
        });
        
        // Let Forge know we handled it
        context.setPacketHandled(true);
        return true;
    }
}
