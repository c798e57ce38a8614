// Stand-in for Minecraft 1.20.1's ServerPlayer: game mode, chat and packets received, boss bars seen, menu sync each tick.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final List<Component> chat = new ArrayList<>();
    public final List<Packet<?>> packets = new ArrayList<>();
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    public boolean m_143403_(GameType gameMode) {
        // Always reports a change, even to the current mode; the game returns false when the mode
        // is unchanged.
        this.gameMode = gameMode;
        return true;
    }

    @Override
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }

    @Override
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }

    @Override
    public void m_213846_(Component message) { chat.add(message); }

    public void m_6915_() {
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        f_36096_.m_38946_();
    }
}
