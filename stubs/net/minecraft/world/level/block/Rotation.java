// Stand-in for net.minecraft.world.level.block.Rotation: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE(0), CLOCKWISE_90(1), CLOCKWISE_180(2), COUNTERCLOCKWISE_90(3);

    private final int quarterTurns;

    Rotation(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    /** rotate: a horizontal direction turned clockwise; up and down stay */
    public Direction m_55954_(Direction direction) {
        if (direction == Direction.UP || direction == Direction.DOWN) {
            return direction;
        }
        for (int i = 0; i < this.quarterTurns; i++) {
            direction = direction.m_122427_();
        }
        return direction;
    }
}
