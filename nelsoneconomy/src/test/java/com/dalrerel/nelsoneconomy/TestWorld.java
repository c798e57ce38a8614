package com.dalrerel.nelsoneconomy;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/** Boots the mod once, then gives each test a fresh server with the local player at 0 64 0 in the overworld. */
abstract class TestWorld {
    protected MinecraftServer server;
    protected ServerLevel level;
    protected ServerPlayer player;

    /**
     * Loads the mod before building each server, so tests that do not extend this class still get
     * the registries.
     */
    static MinecraftServer server() {
        ModLoader.load(NelsonEconomyMod.class);
        return new MinecraftServer() {};
    }

    @BeforeEach
    void startWorld() {
        server = server();
        level = server.m_129783_();
        // Minecraft.getInstance() is shared by all tests, so a player or screen left by an earlier
        // test is cleared here.
        Minecraft.getInstance().player = null;
        Minecraft.getInstance().setScreen(null);
        player = server.m_6846_().join("Player");
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }
}
