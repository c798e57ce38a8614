// Stand-in for Minecraft 1.20.1's MinecraftServer: the overworld, one more level per dimension file shipped, the player list, ticking.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public abstract class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this) {};

    @SuppressWarnings("unchecked")
    public MinecraftServer() {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        // Only dimension keys already interned, with a data file on the classpath, get a level;
        // the game builds levels from the loaded dimension registry.
        for (ResourceKey<?> key : ResourceKey.all()) {
            ResourceLocation id = key.location();
            if (key.registry().equals(Registries.f_256858_.location()) && key != Level.f_46428_
                    && MinecraftServer.class.getClassLoader().getResource("data/" + id.getNamespace() + "/dimension/" + id.getPath() + ".json") != null)
                levels.put((ResourceKey<Level>) key, new ServerLevel(this, (ResourceKey<Level>) key));
        }
    }

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }

    public Collection<ServerLevel> m_129785_() { return levels.values(); }

    public PlayerList m_6846_() { return playerList; }

    public void tick() {
        levels.values().forEach(Level::tick);
    }
}
