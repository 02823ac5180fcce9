// Stand-in for net.minecraft.world.item.UseAnim: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW,
    SPEAR,
    CROSSBOW,
    SPYGLASS,
    TOOT_HORN,
    BRUSH;
}
