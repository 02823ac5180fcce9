// Stand-in for net.minecraft.world.entity.PathfinderMob: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Minecraft's walk-target methods are absent here.
 */
public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

}
