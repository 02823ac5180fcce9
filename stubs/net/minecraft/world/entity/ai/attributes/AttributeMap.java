// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    // getInstance: the entity's instance of the attribute, made on first use from the supplier; null if not supplied
    public AttributeInstance m_22146_(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null) {
            // Unlike Minecraft, no dirty callback is attached for syncing.
            instance = supplier.m_22250_(attribute);
            if (instance != null) {
                instances.put(attribute, instance);
            }
        }
        return instance;
    }

    /** The instances made so far: the host sends their base values to the client, as the attribute update packet does. */
    public Collection<AttributeInstance> instances() {
        return instances.values();
    }

}
