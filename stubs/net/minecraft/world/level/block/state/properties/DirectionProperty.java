// Stand-in for net.minecraft.world.level.block.state.properties.DirectionProperty: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    public DirectionProperty(String name, Collection<Direction> values) {
        super(name, values);
    }
}
