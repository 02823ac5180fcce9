// Stand-in for net.minecraft.core.Direction: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core;

import java.util.function.Predicate;
import net.minecraft.util.StringRepresentable;

/** The six block faces, each with its unit step and axis. */
public enum Direction implements StringRepresentable {
    DOWN(1, "down", Axis.Y, 0, -1, 0),
    UP(0, "up", Axis.Y, 0, 1, 0),
    NORTH(3, "north", Axis.Z, 0, 0, -1),
    SOUTH(2, "south", Axis.Z, 0, 0, 1),
    WEST(5, "west", Axis.X, -1, 0, 0),
    EAST(4, "east", Axis.X, 1, 0, 0);

    private final int oppositeIndex;
    private final String name;
    private final Axis axis;
    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int oppositeIndex, String name, Axis axis, int stepX, int stepY, int stepZ) {
        this.oppositeIndex = oppositeIndex;
        this.name = name;
        this.axis = axis;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    /** getOpposite */
    public Direction m_122424_() {
        return values()[this.oppositeIndex];
    }

    /** getClockWise (seen from above) */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /** getCounterClockWise (seen from above) */
    public Direction m_122428_() {
        return switch (this) {
            case NORTH -> WEST;
            case WEST -> SOUTH;
            case SOUTH -> EAST;
            case EAST -> NORTH;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    /** getStepX */
    public int m_122429_() {
        return this.stepX;
    }

    /** getStepY */
    public int m_122430_() {
        return this.stepY;
    }

    /** getStepZ */
    public int m_122431_() {
        return this.stepZ;
    }

    /** getAxis */
    public Axis m_122434_() {
        return this.axis;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"),
        Y("y"),
        Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        @Override
        public boolean test(Direction d) {
            return d != null && d.m_122434_() == this;
        }

        @Override
        public String m_7912_() {
            return this.name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
