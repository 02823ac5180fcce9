// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;
    private final double minValue;
    private final double maxValue;

    protected Attribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    // getDefaultValue
    public double m_22082_() {
        return defaultValue;
    }

    // sanitizeValue: clamp into the attribute's range
    public double m_6740_(double value) {
        if (Double.isNaN(value)) {
            return minValue;
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    public String toString() {
        return descriptionId;
    }
}
