// Stand-in for Minecraft 1.20.1's NarratableEntry: type only.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
