// The example host: boots the mod in the stand-in, puts one player at 0 64 0 and runs one command a line from standard input, each followed by one game tick.
package com.dalrerel.nelsoneconomy.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import com.dalrerel.nelsoneconomy.NelsonBossEntity;
import com.dalrerel.nelsoneconomy.NelsonEconomyMod;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ExampleHost {
    /**
     * One server for the whole run; tick() advances it once per input line, and its m_6846_()
     * result is where the player joins at start and is replaced after a death.
     */
    private final MinecraftServer server = new MinecraftServer() {};
    private final Minecraft minecraft = Minecraft.getInstance();
    /**
     * Not final because tick() swaps in the player returned by m_11236_ after a death; run() and
     * look() read this field afresh on every call.
     */
    private ServerPlayer player = server.m_6846_().join("Player");
    /**
     * How many entries of player.chat and player.packets have already been printed, so that tick()
     * prints only what was added since; both go back to 0 when the player is replaced.
     */
    private int chatShown, packetsShown;
    /**
     * The boss bars seen at the previous tick, compared with player.bossBars to print which bars
     * appeared and which went away.
     */
    private Set<ServerBossEvent> barsShown = new LinkedHashSet<>();

    public static void main(String[] args) throws IOException {
        // Set before anything touches AWT, so the screen command can write PNG files through
        // ImageIO with no display attached.
        System.setProperty("java.awt.headless", "true");
        // Runs before new ExampleHost(), whose field initializers create the server and join the
        // player; printLoaded then lists what this load registered.
        ModLoader.load(NelsonEconomyMod.class);
        ExampleHost host = new ExampleHost();
        host.printLoaded();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads until end of input, when readLine returns null.
        for (String line; (line = in.readLine()) != null; ) {
            // Blank lines are neither echoed nor followed by a tick.
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            try {
                // Trimming first keeps leading spaces from giving an empty first token, and
                // splitting on runs of whitespace means "fill 0 0 0   2 1 2 x" still puts the
                // block name in a[7].
                host.run(line.trim().split("\\s+"));
            } catch (RuntimeException | IOException e) {
                // Bad numbers, unknown ids (from lookup) and missing arguments
                // (ArrayIndexOutOfBoundsException) are printed here, and the loop goes on to the
                // next line.
                System.out.println("  error: " + e);
            }
            // Runs after every non-blank line, including failed ones and the tick command, which
            // runs one fewer tick itself to make up for this one.
            host.tick();
        }
    }

    private void printLoaded() {
        System.out.println("Loaded mod " + NelsonEconomyMod.MOD_ID + " in levels " + server.m_129785_().stream().map(l -> l.m_46472_().location().toString()).toList());
        printRegistry("blocks", ForgeRegistries.BLOCKS);
        printRegistry("items", ForgeRegistries.ITEMS);
        printRegistry("sound events", ForgeRegistries.SOUND_EVENTS);
        printRegistry("entity types", ForgeRegistries.ENTITY_TYPES);
        printRegistry("menu types", ForgeRegistries.MENU_TYPES);
        printRegistry("POI types", ForgeRegistries.POI_TYPES);
        // The creative tab registry is looked up by its registry key rather than through a
        // ForgeRegistries field.
        printRegistry("creative tabs", ForgeRegistry.byKey(Registries.f_279569_));
    }

    private void printRegistry(String name, IForgeRegistry<?> registry) {
        // Keeps only ids in the mod's own namespace and prints their paths in the registry's
        // holder order.
        List<String> ids = registry.getHolders().stream().map(h -> h.key().location()).filter(id -> id.getNamespace().equals(NelsonEconomyMod.MOD_ID)).map(ResourceLocation::getPath).toList();
        System.out.println("  " + ids.size() + " " + name + ": " + String.join(", ", ids));
    }

    private void run(String[] a) throws IOException {
        ServerLevel level = player.m_284548_();
        // Dispatches on the first token. An early return inside a case ends only this command;
        // main still ticks afterwards.
        switch (a[0]) {
            // "hold wallet" puts one nelsoneconomy:wallet in the main hand, and "hold
            // minecraft:stone 64" a full stack; the count defaults to 1 when no third token is
            // given.
            case "hold" -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(lookup(ForgeRegistries.ITEMS, a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "sneak" -> player.m_20260_(a[1].equals("on"));
            case "use" -> {
                ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
                // An empty hand, as reported by m_41619_, makes the command do nothing and print
                // nothing.
                if (stack.m_41619_()) return;
                // The stack that m_41682_ returns is written back to the main hand, so whatever
                // the use left behind, possibly a smaller or different stack, is what is held
                // next.
                player.m_21008_(InteractionHand.MAIN_HAND, stack.m_41682_(level, player, InteractionHand.MAIN_HAND).getObject());
            }
            case "useon" -> {
                ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
                if (stack.m_41619_()) return;
                // Takes x y z from a[1..3] and a face name such as "up" from a[4], which is
                // resolved through Direction.byName.
                UseOnContext context = new UseOnContext(player, InteractionHand.MAIN_HAND, pos(a, 1), Direction.byName(a[4]));
                // onItemUseFirst is tried first, and m_41661_ runs only when it answers PASS; the
                // cheesecake summons the boss from this first step in BossTest.
                InteractionResult result = stack.m_41720_().onItemUseFirst(stack, context);
                System.out.println("  " + (result != InteractionResult.PASS ? result : stack.m_41661_(context)));
            }
            // setblock x y z id places the block's m_49966_ state at one position.
            case "setblock" -> level.m_46597_(pos(a, 1), lookup(ForgeRegistries.BLOCKS, a[4]).m_49966_());
            case "fill" -> {
                BlockPos from = pos(a, 1), to = pos(a, 4);
                Block block = lookup(ForgeRegistries.BLOCKS, a[7]);
                // Each axis runs from the smaller to the larger coordinate inclusive, so the two
                // corners may be given in either order: "fill 2 0 1 0 0 0 b" sets 3 × 1 × 2 = 6
                // blocks. The volume has no limit.
                for (int x = Math.min(from.m_123341_(), to.m_123341_()); x <= Math.max(from.m_123341_(), to.m_123341_()); x++)
                    for (int y = Math.min(from.m_123342_(), to.m_123342_()); y <= Math.max(from.m_123342_(), to.m_123342_()); y++)
                        for (int z = Math.min(from.m_123343_(), to.m_123343_()); z <= Math.max(from.m_123343_(), to.m_123343_()); z++)
                            level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
            }
            // Coordinates are parsed as doubles, so fractional positions such as 0.5 are accepted.
            case "tp" -> player.m_6021_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "tick" -> {
                // Starts at 1 because main ticks once more after run: "tick 10" gives 9 ticks here
                // plus 1 = 10, and "tick 0" or "tick 1" gives only main's tick.
                for (int i = 1; i < Integer.parseInt(a[1]); i++) tick();
            }
            // Looks at mobs inside the player's box grown by 64, keeps those passing m_6084_, and
            // hits the one with the smallest m_20280_ value; with no such mob nothing is printed.
            case "attack" -> level.m_45976_(Mob.class, player.m_20191_().m_82400_(64)).stream().filter(Entity::m_6084_).min(Comparator.comparingDouble(player::m_20280_))
                    .ifPresent(mob -> {
                        // The damage source comes from the player's m_269291_() and names the
                        // player, the same source BossTest uses for its hits.
                        mob.m_6469_(player.m_269291_().m_269075_(player), Float.parseFloat(a[1]));
                        System.out.printf("  %s health %.1f%n", mob.m_5446_().getString(), mob.m_21223_());
                    });
            case "click" -> {
                // Joins the tokens after the command with single spaces, so "click 10 NP" matches
                // the label "10 NP".
                String label = String.join(" ", List.of(a).subList(1, a.length));
                if (minecraft.screen == null) return;
                // Only the first Button whose message string equals the label exactly is pressed,
                // through m_5691_.
                minecraft.screen.children().stream().filter(w -> w instanceof Button b && b.m_6035_().getString().equals(label)).findFirst()
                        .ifPresentOrElse(b -> ((Button) b).m_5691_(), () -> System.out.println("  no button " + label));
            }
            case "close" -> {
                // Clears the client screen and also calls m_6915_ on the server player.
                // EconomyTest uses the same pair before showing that a wallet packet is then
                // ignored.
                minecraft.setScreen(null);
                player.m_6915_();
            }
            case "screen" -> {
                if (minecraft.screen == null) return;
                // Paints the open screen off-screen and writes the image as PNG to the path in
                // a[1]; with no screen open the command prints nothing.
                ImageIO.write(paintScreen().image(), "png", new File(a[1]));
                System.out.println("  saved " + a[1]);
            }
            // Renders every living entity within 64 blocks of the player except the player.
            case "render" -> level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(64)).stream().filter(e -> e != player).forEach(this::render);
            case "creative" -> ForgeRegistry.byKey(Registries.f_279569_).getValues().forEach(tab -> {
                // Each tab is given ItemDisplayParameters(false) before its items are read, the
                // same order ClientTest uses.
                tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
                System.out.println("  " + tab.m_40786_().getString() + ": " + tab.m_261235_().stream().map(s -> s.m_41786_().getString()).toList());
            });
            // Float.MAX_VALUE damage from the m_287172_ source; the tick that main runs next sees
            // the death and respawns the player.
            case "kill" -> player.m_6469_(player.m_269291_().m_287172_(), Float.MAX_VALUE);
            case "look" -> look();
            default -> System.out.println("  unknown command " + a[0]);
        }
    }

    private void render(LivingEntity entity) {
        EntityRendererProvider<?> provider = EntityRenderersEvent.RENDERERS.get(entity.m_6095_());
        // Entity types with no registered renderer provider are skipped without output.
        if (provider == null) return;
        @SuppressWarnings("unchecked")
        EntityRenderer<LivingEntity> renderer = (EntityRenderer<LivingEntity>) provider.m_174009_(new EntityRendererProvider.Context());
        // A fresh buffer per entity, so drawn() holds only this entity's draw records.
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        // Rendered with the entity's m_146908_ value, partial tick 0 and a new PoseStack, using
        // the same light value as ClientTest.
        renderer.m_7392_(entity, entity.m_146908_(), 0.0F, new PoseStack(), buffer, 0xF000F0);
        // An empty record list prints "draws nothing", as the boss does during its intro in
        // ClientTest.
        System.out.println("  " + entity.m_5446_().getString() + ": " + (buffer.drawn().isEmpty() ? "draws nothing" : String.join("; ", buffer.drawn())));
    }

    /**
     * Needs minecraft.screen to be non-null, which every caller checks. The graphics are sized to
     * the screen's f_96543_ × f_96544_ and rendered with the mouse at 0, 0; callers read image()
     * or strings() from the result.
     */
    private GuiGraphics paintScreen() {
        GuiGraphics graphics = new GuiGraphics(minecraft.screen.f_96543_, minecraft.screen.f_96544_);
        minecraft.screen.m_88315_(graphics, 0, 0, 0.0F);
        return graphics;
    }

    /**
     * Prints a snapshot of the player (dimension, position, day time, food, health, block
     * underfoot, held and stored items, effects, persistent data) and then every other entity
     * within 64 blocks.
     */
    private void look() {
        System.out.printf("  %s at %.1f %.1f %.1f, day time %d, food %d, health %.1f%n", player.m_9236_().m_46472_().location(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_9236_().m_46468_(), player.foodLevel, player.m_21223_());
        System.out.println("  standing in: " + player.m_9236_().m_8055_(player.m_20183_()) + ", particles sent: " + player.m_284548_().particles);
        System.out.println("  hand: " + player.m_21120_(InteractionHand.MAIN_HAND));
        // Leaves out the slots for which m_41619_ is true.
        System.out.println("  inventory: " + player.m_150109_().items.stream().filter(s -> !s.m_41619_()).map(ItemStack::toString).toList());
        System.out.println("  effects: " + player.getActiveEffects().values());
        // The wallet balances live here under keys such as NelsonBalance, as EconomyTest reads
        // them.
        System.out.println("  persistent data: " + player.getPersistentData());
        for (Entity e : player.m_9236_().m_45976_(Entity.class, player.m_20191_().m_82400_(64))) {
            if (e == player) continue;
            String line = e.toString();
            if (e instanceof LivingEntity living) line += String.format(", health %.1f", living.m_21223_());
            if (!e.m_19880_().isEmpty()) line += ", tags " + e.m_19880_();
            // A boss always shows its phase, and shows "intro" only while isIntro() is true.
            if (e instanceof NelsonBossEntity boss) line += (boss.isIntro() ? ", intro" : "") + (boss.isPhaseTwo() ? ", phase two" : ", phase one");
            System.out.println("  nearby: " + line);
        }
        System.out.println("  boss bars: " + player.bossBars);
        // The screen's text is listed only while a screen is open.
        if (minecraft.screen != null) System.out.println("  screen: " + paintScreen().strings());
    }

    private void tick() {
        server.tick();
        List<String> news = new ArrayList<>();
        // Skips the chat lines already printed. Styles are shown for MutableComponent lines, which
        // is where EconomyTest reads the green or red style of wallet messages.
        player.chat.stream().skip(chatShown).forEach(c -> news.add("[chat] " + c.getString() + (c instanceof MutableComponent m ? " " + m.getStyle() : "")));
        chatShown = player.chat.size();
        // Only sound and stop-sound packets are reported; every other new packet is still counted
        // as shown.
        for (Packet<?> packet : player.packets.subList(packetsShown, player.packets.size())) {
            if (packet instanceof ClientboundSoundPacket s) news.add(String.format("[sound] %s at %.1f %.1f %.1f", s.sound().m_11660_(), s.x(), s.y(), s.z()));
            if (packet instanceof ClientboundStopSoundPacket s) news.add("[stop sound] " + s.name());
        }
        packetsShown = player.packets.size();
        for (ServerBossEvent bar : player.bossBars) if (!barsShown.contains(bar)) news.add("[boss bar shown] " + bar);
        for (ServerBossEvent bar : barsShown) if (!player.bossBars.contains(bar)) news.add("[boss bar hidden] " + bar);
        // Kept as a copy, so changes to player.bossBars during later ticks show up in the next
        // comparison instead of changing this set too.
        barsShown = new LinkedHashSet<>(player.bossBars);
        news.forEach(n -> System.out.println("  " + n));
        // Checked after the news is printed, so messages from the tick of the death still appear.
        // barsShown is not cleared, so on the next tick any bar the replacement player lacks is
        // printed as hidden.
        if (player.m_21224_()) {
            // Passes false, the same flag EconomyTest uses for respawning after death; it passes
            // true for leaving the End.
            player = server.m_6846_().m_11236_(player, false);
            chatShown = packetsShown = 0;
            System.out.println("  you died and respawned at 0 64 0");
        }
    }

    private static <T> T lookup(IForgeRegistry<T> registry, String name) {
        // A name with a colon is used as a full id. A bare name is tried first in the mod's
        // namespace, so "wallet" becomes nelsoneconomy:wallet.
        T value = registry.getValue(name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(NelsonEconomyMod.MOD_ID, name));
        // Falls back to the name on its own, which ResourceLocation places in the minecraft
        // namespace: "stone" finds no nelsoneconomy:stone and then tries minecraft:stone.
        if (value == null) value = registry.getValue(new ResourceLocation(name));
        // Caught by main and printed as an error line.
        if (value == null) throw new IllegalArgumentException("unknown " + name);
        return value;
    }

    private static BlockPos pos(String[] a, int i) {
        // Reads three integers starting at a[i]: for "setblock 1 64 -2 x", pos(a, 1) gives 1, 64,
        // -2.
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }
}
