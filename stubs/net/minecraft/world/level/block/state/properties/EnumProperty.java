// Stand-in for net.minecraft.world.level.block.state.properties.EnumProperty: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    public EnumProperty(String name, Collection<T> values) {
        super(name, values);
    }
}
