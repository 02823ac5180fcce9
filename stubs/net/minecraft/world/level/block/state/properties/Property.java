// Stand-in for net.minecraft.world.level.block.state.properties.Property: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, Collection<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    /** getName */
    public String m_61708_() {
        return this.name;
    }

    /** getPossibleValues */
    public Collection<T> m_6908_() {
        return this.values;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{name=" + this.name + ", values=" + this.values + "}";
    }
}
