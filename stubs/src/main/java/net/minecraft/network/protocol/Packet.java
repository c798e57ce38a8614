// Stand-in for Minecraft 1.20.1's Packet: something the server sends a player.
package net.minecraft.network.protocol;

public interface Packet<T> {}
