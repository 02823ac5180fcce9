// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeModifier: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    // getId
    public UUID m_22209_() {
        return id;
    }

    // getOperation
    public Operation m_22217_() {
        return operation;
    }

    // getAmount
    public double m_22218_() {
        return amount;
    }

    @Override
    public boolean equals(Object o) {
        // Unlike the game's class, which tests for the same class and compares ids with
        // Objects.equals, this lets subclasses match and throws on a null id.
        return o instanceof AttributeModifier other && other.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "AttributeModifier{" + name + " " + operation + " " + amount + " id=" + id + "}";
    }

    public enum Operation {
        ADDITION,
        MULTIPLY_BASE,
        MULTIPLY_TOTAL;
    }
}
