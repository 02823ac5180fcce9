// Stand-in for net.minecraft.world.MenuProvider: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    // getDisplayName: the title of the opened screen
    Component m_5446_();

    // createMenu
    AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player);
}
