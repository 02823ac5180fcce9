// Stand-in for net.minecraft.core.MappedRegistry: a writable registry in insertion order.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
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
    public synchronized ResourceLocation m_7981_(T value) {
        Holder.Reference<T> h = this.byValue.get(value);
        return h == null ? null : h.m_205785_().m_135782_();
    }

    @Override
    public synchronized Optional<ResourceKey<T>> m_7854_(T value) {
        return Optional.ofNullable(this.byValue.get(value)).map(Holder.Reference::m_205785_);
    }

    @Override
    public synchronized T m_7745_(ResourceLocation id) {
        Holder.Reference<T> h = this.byLocation.get(id);
        return h == null ? null : h.m_203334_();
    }

    @Override
    public T m_6246_(ResourceKey<T> key) {
        return key == null ? null : this.m_7745_(key.m_135782_());
    }

    @Override
    public synchronized boolean m_7804_(ResourceLocation id) {
        return this.byLocation.containsKey(id);
    }

    @Override
    public synchronized Set<ResourceLocation> m_6566_() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(this.byLocation.keySet()));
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
