// Stand-in for Minecraft 1.20.1's AbstractButton: a grey box with its label centred.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public abstract void m_5691_();

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.getInstance().font;
        g.m_280509_(x, y, x + width, y + height, 0xFF6F6F6F);
        g.m_280637_(x, y, width, height, 0xFF000000);
        g.m_280614_(font, message, x + (width - font.m_92852_(message)) / 2, y + (height - 8) / 2, 0xFFFFFF, true);
    }
}
