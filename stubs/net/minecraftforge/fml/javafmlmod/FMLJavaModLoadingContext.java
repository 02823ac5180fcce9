// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** The loading context of the one Java mod: it hands out the MOD event bus. */
public class FMLJavaModLoadingContext {
    /**
     * Shared by all; Forge's is per mod.
     */
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

    private final IEventBus modEventBus = new EventBus("MOD");

    private FMLJavaModLoadingContext() {
    }

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
