// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeSupplier: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Collections.unmodifiableMap(new LinkedHashMap<>(baseValues));
    }

    // builder
    public static Builder m_22244_() {
        return new Builder();
    }

    // createInstance: a fresh instance holding the supplied base value, or null when the attribute is not supplied
    public AttributeInstance m_22250_(Attribute attribute) {
        Double value = baseValues.get(attribute);
        if (value == null) {
            return null;
        }
        AttributeInstance instance = new AttributeInstance(attribute);
        instance.m_22100_(value);
        return instance;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        private boolean built;

        // add (with the attribute's default value)
        public Builder m_22266_(Attribute attribute) {
            return m_22268_(attribute, attribute.m_22082_());
        }

        // add
        public Builder m_22268_(Attribute attribute, double value) {
            if (built) {
                throw new UnsupportedOperationException("Tried to change value for default attribute instance after build");
            }
            values.put(attribute, value);
            return this;
        }

        // build
        public AttributeSupplier m_22265_() {
            built = true;
            return new AttributeSupplier(values);
        }
    }
}
