// Stand-in for net.minecraft.tags.TagKey: the name of a tag of one registry's values (interned, so == compares them).
package net.minecraft.tags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Creation keeps every key in a plain map for good, whereas the game interns tag keys weakly.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<String, TagKey<?>> VALUES = new ConcurrentHashMap<>();

    /** create */
    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) VALUES.computeIfAbsent(registry.m_135782_() + " / " + location, k -> new TagKey<>(registry, location));
    }

    @Override
    public String toString() {
        return "TagKey[" + this.registry.m_135782_() + " / " + this.location + "]";
    }
}
