// Stand-in for net.minecraft.world.SimpleContainer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final int size;
    private final List<ItemStack> items;

    public SimpleContainer(int size) {
        this.size = size;
        this.items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(ItemStack.f_41583_);
        }
    }

    public SimpleContainer(ItemStack... stacks) {
        this(stacks.length);
        for (int i = 0; i < stacks.length; i++) {
            items.set(i, stacks[i]);
        }
    }

    @Override
    public int m_6643_() {
        return size;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < size ? items.get(slot) : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // A slot outside the container is ignored here. The game's container writes into its
        // fixed-size list and throws instead.
        if (slot < 0 || slot >= size) {
            return;
        }
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        items.set(slot, stack);
        m_6596_();
    }

    // stillValid
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
