// Stand-in for net.minecraft.core.Registry: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A named set of values; MappedRegistry is the writable one. */
public interface Registry<T> extends Iterable<T> {
    /** key: this registry's own key */
    ResourceKey<? extends Registry<T>> m_123023_();

    /** getKey(value): null when the value is not registered */
    ResourceLocation m_7981_(T value);

    /** getResourceKey(value) */
    Optional<ResourceKey<T>> m_7854_(T value);

    /** get(ResourceLocation): null when absent */
    T m_7745_(ResourceLocation id);

    /** get(ResourceKey): null when absent */
    T m_6246_(ResourceKey<T> key);

    /** containsKey */
    boolean m_7804_(ResourceLocation id);

    /** keySet */
    Set<ResourceLocation> m_6566_();

    /** getHolder(ResourceKey) */
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    /** getHolderOrThrow */
    default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return this.m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.m_123023_() + ": " + key));
    }

    /** asLookup: this registry as a HolderGetter */
    default HolderGetter<T> m_255303_() {
        return this::m_203636_;
    }

    /** register(registry, name, value) */
    static <T> T m_122961_(Registry<? super T> registry, String name, T value) {
        return m_122965_(registry, new ResourceLocation(name), value);
    }

    /** register(registry, id, value) */
    @SuppressWarnings("unchecked")
    static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        ((MappedRegistry<V>) registry).register(ResourceKey.m_135785_(registry.m_123023_(), id), value);
        return value;
    }
}
