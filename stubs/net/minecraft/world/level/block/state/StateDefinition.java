// Stand-in for net.minecraft.world.level.block.state.StateDefinition: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

/** Every combination of the owner's property values, one state object each. */
public class StateDefinition<O, S> {
    private final O owner;
    private final ImmutableList<S> states;
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties,
                            BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> property : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.m_6908_()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            }
            combos = next;
        }
        ImmutableList.Builder<S> all = ImmutableList.builder();
        for (Map<Property<?>, Comparable<?>> combo : combos) {
            ImmutableMap<Property<?>, Comparable<?>> values = ImmutableMap.copyOf(combo);
            S state = factory.apply(owner, values);
            this.byValues.put(values, state);
            all.add(state);
        }
        this.states = all.build();
    }

    /** any: the first state, each property at its first value */
    public S m_61090_() {
        return this.states.get(0);
    }

    /** getPossibleStates */
    public ImmutableList<S> m_61056_() {
        return this.states;
    }

    /** The state holding exactly these values (used by setValue). */
    S with(Map<Property<?>, Comparable<?>> values) {
        return this.byValues.get(values);
    }

    @Override
    public String toString() {
        return "StateDefinition{" + this.owner + "}";
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... properties) {
            for (Property<?> property : properties) {
                // Only a repeated name throws here; Minecraft also rejects a property with fewer
                // than two values or a badly formed name.
                if (this.properties.containsKey(property.m_61708_())) {
                    throw new IllegalArgumentException("Duplicate property " + property.m_61708_() + " in " + this.owner);
                }
                this.properties.put(property.m_61708_(), property);
            }
            return this;
        }

        /** create: builds the states with the factory (owner, values) -> state */
        public StateDefinition<O, S> m_61101_(BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory) {
            // Properties keep the order m_61104_ added them in, whereas Minecraft sorts them by
            // name, so the order of states in m_61056_ can differ.
            return new StateDefinition<>(this.owner, List.copyOf(this.properties.values()), factory);
        }
    }
}
