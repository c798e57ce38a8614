// Stand-in for Minecraft 1.20.1's ServerLevel: day time, particles counted, POI manager, entities seen by nearby players.
package net.minecraft.server.level;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public static final double TRACKING_RANGE = 128.0;
    private final MinecraftServer server;
    private final PoiManager poiManager = new PoiManager(this);
    public final Map<String, Integer> particles = new TreeMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    public PoiManager m_8904_() { return poiManager; }

    public void m_8615_(long time) { this.dayTime = time; }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(type.toString(), count, Integer::sum);
        // Counts every player in the level; the game counts only those it sent the packet to,
        // within 32 blocks unless forced.
        return players().size();
    }

    @Override
    public boolean m_7967_(Entity entity) {
        boolean added = super.m_7967_(entity);
        updateTracking(entity, players());
        return added;
    }

    @Override
    public void tick() {
        super.tick();
        List<ServerPlayer> players = players();
        for (Entity entity : List.copyOf(entities)) updateTracking(entity, players);
    }

    private void updateTracking(Entity entity, List<ServerPlayer> players) {
        for (ServerPlayer player : players) {
            // One fixed 128-block radius for every entity, while the game's range depends on
            // entity type and view distance.
            boolean inView = entity != player && entity.m_20280_(player) <= TRACKING_RANGE * TRACKING_RANGE;
            if (inView && entity.seenBy.add(player)) entity.m_6457_(player);
            else if (!inView && entity.seenBy.remove(player)) entity.m_6452_(player);
        }
        for (ServerPlayer gone : List.copyOf(entity.seenBy)) if (!players.contains(gone) && entity.seenBy.remove(gone)) entity.m_6452_(gone);
    }
}
