/*
 * Tests of the point and wallet economy, built on TestWorld. Balances are ints in the player's
 * persistent data under NelsonBalance and PremiumNelsonBalance. The helpers set balances, use the
 * wallet, press its buttons by label, then tick the server once, and read the screen text and the
 * inventory counts the tests assert on.
 */
package com.dalrerel.nelsoneconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class EconomyTest extends TestWorld {

    private void use(Item item, int count) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        // Writes the stack that m_41682_ returns back into the main hand, so consumed items are
        // reflected in the hand.
        player.m_21008_(InteractionHand.MAIN_HAND, player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND).getObject());
    }

    private int balance(String key) {
        return player.getPersistentData().m_128451_(key);
    }

    private void openWallet(int nelson, int premium) {
        player.getPersistentData().m_128405_("NelsonBalance", nelson);
        player.getPersistentData().m_128405_("PremiumNelsonBalance", premium);
        use(NelsonEconomyMod.WALLET.get(), 1);
    }

    private void click(String label) {
        // Casts every child to Button, so a screen with any other kind of widget throws here, as
        // does a missing label.
        Minecraft.getInstance().screen.children().stream().map(w -> (Button) w).filter(b -> b.m_6035_().getString().equals(label)).findFirst().orElseThrow().m_5691_();
        server.tick();
    }

    private List<String> screenText() {
        // Renders into a fixed 427 × 240 canvas and returns only the strings drawn.
        GuiGraphics graphics = new GuiGraphics(427, 240);
        Minecraft.getInstance().screen.m_88315_(graphics, 0, 0, 0);
        return graphics.strings();
    }

    private int count(Item item) {
        return player.m_150109_().items.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void usingPointsDepositsOneOrTheWholeStackWhenSneaking() {
        // Without sneaking, a use deposits one point: 5 held gives a balance of 1 with 4 left in
        // hand.
        use(NelsonEconomyMod.NELSON_POINT.get(), 5);
        assertEquals(1, balance("NelsonBalance"));
        assertEquals(4, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals(List.of(ChatFormatting.GREEN), ((MutableComponent) player.chat.get(0)).getStyle());
        player.m_20260_(true);
        // While sneaking, the whole stack goes in: 1 + 4 = 5, and the three premium points give a
        // premium balance of 3.
        use(NelsonEconomyMod.NELSON_POINT.get(), 4);
        use(NelsonEconomyMod.PREMIUM_NELSON_POINT.get(), 3);
        assertEquals(5, balance("NelsonBalance"));
        assertEquals(3, balance("PremiumNelsonBalance"));
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
    }

    @Test
    void walletOpensTheScreenWithBothBalancesSyncedFromTheServerMenu() {
        openWallet(12, 3);
        WalletScreen screen = assertInstanceOf(WalletScreen.class, Minecraft.getInstance().screen);
        WalletMenu serverMenu = assertInstanceOf(WalletMenu.class, player.f_36096_);
        // The screen holds its own menu object, separate from the server's, so the balances it
        // shows must have been synced.
        assertNotSame(serverMenu, screen.m_6262_());
        assertEquals(List.of("Wallet", "Nelson Points: 12", "Premium Points: 3", "1 NP", "10 NP", "32 NP", "64 NP", "1 Prem", "5 Prem", "10 Prem", "32 Prem"), screenText());
    }

    @Test
    void withdrawingGivesPointsAndTheScreenShowsTheNewBalance() {
        openWallet(100, 0);
        click("10 NP");
        click("64 NP");
        // 100 − 10 − 64 = 26 left in the balance, and 10 + 64 = 74 points in the inventory.
        assertEquals(26, balance("NelsonBalance"));
        assertEquals(74, count(NelsonEconomyMod.NELSON_POINT.get()));
        assertTrue(screenText().contains("Nelson Points: 26"));
        assertEquals("Withdrew 64 Nelson Points!", player.chat.get(1).getString());
    }

    @Test
    void balancesSurviveDeathAndLeavingTheEndThroughTheCloneEvent() {
        player.getPersistentData().m_128405_("NelsonBalance", 7);
        player.getPersistentData().m_128405_("PremiumNelsonBalance", 2);
        player.m_6469_(player.m_269291_().m_287172_(), Float.MAX_VALUE);
        // false respawns after death; true below respawns after leaving the End. The balances must
        // be carried to each new player.
        ServerPlayer respawned = server.m_6846_().m_11236_(player, false);
        assertNotSame(player, respawned);
        assertEquals(7, respawned.getPersistentData().m_128451_("NelsonBalance"));
        assertEquals(2, respawned.getPersistentData().m_128451_("PremiumNelsonBalance"));
        ServerPlayer leftTheEnd = server.m_6846_().m_11236_(respawned, true);
        assertEquals(7, leftTheEnd.getPersistentData().m_128451_("NelsonBalance"));
    }

    @Test
    void withdrawalOverTheBalanceChangesNothing() {
        openWallet(5, 0);
        // 10 is more than the balance of 5, so nothing moves and the reply is styled red.
        click("10 NP");
        assertEquals(5, balance("NelsonBalance"));
        assertEquals(0, count(NelsonEconomyMod.NELSON_POINT.get()));
        assertEquals(List.of(ChatFormatting.RED), ((MutableComponent) player.chat.get(0)).getStyle());
    }

    @Test
    void negativeAmountIsIgnored() {
        openWallet(5, 0);
        // A negative amount changes nothing and does not even get a chat reply.
        NelsonEconomyMod.PACKET_HANDLER.sendToServer(new WalletPacket(-50, false));
        assertEquals(5, balance("NelsonBalance"));
        assertTrue(player.chat.isEmpty());
    }

    @Test
    void withdrawalBiggerThanTheFreeInventoryDropsTheRest() {
        // Fills slots 1 to 35 with green tea so only slot 0 can take points.
        for (int i = 1; i < 36; i++) player.m_150109_().items.set(i, new ItemStack(NelsonEconomyMod.GREEN_TEA.get(), 16));
        openWallet(64, 0);
        // Set after openWallet, because its use() call writes the wallet into the main hand. Slot
        // 0 then holds 40 points, so of the 64 withdrawn 24 fit and 40 are dropped, giving 40 + 24
        // = 64 counted.
        player.m_150109_().items.set(0, new ItemStack(NelsonEconomyMod.NELSON_POINT.get(), 40));
        click("64 NP");
        assertEquals(64, count(NelsonEconomyMod.NELSON_POINT.get()));
        ItemEntity dropped = player.m_9236_().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(3)).get(0);
        assertEquals(40, dropped.m_32055_().m_41613_());
    }

    @Test
    void packetWithNoWalletOpenIsIgnored() {
        openWallet(50, 0);
        Minecraft.getInstance().setScreen(null);
        // Closes both the client screen and the server side before sending, so the packet arrives
        // with no wallet open.
        player.m_6915_();
        NelsonEconomyMod.PACKET_HANDLER.sendToServer(new WalletPacket(10, false));
        assertEquals(50, balance("NelsonBalance"));
    }

    @Test
    void premiumButtonsDrawFromThePremiumBalance() {
        openWallet(50, 8);
        // 8 − 5 = 3 premium points remain, and the Nelson balance is untouched.
        click("5 Prem");
        assertEquals(50, balance("NelsonBalance"));
        assertEquals(3, balance("PremiumNelsonBalance"));
        assertEquals(5, count(NelsonEconomyMod.PREMIUM_NELSON_POINT.get()));
    }
}
