// Stand-in for net.minecraftforge.common.capabilities.CapabilityManager: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds one Capability per type name. */
public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    static synchronized <T> Capability<T> get(String typeName) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(typeName, Capability::new);
    }

    static <T> Capability<T> get(Class<T> type) {
        return get(type.getName());
    }

    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return get(type.getType());
    }
}
