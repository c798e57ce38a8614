package com.dalrerel.nelsoneconomy;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The physical Interface the player sees.
 * Renders the custom buttons, text, and background panels.
 */
public class WalletScreen extends AbstractContainerScreen<WalletMenu> {

    public WalletScreen(WalletMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        
        // Panel is 240 by 185 pixels; all placement below is measured from its centred corner.
        this.f_97726_ = 240;
        this.f_97727_ = 185;
        
        // Move the vanilla title and inventory labels far off the canvas.
        this.f_97729_ = 10000;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Centres the panel: a 400-wide screen gives x = (400 - 240) / 2 = 80. m_7286_ repeats
        // this sum so the buttons and the panels line up.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // --- Normal Points Row ---
        int btnW = 48;
        int btnH = 20;
        // Buttons start 54 pixels apart (48 wide, 6 gap): 16, 70, 124, 178. The last ends at 226,
        // leaving 14 pixels inside the 240 width. This row (y+55 to y+75) sits inside the Nelson
        // Points box (y+30 to y+88).
        this.m_142416_(Button.m_253074_(Component.m_237113_("1 NP"), (b) -> clickButton(1, false)).m_252794_(x + 16, y + 55).m_253046_(btnW, btnH).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("10 NP"), (b) -> clickButton(10, false)).m_252794_(x + 70, y + 55).m_253046_(btnW, btnH).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("32 NP"), (b) -> clickButton(32, false)).m_252794_(x + 124, y + 55).m_253046_(btnW, btnH).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("64 NP"), (b) -> clickButton(64, false)).m_252794_(x + 178, y + 55).m_253046_(btnW, btnH).m_253136_());
        
        // --- Premium Points Row ---
        this.m_142416_(Button.m_253074_(Component.m_237113_("1 Prem"), (b) -> clickButton(1, true)).m_252794_(x + 16, y + 130).m_253046_(btnW, btnH).m_253136_());
        // The premium row (y+130 to y+150) sits inside the premium box (y+105 to y+163).
        this.m_142416_(Button.m_253074_(Component.m_237113_("5 Prem"), (b) -> clickButton(5, true)).m_252794_(x + 70, y + 130).m_253046_(btnW, btnH).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("10 Prem"), (b) -> clickButton(10, true)).m_252794_(x + 124, y + 130).m_253046_(btnW, btnH).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("32 Prem"), (b) -> clickButton(32, true)).m_252794_(x + 178, y + 130).m_253046_(btnW, btnH).m_253136_());
    }

    /**
     * The client only asks. The server checks the amount and the balance, so nothing changes here.
     */
    private void clickButton(int amount, boolean isPremium) {
        // Player clicked, ask the server to subtract $ from their account and give items
        NelsonEconomyMod.PACKET_HANDLER.sendToServer(new WalletPacket(amount, isPremium));
    }

    // Draw the dimmed background, then the screen itself, then tooltips
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: the background goes first, then the screen, and tooltips last so they
        // draw on top.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    // Override the vanilla label renderer so it doesn't overlap with our custom boxes.
    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Leave empty. We draw our titles within renderBg.
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // What the GUI looks like (dark panels, fonts)
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Main dark mode background
        graphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFF222222);
        // The -1 and +2 offsets put this one pixel outside the panel on every side.
        graphics.m_280637_(x - 1, y - 1, this.f_97726_ + 2, this.f_97727_ + 2, 0xFFAAAAAA);
        graphics.m_280637_(x, y, this.f_97726_, this.f_97727_, 0xFF555555);

        // Title (Top Center)
        int titleW = this.f_96547_.m_92852_(this.f_96539_);
        // Centred: x + (240 - titleW) / 2.
        graphics.m_280614_(this.f_96547_, this.f_96539_, x + (this.f_97726_ - titleW) / 2, y + 12, 0xFFFFFF, false);
        
        // NP Box (Top Row)
        int npBoxY = y + 30;
        graphics.m_280509_(x + 10, npBoxY, x + this.f_97726_ - 10, npBoxY + 58, 0xFF151515);
        graphics.m_280637_(x + 10, npBoxY, this.f_97726_ - 20, 58, 0xFF333333);
        
        int balance = this.f_97732_.getBalance();
        String npString = "Nelson Points: " + balance;
        int npWidth = this.f_96547_.m_92895_(npString);
        graphics.m_280056_(this.f_96547_, npString, x + (this.f_97726_ - npWidth) / 2, npBoxY + 8, 0x55FF55, false);

        // Premium Box (Bottom Row)
        int premBoxY = y + 105;
        graphics.m_280509_(x + 10, premBoxY, x + this.f_97726_ - 10, premBoxY + 58, 0xFF151515);
        graphics.m_280637_(x + 10, premBoxY, this.f_97726_ - 20, 58, 0xFF333333);
        
        int premiumBalance = this.f_97732_.getPremiumBalance();
        String premString = "Premium Points: " + premiumBalance;
        int premWidth = this.f_96547_.m_92895_(premString);
        graphics.m_280056_(this.f_96547_, premString, x + (this.f_97726_ - premWidth) / 2, premBoxY + 8, 0xFFAA00, false);
    }
}
