// Stand-in for net.minecraftforge.common.extensions.IForgeMenuType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common.extensions;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

/** Forge's additions to MenuType: menu types whose client menus are built from extra data (see NetworkHooks.openScreen). */
public interface IForgeMenuType<T extends AbstractContainerMenu> {
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>(factory);
    }
}
