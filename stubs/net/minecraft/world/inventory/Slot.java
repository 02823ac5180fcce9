// Stand-in for net.minecraft.world.inventory.Slot: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    // the position in the container this slot shows
    private final int slot;
    // container
    public final Container f_40218_;
    // index: the position in the menu's slot list
    public int f_40219_;
    // x, y on the screen
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    // getItem
    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    // hasItem
    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    // set
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    // setByPlayer
    public void m_269060_(ItemStack stack) {
        m_5852_(stack);
    }

    // setChanged
    public void m_6654_() {
        f_40218_.m_6596_();
    }

    // mayPlace
    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    // mayPickup
    public boolean m_8010_(Player player) {
        return true;
    }

    // getMaxStackSize
    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    // getMaxStackSize(ItemStack)
    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    // remove: takes up to amount items out of the slot
    public ItemStack m_6201_(int amount) {
        return f_40218_.m_7407_(slot, amount);
    }

    // onTake
    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    // onQuickCraft(new, old): reports how many items a shift-click moved out
    public void m_40234_(ItemStack newStack, ItemStack oldStack) {
        int moved = oldStack.m_41613_() - newStack.m_41613_();
        if (moved > 0) {
            m_7169_(oldStack, moved);
        }
    }

    // onQuickCraft(stack, amount): only result slots react to this
    protected void m_7169_(ItemStack stack, int amount) {
    }

    @Override
    public String toString() {
        return "Slot[" + f_40219_ + " -> " + slot + ": " + m_7993_() + "]";
    }
}
