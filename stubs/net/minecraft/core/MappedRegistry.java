// Stand-in for net.minecraft.core.MappedRegistry: a writable registry in insertion order.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** register: adds value under key; a key or a value may be registered once only */
    public synchronized Holder.Reference<T> register(ResourceKey<T> key, T value) {
        // Unlike the game's MappedRegistry, this stub has no frozen state, so entries can be added
        // at any time and only these two duplicate checks guard registration.
        if (this.byLocation.containsKey(key.m_135782_())) {
            throw new IllegalStateException("Adding duplicate key '" + key + "' to registry " + this.key);
        }
        if (this.byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + this.key);
        }
        Holder.Reference<T> holder = new Holder.Reference<>(key, value);
        this.byLocation.put(key.m_135782_(), holder);
        this.byValue.put(value, holder);
        return holder;
    }

    @Override
    public ResourceKey<? extends Registry<T>> m_123023_() {
        return this.key;
    }

    @Override
    public synchronized Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        return Optional.ofNullable(this.byLocation.get(key.m_135782_()));
    }

    @Override
    public synchronized Iterator<T> iterator() {
        return this.byLocation.values().stream().map(Holder.Reference::m_203334_).toList().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + this.key + " (" + this.byLocation.size() + " entries)]";
    }
}
