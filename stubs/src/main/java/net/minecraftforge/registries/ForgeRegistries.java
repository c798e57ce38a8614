// Stand-in for Forge's ForgeRegistries: the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * These registries start empty, without the vanilla entries Forge's hold, and cover only six of
 * them.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.byKey(Registries.BLOCK);
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.byKey(Registries.ITEM);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.byKey(Registries.SOUND_EVENT);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.byKey(Registries.ENTITY_TYPE);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = ForgeRegistry.byKey(Registries.MENU);
    public static final IForgeRegistry<PoiType> POI_TYPES = ForgeRegistry.byKey(Registries.f_256805_);
}
