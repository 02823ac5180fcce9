// Stand-in for net.minecraft.world.entity.player.Inventory: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * The player's items: slots 0-35 (0-8 the hotbar), 36-39 the armour (feet to head), 40 the off hand.
 * The selected hotbar slot is the main hand.
 */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    // items, armor, offhand
    public final List<ItemStack> f_35974_ = Arrays.asList(filled(INVENTORY_SIZE));
    public final List<ItemStack> f_35975_ = Arrays.asList(filled(4));
    public final List<ItemStack> f_35976_ = Arrays.asList(filled(1));
    private final List<List<ItemStack>> compartments = List.of(this.f_35974_, this.f_35975_, this.f_35976_);
    // selected
    public int f_35977_;
    // player
    public final Player f_35978_;
    private int timesChanged;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    private static ItemStack[] filled(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
        return stacks;
    }

    // isHotbarSlot
    public static boolean m_36045_(int slot) {
        return slot >= 0 && slot < 9;
    }

    // getSelected
    public ItemStack m_36056_() {
        return m_36045_(this.f_35977_) ? this.f_35974_.get(this.f_35977_) : ItemStack.f_41583_;
    }

    // getFreeSlot
    public int m_36050_() {
        for (int i = 0; i < this.f_35974_.size(); ++i) {
            if (this.f_35974_.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    // getSlotWithRemainingSpace: the selected slot first, then the off hand, then the rest
    public int m_36062_(ItemStack stack) {
        if (this.canStack(this.m_8020_(this.f_35977_), stack)) {
            return this.f_35977_;
        }
        if (this.canStack(this.m_8020_(40), stack)) {
            return 40;
        }
        for (int i = 0; i < this.f_35974_.size(); ++i) {
            if (this.canStack(this.f_35974_.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    private boolean canStack(ItemStack existing, ItemStack stack) {
        return !existing.m_41619_() && ItemStack.m_150942_(existing, stack) && existing.m_41753_()
                && existing.m_41613_() < existing.m_41741_() && existing.m_41613_() < this.m_6893_();
    }

    // add: merges into matching stacks, then fills free slots; false when some of the stack is left over
    public boolean m_36054_(ItemStack stack) {
        return this.m_36040_(-1, stack);
    }

    // add(slot, stack)
    public boolean m_36040_(int slot, ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        // The real add branches on damaged stacks rather than non-stackable ones, and it gives
        // added stacks a pop time, which is never set here.
        if (slot == -1 && !stack.m_41753_()) {
            int free = this.m_36050_();
            if (free < 0) {
                return false;
            }
            this.f_35974_.set(free, stack.m_41777_());
            stack.m_41764_(0);
            this.m_6596_();
            return true;
        }
        while (!stack.m_41619_()) {
            int target = slot >= 0 ? slot : this.m_36062_(stack);
            if (target < 0) {
                target = this.m_36050_();
            }
            if (target < 0) {
                break;
            }
            ItemStack existing = this.m_8020_(target);
            if (existing.m_41619_()) {
                int moved = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), this.m_6893_()));
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(moved);
                this.m_6836_(target, placed);
                stack.m_41774_(moved);
            } else if (ItemStack.m_150942_(existing, stack)) {
                int room = Math.min(existing.m_41741_(), this.m_6893_()) - existing.m_41613_();
                if (room <= 0) {
                    break;
                }
                int moved = Math.min(room, stack.m_41613_());
                existing.m_41769_(moved);
                stack.m_41774_(moved);
            } else {
                break;
            }
            if (slot >= 0) {
                break;
            }
        }
        this.m_6596_();
        // In the real class, a creative player's stack that does not fit is emptied and the call
        // returns true. Here any leftover returns false.
        return stack.m_41619_();
    }

    // tick: each stack's inventoryTick
    public void m_36068_() {
        for (List<ItemStack> list : this.compartments) {
            for (int i = 0; i < list.size(); ++i) {
                ItemStack stack = list.get(i);
                if (!stack.m_41619_()) {
                    // The real tick passes selected == i for every compartment, while here only a
                    // main-list slot can be the selected one.
                    stack.m_41666_(this.f_35978_.m_9236_(), this.f_35978_, i, this.f_35977_ == i && list == this.f_35974_);
                }
            }
        }
    }

    private List<ItemStack> compartmentOf(int slot) {
        if (slot < 0) {
            return null;
        }
        for (List<ItemStack> list : this.compartments) {
            if (slot < list.size()) {
                return list;
            }
            slot -= list.size();
        }
        return null;
    }

    private int indexIn(int slot) {
        for (List<ItemStack> list : this.compartments) {
            if (slot < list.size()) {
                return slot;
            }
            slot -= list.size();
        }
        return -1;
    }

    // getContainerSize
    @Override
    public int m_6643_() {
        return this.f_35974_.size() + this.f_35975_.size() + this.f_35976_.size();
    }

    // getItem
    @Override
    public ItemStack m_8020_(int slot) {
        List<ItemStack> list = this.compartmentOf(slot);
        return list == null ? ItemStack.f_41583_ : list.get(this.indexIn(slot));
    }

    // setItem
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        List<ItemStack> list = this.compartmentOf(slot);
        if (list != null) {
            list.set(this.indexIn(slot), stack);
            this.m_6596_();
        }
    }

    // setChanged
    public void m_6596_() {
        ++this.timesChanged;
    }

    // stillValid
    public boolean m_6542_(Player player) {
        return !this.f_35978_.m_213877_() && player.m_20280_(this.f_35978_) <= 64.0D;
    }

    // clearContent
    public void m_6211_() {
        for (List<ItemStack> list : this.compartments) {
            for (int i = 0; i < list.size(); ++i) {
                list.set(i, ItemStack.f_41583_);
            }
        }
        this.m_6596_();
    }
}
