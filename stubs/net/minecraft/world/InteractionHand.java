// Stand-in for net.minecraft.world.InteractionHand: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND;
}
