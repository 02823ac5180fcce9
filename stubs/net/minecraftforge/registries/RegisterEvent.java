// Stand-in for net.minecraftforge.registries.RegisterEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

/** Posted on the MOD bus once per registry; each DeferredRegister of that registry then registers its entries. */
public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    /**
     * Forge adds register() and getRegistryKey(); absent here.
     */
    public ForgeRegistry<?> getForgeRegistry() {
        return registry;
    }

    public ResourceLocation getRegistryName() {
        return registry.getRegistryName();
    }

    /** Posts one RegisterEvent per registry in ForgeRegistry.getRegistries() order (blocks before items). */
    public static void postAll(IEventBus modBus) {
        for (ForgeRegistry<?> registry : ForgeRegistry.getRegistries()) {
            modBus.post(new RegisterEvent(registry));
        }
    }
}
