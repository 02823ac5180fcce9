// Stand-in for net.minecraft.world.Container: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    // getContainerSize
    int m_6643_();

    // getItem
    ItemStack m_8020_(int slot);

    // setItem
    void m_6836_(int slot, ItemStack stack);

    // isEmpty
    default boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    // removeItem: takes up to count items out of the slot
    default ItemStack m_7407_(int slot, int count) {
        if (slot < 0 || slot >= m_6643_() || count <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = stack.m_41620_(count);
        if (stack.m_41619_()) {
            m_6836_(slot, ItemStack.f_41583_);
        }
        // setChanged is empty by default here; Minecraft makes each container implement it.
        m_6596_();
        return taken;
    }

    // getMaxStackSize
    default int m_6893_() {
        return 64;
    }

    // setChanged: nothing listens to a plain container
    default void m_6596_() {
    }

    // clearContent
    default void m_6211_() {
        for (int i = 0; i < m_6643_(); i++) {
            m_6836_(i, ItemStack.f_41583_);
        }
    }
}
