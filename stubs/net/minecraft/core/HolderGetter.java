// Stand-in for net.minecraft.core.HolderGetter: looks up registry entries by key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
    /** get */
    Optional<Holder.Reference<T>> m_254926_(ResourceKey<T> key);
}
