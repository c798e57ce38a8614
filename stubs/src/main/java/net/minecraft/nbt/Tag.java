// Stand-in for Minecraft 1.20.1's Tag: only what the host calls.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
