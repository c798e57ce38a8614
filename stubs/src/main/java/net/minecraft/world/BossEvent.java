// Stand-in for Minecraft 1.20.1's BossEvent: a boss bar's name, colour, style and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component name;
    protected BossBarColor color;
    protected BossBarOverlay overlay;
    protected float progress = 1.0F;
    protected boolean darkenScreen;

    /**
     * Takes no id in this stub, unlike Minecraft, whose constructor also takes a UUID that
     * ServerBossEvent fills with a random one.
     */
    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public Component getName() { return name; }

    public BossBarColor getColor() { return color; }

    public float getProgress() { return progress; }

    public void m_6456_(Component name) { this.name = name; }

    public void m_6451_(BossBarColor color) { this.color = color; }

    public void m_142711_(float progress) { this.progress = progress; }

    public BossEvent m_7003_(boolean darken) {
        this.darkenScreen = darken;
        return this;
    }

    @Override
    public String toString() { return String.format("%s [%s, %.0f%%]", name.getString(), color, progress * 100); }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
