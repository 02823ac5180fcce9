// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> lockedFlags = new EnumMap<>(Goal.Flag.class);

    // addGoal: a lower priority number wins a flag
    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    // tick: stops goals that can no longer continue, starts usable goals whose flags are free or held by a
    // lower-priority interruptable goal, then ticks every running goal
    public void m_25373_() {
        for (Entry e : List.copyOf(entries)) {
            if (e.running && !e.goal.m_8045_()) {
                stopEntry(e);
            }
        }
        lockedFlags.values().removeIf(e -> !e.running);
        for (Entry e : List.copyOf(entries)) {
            if (e.running || !flagsAvailableFor(e)) {
                continue;
            }
            if (!e.goal.m_8036_()) {
                continue;
            }
            for (Goal.Flag flag : e.goal.m_7684_()) {
                Entry holder = lockedFlags.get(flag);
                if (holder != null && holder.running) {
                    stopEntry(holder);
                }
                lockedFlags.put(flag, e);
            }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : List.copyOf(entries)) {
            if (e.running) {
                e.goal.m_8037_();
            }
        }
    }

    private boolean flagsAvailableFor(Entry e) {
        for (Goal.Flag flag : e.goal.m_7684_()) {
            Entry holder = lockedFlags.get(flag);
            if (holder != null && holder.running && !(holder.goal.m_6767_() && e.priority < holder.priority)) {
                return false;
            }
        }
        return true;
    }

    private void stopEntry(Entry e) {
        e.running = false;
        e.goal.m_8041_();
        lockedFlags.values().removeIf(holder -> holder == e);
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
