// Stand-in for net.minecraftforge.registries.ForgeRegistry: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A plain registry: insertion-ordered name -> value map with the reverse lookup. */
public class ForgeRegistry<T> implements IForgeRegistry<T> {
    private static final List<ForgeRegistry<?>> REGISTRIES = new ArrayList<>();
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();

    private final ResourceLocation name;
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    private ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    /** Makes a registry; key (may be null) is the vanilla registry key that DeferredRegister.create(key, modid) resolves to it. */
    static synchronized <T> ForgeRegistry<T> create(String name, ResourceKey<? extends Registry<T>> key) {
        ForgeRegistry<T> registry = new ForgeRegistry<>(new ResourceLocation("minecraft", name));
        REGISTRIES.add(registry);
        if (key != null) {
            BY_KEY.put(key, registry);
        }
        return registry;
    }

    /** The registry behind a vanilla registry key; an unknown key gets a new registry, fired after the known ones. */
    @SuppressWarnings("unchecked")
    static synchronized <T> ForgeRegistry<T> forKey(ResourceKey<? extends Registry<T>> key) {
        ForgeRegistries.init();
        ForgeRegistry<?> registry = BY_KEY.get(key);
        if (registry == null) {
            registry = new ForgeRegistry<T>(new ResourceLocation("minecraft", "registry_" + BY_KEY.size()));
            REGISTRIES.add(registry);
            BY_KEY.put(key, registry);
        }
        return (ForgeRegistry<T>) registry;
    }

    /** Every registry, in the order their RegisterEvents fire (vanilla's registry order: sounds, effects, blocks, entities, items ...). */
    public static synchronized List<ForgeRegistry<?>> getRegistries() {
        ForgeRegistries.init();
        return List.copyOf(REGISTRIES);
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public void register(String key, T value) {
        register(new ResourceLocation(key), value);
    }

    @Override
    public synchronized void register(ResourceLocation key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Can not register a null value into " + name + ": " + key);
        }
        if (byName.containsKey(key)) {
            throw new IllegalStateException("Duplicate registration of " + key + " in " + name);
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("The object " + value + " is already registered in " + name + " as " + byValue.get(value));
        }
        byName.put(key, value);
        byValue.put(value, key);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation key) {
        return byName.containsKey(key);
    }

    @Override
    public synchronized boolean containsValue(T value) {
        return byValue.containsKey(value);
    }

    @Override
    public synchronized T getValue(ResourceLocation key) {
        return byName.get(key);
    }

    @Override
    public synchronized ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byName.keySet()));
    }

    @Override
    public synchronized Collection<T> getValues() {
        return List.copyOf(byName.values());
    }

    @Override
    public Iterator<T> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "ForgeRegistry[" + name + ", " + byName.size() + " entries]";
    }
}
