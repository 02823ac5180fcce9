// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.fml.event.lifecycle;

/** Posted on the MOD bus after common setup, on the client only. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
