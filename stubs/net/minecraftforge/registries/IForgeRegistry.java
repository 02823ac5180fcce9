// Stand-in for net.minecraftforge.registries.IForgeRegistry: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A registry of named game objects (blocks, items, entity types ...). */
public interface IForgeRegistry<T> extends Iterable<T> {
    ResourceLocation getRegistryName();

    void register(String key, T value);

    void register(ResourceLocation key, T value);

    boolean containsKey(ResourceLocation key);

    boolean containsValue(T value);

    /** The value registered under key, or null when there is none. */
    T getValue(ResourceLocation key);

    /** The key the value was registered under, or null when it is not registered. */
    ResourceLocation getKey(T value);

    Set<ResourceLocation> getKeys();

    Collection<T> getValues();
}
