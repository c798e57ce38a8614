// Stand-in for Minecraft 1.20.1's Screen: a titled set of widgets drawn in order.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable {
    protected final Component f_96539_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    protected void m_7856_() {}

    /**
     * One flat fill, whereas the game draws a vertical gradient when a world is loaded, or a dirt
     * texture otherwise.
     */
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : renderables) r.m_88315_(g, mouseX, mouseY, partialTick);
    }

    public void init(Minecraft mc, int width, int height) {
        children.clear();
        renderables.clear();
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = mc.font;
        m_7856_();
    }

    public List<GuiEventListener> children() { return children; }

}
