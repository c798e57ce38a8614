// Stand-in for Minecraft 1.20.1's GoalSelector: stops goals that can't go on or use a disabled flag, starts usable goals whose flags are enabled and free (or held by a lower priority), ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Wrapped(priority, goal));
        // Keeps goals sorted by priority, so lower numbers are checked first, unlike Minecraft,
        // which keeps insertion order in a linked set that does not add a repeated goal twice.
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void m_25373_() {
        for (Wrapped w : goals) if (w.running && (!w.goal.m_8045_() || !Collections.disjoint(w.goal.m_7684_(), disabledFlags))) stop(w);
        for (Wrapped w : goals) {
            if (w.running || !flagsFree(w) || !w.goal.m_8036_()) continue;
            for (Goal.Flag flag : w.goal.m_7684_()) {
                Wrapped holder = lockedFlags.put(flag, w);
                if (holder != null && holder.running) stop(holder);
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (Wrapped w : goals) if (w.running) w.goal.m_8037_();
    }

    public void m_25360_(Goal.Flag flag, boolean enabled) {
        if (enabled) disabledFlags.remove(flag);
        else disabledFlags.add(flag);
    }

    private boolean flagsFree(Wrapped w) {
        for (Goal.Flag flag : w.goal.m_7684_()) {
            if (disabledFlags.contains(flag)) return false;
            Wrapped holder = lockedFlags.get(flag);
            if (holder != null && holder.running && (holder.priority <= w.priority || !holder.goal.m_6767_())) return false;
        }
        return true;
    }

    private void stop(Wrapped w) {
        w.running = false;
        w.goal.m_8041_();
        lockedFlags.values().removeIf(holder -> holder == w);
    }
}
