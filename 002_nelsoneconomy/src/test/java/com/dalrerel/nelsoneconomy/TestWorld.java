package com.dalrerel.nelsoneconomy;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/** Boots the mod once, then gives each test a fresh server with the local player at 0 64 0. */
final class TestWorld {
    static MinecraftServer server() {
        ModLoader.load(NelsonEconomyMod.class);
        return new MinecraftServer() {};
    }

    static ServerPlayer player(MinecraftServer server) {
        Minecraft.getInstance().player = null;
        Minecraft.getInstance().setScreen(null);
        return server.m_6846_().join("Player");
    }
}
