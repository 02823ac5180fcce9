// Stand-in for net.minecraft.world.effect.MobEffectCategory: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL;
}
