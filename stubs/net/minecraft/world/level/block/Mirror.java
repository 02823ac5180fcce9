// Stand-in for net.minecraft.world.level.block.Mirror: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    /** no mirroring */
    NONE(null),
    /** flips north and south */
    LEFT_RIGHT(Direction.Axis.Z),
    /** flips east and west */
    FRONT_BACK(Direction.Axis.X);

    private final Direction.Axis flipped;

    Mirror(Direction.Axis flipped) {
        this.flipped = flipped;
    }

    /** getRotation: the turn that mirrors a block facing this way */
    public Rotation m_54846_(Direction facing) {
        return this.flipped != null && facing.m_122434_() == this.flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
