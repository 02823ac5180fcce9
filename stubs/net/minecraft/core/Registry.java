// Stand-in for net.minecraft.core.Registry: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

/** A named set of values; MappedRegistry is the writable one. */
public interface Registry<T> extends Iterable<T> {
    /** key: this registry's own key */
    ResourceKey<? extends Registry<T>> m_123023_();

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
}
