// Stand-in for net.minecraft.client.gui.screens.MenuScreens: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.gui.screens;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.MerchantMenu;

public class MenuScreens {
    // SCREENS: the screen constructor of each menu type
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> f_96196_ = new ConcurrentHashMap<>();

    static {
        m_96206_(MerchantMenu.MERCHANT, MerchantScreen::new);
    }

    // register(type, constructor)
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        if (f_96196_.putIfAbsent(type, constructor) != null) {
            throw new IllegalStateException("Duplicate registration for " + type);
        }
    }

    // getConstructor(type)
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> ScreenConstructor<T, ?> m_96199_(MenuType<T> type) {
        return (ScreenConstructor<T, ?>) f_96196_.get(type);
    }

    /** Opens the screen registered for the menu's type (what the client does when the server opens a menu). */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> boolean open(T menu, Minecraft minecraft, Component title) {
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) f_96196_.get(menu.m_6772_());
        if (constructor == null) {
            System.out.println("[screen] no screen registered for " + menu.m_6772_());
            return false;
        }
        Screen screen = constructor.m_96214_(menu, minecraft.f_91074_.m_150109_(), title);
        minecraft.m_91152_(screen);
        return true;
    }

    @FunctionalInterface
    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        // create(menu, playerInventory, title)
        U m_96214_(M menu, Inventory playerInventory, Component title);
    }
}
