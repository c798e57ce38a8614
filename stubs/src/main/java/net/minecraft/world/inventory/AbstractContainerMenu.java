// Stand-in for Minecraft 1.20.1's AbstractContainerMenu: data slots, and broadcastChanges copying them to the client's copy of the menu as 16-bit values, as the game's packet does.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    @Nullable
    private final MenuType<?> menuType;
    public final int f_38840_;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    @Nullable
    public AbstractContainerMenu client;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected void m_38884_(ContainerData data) { dataSlots.add(data); }

    public void m_7511_(int id, int value) {
        for (ContainerData data : dataSlots) {
            if (id < data.m_6499_()) {
                data.m_8050_(id, value);
                return;
            }
            id -= data.m_6499_();
        }
    }

    /**
     * Sends every data value on each call, where the game's menu sends only values changed since
     * its last broadcast.
     */
    public void m_38946_() {
        if (client == null) return;
        int id = 0;
        for (ContainerData data : dataSlots) for (int i = 0; i < data.m_6499_(); i++) client.m_7511_(id++, (short) data.m_6413_(i));
    }

    public void m_6877_(Player player) {}

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);
}
