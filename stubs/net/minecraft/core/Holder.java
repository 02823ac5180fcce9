// Stand-in for net.minecraft.core.Holder: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

/** A reference to a value, with the registry key it was registered under when it has one. */
public interface Holder<T> {
    /** value */
    T m_203334_();

    /** unwrapKey */
    Optional<ResourceKey<T>> m_203543_();

    /** is(ResourceKey) */
    default boolean m_203565_(ResourceKey<T> key) {
        return this.m_203543_().map(k -> k == key).orElse(false);
    }

    /** direct: a holder of a value with no key */
    static <T> Holder<T> m_205709_(T value) {
        return new Direct<>(value);
    }

    class Direct<T> implements Holder<T> {
        private final T value;

        public Direct(T value) {
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return this.value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.empty();
        }

        @Override
        public String toString() {
            return "Direct{" + this.value + "}";
        }
    }

    /** A holder of a registry entry: its key and its value. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return this.value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.of(this.key);
        }

        @Override
        public String toString() {
            return "Reference{" + this.key + "=" + this.value + "}";
        }
    }
}
