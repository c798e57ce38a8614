package com.dalrerel.nelsoneconomy;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;

/**
 * The server-side logic for the Wallet GUI.
 * It stores player balances in "containerData" so they remain synced with the client.
 */
public class WalletMenu extends AbstractContainerMenu {

    // Slot 0 = Normal Balance, Slot 1 = Premium Balance, Slots 2 and 3 = their upper 16 bits (data slots sync as 16-bit values)
    private final ContainerData data;

    // Constructor for client-side UI registration
    public WalletMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        super(NelsonEconomyMod.WALLET_MENU.get(), containerId);
        // The client starts with four zeros and takes its values from the server as the data slots
        // sync.
        this.data = new SimpleContainerData(4);
        this.m_38884_(data);
    }

    // Constructor for server-side logic
    public WalletMenu(int containerId, Inventory playerInventory, Player player) {
        super(NelsonEconomyMod.WALLET_MENU.get(), containerId);
        
        // 4 integer slots for container data
        this.data = new SimpleContainerData(4);
        
        // Grab saved balances from player NBT on open
        this.setBalance(player.getPersistentData().m_128451_("NelsonBalance"));
        // Balances are read once when the menu opens. Later tag changes appear only through
        // setBalance or setPremiumBalance.
        this.setPremiumBalance(player.getPersistentData().m_128451_("PremiumNelsonBalance"));

        // Register the values so they are synced to the client GUI
        this.m_38884_(this.data);
    }

    // Fetch the balance to render on the screen
    public int getBalance() {
        // The low half is masked because slot 0 can read back sign-extended. For example, 70000 is
        // stored as 4464 in slot 0 and 1 in slot 2, and 1 << 16 plus 4464 gives 70000 again.
        return (this.data.m_6413_(0) & 0xFFFF) | this.data.m_6413_(2) << 16;
    }

    // Update balance from the packet
    public void setBalance(int amount) {
        this.data.m_8050_(0, amount);
        // The arithmetic shift keeps the sign, so -1 is stored as 0xFFFF and -1 and comes back as
        // -1.
        this.data.m_8050_(2, amount >> 16);
    }

    public int getPremiumBalance() {
        return (this.data.m_6413_(1) & 0xFFFF) | this.data.m_6413_(3) << 16;
    }

    public void setPremiumBalance(int amount) {
        this.data.m_8050_(1, amount);
        this.data.m_8050_(3, amount >> 16);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // The menu has no slots, so a shift-click never moves anything.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays open whatever the player's position or state.
        return true;
    }
}
