// Stand-in for net.minecraft.util.LazyLoadedValue: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.util;

import java.util.function.Supplier;

public class LazyLoadedValue<T> {
    private Supplier<T> factory;
    private T value;

    public LazyLoadedValue(Supplier<T> factory) {
        this.factory = factory;
    }

    /** get: computes the value on the first call and keeps it */
    public T m_13971_() {
        Supplier<T> f = this.factory;
        if (f != null) {
            this.value = f.get();
            this.factory = null;
        }
        return this.value;
    }
}
