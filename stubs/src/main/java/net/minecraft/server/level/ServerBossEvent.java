// Stand-in for Minecraft 1.20.1's ServerBossEvent: a boss bar; each player keeps the bars it sees.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) {
        player.bossBars.add(this);
    }

    public void m_6539_(ServerPlayer player) {
        player.bossBars.remove(this);
    }

}
