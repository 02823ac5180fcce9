// Stand-in for net.minecraft.world.entity.MoverType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

public enum MoverType {
    SELF,
    PLAYER,
    PISTON,
    SHULKER_BOX,
    SHULKER;
}
