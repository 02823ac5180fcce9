// Stand-in for net.minecraft.world.level.ItemLike: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    /** asItem */
    Item m_5456_();
}
