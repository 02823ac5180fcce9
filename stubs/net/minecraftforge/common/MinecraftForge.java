// Stand-in for net.minecraftforge.common.MinecraftForge: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** Holds the FORGE (game) event bus. */
public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus("FORGE");
}
