// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.fml.event.lifecycle;

/** Posted on the MOD bus after registration, on both sides. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
