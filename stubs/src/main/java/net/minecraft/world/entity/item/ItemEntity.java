// Stand-in for Minecraft 1.20.1's ItemEntity: an item stack lying on the ground.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.f_20461_, level);
        this.item = item;
        m_6034_(x, y, z);
    }

    public ItemStack m_32055_() { return item; }

    @Override
    protected void m_8097_() {}

    /**
     * Empty in this stub; the game's ItemEntity reads its item stack from the tag here.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {}

    @Override
    protected void m_7380_(CompoundTag tag) {}

    @Override
    public String toString() {
        String entity = super.toString();
        return "item " + item + entity.substring(entity.indexOf(" at"));
    }
}
