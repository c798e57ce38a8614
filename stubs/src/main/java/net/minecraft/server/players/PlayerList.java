// Stand-in for Minecraft 1.20.1's PlayerList: the players, packets to all, respawn after death (posting PlayerEvent.Clone; persistent data is not copied).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public void m_11268_(Packet<?> packet) {
        players.forEach(player -> player.packets.add(packet));
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = spawn(name);
        if (Minecraft.getInstance().player == null) Minecraft.getInstance().player = player;
        return player;
    }

    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
        players.remove(old);
        old.m_9236_().removeEntity(old);
        // The new player starts at 0, 64, 0 in the overworld, keeping only the name; the game uses
        // the respawn point and copies state.
        ServerPlayer player = spawn(old.getScoreboardName());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
        if (Minecraft.getInstance().player == old) Minecraft.getInstance().player = player;
        return player;
    }

    private ServerPlayer spawn(String name) {
        ServerLevel overworld = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, overworld, name);
        player.m_6034_(0, 64, 0);
        players.add(player);
        overworld.m_7967_(player);
        return player;
    }
}
