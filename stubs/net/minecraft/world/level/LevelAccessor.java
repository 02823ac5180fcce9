// Stand-in for net.minecraft.world.level.LevelAccessor: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
}
