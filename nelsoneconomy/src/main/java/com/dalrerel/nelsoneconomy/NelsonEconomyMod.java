/*
 * Mod entry point that declares every registry entry of the mod and wires up the event handlers.
 * Deferred registers hold suppliers for blocks, items, sounds, menus, a creative tab, entity types
 * and a POI type. The constructor attaches each register to the mod event bus. It also adds
 * listeners for common setup (the wallet network message), entity attributes and spawn placement,
 * then subscribes itself on the Forge bus so player balances survive cloning. A nested client-only
 * class registers the two entity renderers and the boss model layer. Balances live in each
 * player's persistent data under the keys NelsonBalance and PremiumNelsonBalance.
 */
package com.dalrerel.nelsoneconomy;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(NelsonEconomyMod.MOD_ID)
public class NelsonEconomyMod {
    public static final String MOD_ID = "nelsoneconomy";

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both version predicates accept a remote side only if its version string equals "1". Changing
     * PROTOCOL_VERSION therefore makes a client and server with different values incompatible on
     * this channel.
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MOD_ID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    /**
     * NelsonPortalBlock compares an entity's current level against this key to choose the
     * direction of travel.
     */
    public static final ResourceKey<Level> NELSON_DIMENSION_KEY = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(MOD_ID, "nelson_dim"));

    /**
     * Each register only collects suppliers; no entry exists in the game registries until
     * register(modEventBus) runs in the constructor.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MOD_ID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MOD_ID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, MOD_ID);

    /**
     * BOSS_MUSIC is also the sound played by NELSON_MUSIC_DISC. Each sound id matches its registry
     * name.
     */
    public static final RegistryObject<SoundEvent> BOSS_MUSIC = SOUNDS.register("nelson_boss_music", () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "nelson_boss_music")));
    public static final RegistryObject<SoundEvent> NELSON_AMBIENT = SOUNDS.register("nelson_ambient", () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "nelson_ambient")));
    public static final RegistryObject<SoundEvent> NELSON_HURT = SOUNDS.register("nelson_hurt", () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "nelson_hurt")));
    public static final RegistryObject<SoundEvent> NELSON_DEATH = SOUNDS.register("nelson_death", () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "nelson_death")));
    public static final RegistryObject<SoundEvent> NELSON_PHASE_TWO = SOUNDS.register("nelson_phase_two", () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "nelson_phase_two")));

    /**
     * Each point block copies the properties of a vanilla block and adds one more property setting
     * on top.
     */
    public static final RegistryObject<Block> NELSON_BLOCK = BLOCKS.register("block_of_nelson_points", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50074_).m_60999_()));
    public static final RegistryObject<Block> PREMIUM_NELSON_BLOCK = BLOCKS.register("block_of_premium_nelson_points", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50090_).m_60999_()));

    /**
     * The lambda state -> 11 returns 11 for every block state of the portal.
     */
    public static final RegistryObject<Block> NELSON_PORTAL = BLOCKS.register("nelson_portal", () -> new NelsonPortalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50142_).m_60910_().m_60978_(-1.0f).m_60953_(state -> 11)));

    /**
     * NELSON_BLOCK.get() runs inside the supplier, so it is only resolved when the item registry
     * fires, after Forge has registered blocks.
     */
    public static final RegistryObject<Item> BLOCK_OF_NELSON_POINTS = ITEMS.register("block_of_nelson_points", () -> new BlockItem(NELSON_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> BLOCK_OF_PREMIUM_NELSON_POINTS = ITEMS.register("block_of_premium_nelson_points", () -> new BlockItem(PREMIUM_NELSON_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> NELSON_POINT = ITEMS.register("nelson_point", NelsonPointItem::new);
    public static final RegistryObject<Item> PREMIUM_NELSON_POINT = ITEMS.register("premium_nelson_point", PremiumNelsonPointItem::new);
    public static final RegistryObject<Item> WALLET = ITEMS.register("wallet", WalletItem::new);
    public static final RegistryObject<Item> NELSON_PUMPKIN_CHEESECAKE = ITEMS.register("nelson_pumpkin_cheesecake", NelsonCheesecakeItem::new);
    public static final RegistryObject<Item> GREEN_TEA = ITEMS.register("green_tea", GreenTeaItem::new);
    /**
     * Comparator value 14, stack size 1 and rare rarity. The length is 3600 ticks, which at 20
     * ticks per second is 180 seconds.
     */
    public static final RegistryObject<Item> NELSON_MUSIC_DISC = ITEMS.register("music_disc_nelson", () -> new RecordItem(14, BOSS_MUSIC, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 3600));
    /**
     * The registry id string passed to the builder is "nelsoneconomy:nelson_boss", the same as the
     * registered name.
     */
    public static final RegistryObject<EntityType<NelsonBossEntity>> NELSON_BOSS = ENTITIES.register("nelson_boss", () -> EntityType.Builder.m_20704_(NelsonBossEntity::new, MobCategory.MONSTER).m_20699_(2.5F, 4.0F).m_20712_(new ResourceLocation(MOD_ID, "nelson_boss").toString()));
    public static final RegistryObject<EntityType<NeslonEntity>> NESLON = ENTITIES.register("neslon", () -> EntityType.Builder.m_20704_(NeslonEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 1.8F).m_20712_(new ResourceLocation(MOD_ID, "neslon").toString()));
    /**
     * The egg takes the RegistryObject rather than the entity type, so the type is looked up
     * lazily. The two colours 0x8b4513 and 0x00ff00 are its primary and secondary colours.
     */
    public static final RegistryObject<Item> NESLON_SPAWN_EGG = ITEMS.register("neslon_spawn_egg", () -> new ForgeSpawnEggItem(NESLON, 0x8b4513, 0x00ff00, new Item.Properties()));
    /**
     * The POI matches every block state of the portal block, with 0 tickets and a valid range of
     * 1.
     */
    public static final RegistryObject<PoiType> NELSON_PORTAL_POI = POI_TYPES.register("nelson_portal", () -> new PoiType(ImmutableSet.copyOf(NELSON_PORTAL.get().m_49965_().m_61056_()), 0, 1));

    /**
     * IForgeMenuType.create passes the extra data buffer sent by the server into the WalletMenu
     * constructor on the client.
     */
    public static final RegistryObject<MenuType<WalletMenu>> WALLET_MENU = MENUS.register("wallet_menu", () -> IForgeMenuType.create((windowId, inv, data) -> new WalletMenu(windowId, inv, data)));

    /**
     * The tab icon is a single Nelson point. Items appear in the tab in the order they are added
     * below.
     */
    public static final RegistryObject<CreativeModeTab> NELSON_TAB = CREATIVE_MODE_TABS.register("nelson_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("creativetab.nelsoneconomy.nelson_tab"))
            .m_257737_(() -> new ItemStack(NELSON_POINT.get()))
            .m_257501_((parameters, output) -> {
                output.m_246326_(NELSON_POINT.get());
                output.m_246326_(PREMIUM_NELSON_POINT.get());
                output.m_246326_(BLOCK_OF_NELSON_POINTS.get());
                output.m_246326_(BLOCK_OF_PREMIUM_NELSON_POINTS.get());
                output.m_246326_(WALLET.get());
                output.m_246326_(NELSON_PUMPKIN_CHEESECAKE.get());
                output.m_246326_(GREEN_TEA.get());
                output.m_246326_(NESLON_SPAWN_EGG.get());
                output.m_246326_(NELSON_MUSIC_DISC.get());
            })
            .m_257652_());

    /**
     * All of this runs once, at mod construction, before any registry event fires.
     */
    public NelsonEconomyMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // If a register is skipped here, its RegistryObjects never resolve and later get() calls
        // on them fail.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        SOUNDS.register(modEventBus);
        MENUS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ENTITIES.register(modEventBus);
        POI_TYPES.register(modEventBus);

        // These three listeners are on the mod bus because the events they take are mod lifecycle
        // and registration events.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerEntityAttributes);
        modEventBus.addListener(this::registerSpawnPlacements);

        // This subscribes the @SubscribeEvent instance method onPlayerClone on the Forge game bus,
        // separately from the mod bus above.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Message id 0 ties WalletPacket to its encode method, its buffer-reading constructor and
        // its handler. Both sides must register the same id for the same class.
        PACKET_HANDLER.registerMessage(0, WalletPacket.class, WalletPacket::encode, WalletPacket::new, WalletPacket::handle);
    }

    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // Each entity type gets the attribute set built from its class's createAttributes.
        event.put(NELSON_BOSS.get(), NelsonBossEntity.createAttributes().m_22265_());
        event.put(NESLON.get(), NeslonEntity.createAttributes().m_22265_());
    }

    private void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // REPLACE overrides any placement already registered for Neslon. Spawns use ground
        // placement, a heightmap that ignores leaves, and the Monster predicate.
        event.register(
                NESLON.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.REPLACE
        );
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        // On death and on leaving the End alike the player is a new entity: carry both balances over
        int oldBalance = event.getOriginal().getPersistentData().m_128451_("NelsonBalance");
        // A key that was never written reads as 0, so a player with no balance passes 0 on to the
        // new entity.
        int oldPremiumBalance = event.getOriginal().getPersistentData().m_128451_("PremiumNelsonBalance");

        // These writes overwrite any value already on the new entity with the original's.
        event.getEntity().getPersistentData().m_128405_("NelsonBalance", oldBalance);
        event.getEntity().getPersistentData().m_128405_("PremiumNelsonBalance", oldPremiumBalance);
    }

    /**
     * This class is only loaded on the client and listens on the mod bus, so it needs no manual
     * registration in the constructor.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(NELSON_BOSS.get(), NelsonBossRenderer::new);
            event.registerEntityRenderer(NESLON.get(), NeslonRenderer::new);
        }

        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Without this, the root part passed to the NelsonBossModel constructor would have no
            // billboard layer behind LAYER_LOCATION.
            event.registerLayerDefinition(NelsonBossModel.LAYER_LOCATION, NelsonBossModel::createBodyLayer);
        }
    }
}
