// Stand-in for Minecraft 1.20.1's Player: inventory, hands, open menu, dropping, food.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu f_36095_ = new InventoryMenu();
    public AbstractContainerMenu f_36096_ = f_36095_;
    public int foodLevel = 20;
    public float saturationLevel = 5.0F;
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.offhand.get(0); }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    /**
     * In Minecraft, a creative player can always eat, but here only alwaysEat or a food level
     * under 20 allows it.
     */
    public boolean m_36391_(boolean alwaysEat) { return alwaysEat || foodLevel < 20; }

    @Override
    public ItemStack m_5584_(Level level, ItemStack food) {
        FoodProperties properties = food.m_41720_().m_41473_();
        foodLevel = Math.min(20, foodLevel + properties.m_38744_());
        saturationLevel = Math.min(foodLevel, saturationLevel + properties.m_38744_() * properties.m_38745_() * 2.0F);
        return super.m_5584_(level, food);
    }

    @Override
    protected void m_6153_() {}

    public abstract boolean m_5833_();

    public abstract boolean m_7500_();

    @Override
    public int m_6078_() { return 10; }

    @Override
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    @Override
    public Component m_5446_() { return Component.m_237113_(name); }

    public String getScoreboardName() { return name; }
}
