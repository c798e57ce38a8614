// Stand-in for Minecraft 1.20.1's Inventory: 36 slots and the offhand; the selected slot is the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack m_36056_() { return items.get(selected); }

    /**
     * Merges into the 36 slots in index order and never into the offhand, while Minecraft tries
     * the selected slot and the offhand first.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.m_41619_() && slot.m_41720_() == stack.m_41720_()) {
                int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                int moved = Math.min(stack.m_41613_(), stack.m_41741_());
                items.set(i, new ItemStack(stack.m_41720_(), moved));
                stack.m_41774_(moved);
            }
        }
        return stack.m_41619_();
    }
}
