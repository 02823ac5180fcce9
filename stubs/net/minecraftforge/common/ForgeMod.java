// Stand-in for net.minecraftforge.common.ForgeMod: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Forge's own registry entries. */
public class ForgeMod {
    /** The downward acceleration a living entity gets each tick (default 0.08, -8 to 8); registered as forge:entity_gravity at class load. */
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = registerAttribute("entity_gravity",
            new Attribute("forge.entity_gravity", 0.08D, -8.0D, 8.0D) { });

    private static RegistryObject<Attribute> registerAttribute(String name, Attribute attribute) {
        ResourceLocation id = new ResourceLocation("forge", name);
        ForgeRegistries.ATTRIBUTES.register(id, attribute);
        return RegistryObject.create(id, ForgeRegistries.ATTRIBUTES);
    }
}
