// Stand-in for Minecraft 1.20.1's GuiGraphics: paints onto a BufferedImage and keeps the strings it drew.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D g;
    private final List<String> strings = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        // Text is painted in an AWT monospaced 8-point font rather than Minecraft's glyphs, and no
        // pose transform is applied to any drawing.
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8));
    }

    public int m_280056_(Font font, @Nullable String s, int x, int y, int color, boolean shadow) {
        if (s == null) return 0;
        strings.add(s);
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        if (shadow) text(s, x + 1, y + 1, (argb & 0xFCFCFC) >> 2 | argb & 0xFF000000);
        text(s, x, y, argb);
        return x + font.m_92895_(s);
    }

    public int m_280614_(Font font, Component c, int x, int y, int color, boolean shadow) { return m_280056_(font, c.getString(), x, y, color, shadow); }

    private void text(String s, int x, int y, int argb) {
        g.setColor(new Color(argb, true));
        g.drawString(s, x, y + g.getFontMetrics().getAscent());
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void m_280637_(int x, int y, int w, int h, int argb) {
        m_280509_(x, y, x + w, y + 1, argb);
        m_280509_(x, y + h - 1, x + w, y + h, argb);
        m_280509_(x, y + 1, x + 1, y + h - 1, argb);
        m_280509_(x + w - 1, y + 1, x + w, y + h - 1, argb);
    }

    public List<String> strings() { return strings; }

    public BufferedImage image() { return image; }
}
