// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    /**
     * This stub's constructor has no dirty callback, unlike the game's, which also takes a
     * consumer. So base-value and modifier changes here are never reported to an attribute map.
     */
    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    // getAttribute
    public Attribute m_22099_() {
        return attribute;
    }

    // getBaseValue
    public double m_22115_() {
        return baseValue;
    }

    // setBaseValue
    public void m_22100_(double value) {
        baseValue = value;
    }

    // addTransientModifier
    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.m_22209_())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.m_22209_(), modifier);
    }

    // removeModifier (by modifier)
    public void m_22130_(AttributeModifier modifier) {
        m_22120_(modifier.m_22209_());
    }

    // removeModifier (by id)
    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    // getValue: base + additions, then multiply-base, then multiply-total, clamped to the attribute's range
    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION) {
                value += m.m_22218_();
            }
        }
        double result = value;
        for (AttributeModifier m : modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) {
                result += value * m.m_22218_();
            }
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                result *= 1.0D + m.m_22218_();
            }
        }
        return attribute.m_6740_(result);
    }
}
