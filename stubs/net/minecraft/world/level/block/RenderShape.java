// Stand-in for net.minecraft.world.level.block.RenderShape: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL;
}
