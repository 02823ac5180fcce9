// Stand-in for net.minecraftforge.eventbus.api.EventPriority: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.eventbus.api;

/** Listener order on a bus: HIGHEST runs first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
