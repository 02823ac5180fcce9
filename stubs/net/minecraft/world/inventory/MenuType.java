// Stand-in for net.minecraft.world.inventory.MenuType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuType.MenuSupplier<T> constructor;

    public MenuType(MenuType.MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    // create: the client builds its copy of a menu the server opened
    public T m_39985_(int containerId, Inventory playerInventory) {
        return constructor.m_39994_(containerId, playerInventory);
    }

    // the factory this type was made with (Forge's extra-data factory is one of these)
    public MenuType.MenuSupplier<T> getConstructor() {
        return constructor;
    }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        // create
        T m_39994_(int containerId, Inventory playerInventory);
    }
}
