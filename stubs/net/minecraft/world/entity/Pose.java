// Stand-in for net.minecraft.world.entity.Pose: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

public enum Pose {
    STANDING,
    FALL_FLYING,
    SLEEPING,
    SWIMMING,
    SPIN_ATTACK,
    CROUCHING,
    DYING;
}
