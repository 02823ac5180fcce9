// Stand-in for net.minecraft.world.level.pathfinder.BlockPathTypes: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.pathfinder;

/** Kinds of ground a mob's path crosses, with the default cost of each (-1: never). */
public enum BlockPathTypes {
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), FENCE(-1.0F), WATER(8.0F), WATER_BORDER(8.0F),
    DANGER_FIRE(8.0F), COCOA(0.0F);

    private final float malus;

    BlockPathTypes(float malus) {
        this.malus = malus;
    }
}
