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
        if (slot < 0 || slot >= size) {
            return;
        }
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        items.set(slot, stack);
        m_6596_();
    }

    // addItem: merges into matching stacks, then fills empty slots; returns what did not fit
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < size && !rest.m_41619_(); i++) {
            ItemStack there = items.get(i);
            if (!there.m_41619_() && ItemStack.m_150942_(there, rest)) {
                int room = Math.min(m_6893_(), there.m_41741_()) - there.m_41613_();
                int moved = Math.min(room, rest.m_41613_());
                if (moved > 0) {
                    there.m_41769_(moved);
                    rest.m_41774_(moved);
                    m_6596_();
                }
            }
        }
        for (int i = 0; i < size && !rest.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, rest.m_41620_(Math.min(m_6893_(), rest.m_41741_())));
                m_6596_();
            }
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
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
