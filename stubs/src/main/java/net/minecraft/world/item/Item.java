// Stand-in for Minecraft 1.20.1's Item (with Forge's IForgeItem): stack size, food eaten at once on use, name.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.extensions.IForgeItem;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike, IForgeItem {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final FoodProperties foodProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.foodProperties = properties.foodProperties;
    }

    @Override
    public Item m_5456_() { return this; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Food is eaten at once here, while Minecraft starts using the item and finishes eating
        // after its use duration.
        if (foodProperties == null) return InteractionResultHolder.m_19098_(stack);
        if (!player.m_36391_(foodProperties.m_38747_())) return InteractionResultHolder.m_19100_(stack);
        return InteractionResultHolder.m_19096_(player.m_5584_(level, stack));
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public UseAnim m_6164_(ItemStack stack) { return foodProperties != null ? UseAnim.EAT : UseAnim.NONE; }

    public int m_41459_() { return maxStackSize; }

    @Nullable
    public FoodProperties m_41473_() { return foodProperties; }

    public String m_5524_() { return ForgeRegistries.ITEMS.getKey(this).toLanguageKey("item"); }

    public Component m_41466_() { return Component.m_237115_(m_5524_()); }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        FoodProperties foodProperties;

        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        /**
         * Rarity is ignored here.
         */
        public Properties m_41497_(Rarity rarity) { return this; }
    }
}
