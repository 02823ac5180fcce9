// Stand-in for net.minecraft.world.entity.HumanoidArm: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT,
    RIGHT;
}
