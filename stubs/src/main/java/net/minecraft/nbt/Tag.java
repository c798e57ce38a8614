// Stand-in for Minecraft 1.20.1's Tag (type only).
package net.minecraft.nbt;

public interface Tag {}
