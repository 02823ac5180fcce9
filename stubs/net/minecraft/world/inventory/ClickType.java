// Stand-in for net.minecraft.world.inventory.ClickType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    SWAP,
    CLONE,
    THROW,
    QUICK_CRAFT,
    PICKUP_ALL;
}
