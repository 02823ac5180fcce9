// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    // slots
    public final List<Slot> f_38839_ = new ArrayList<>();
    // containerId
    public final int f_38840_;
    @Nullable
    private final MenuType<?> menuType;
    // what each slot held at the last broadcastChanges
    private final List<ItemStack> lastSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    // getType
    public MenuType<?> m_6772_() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    // stillValid
    public abstract boolean m_6875_(Player player);

    // quickMoveStack: a shift-click on the slot; returns what was moved, or empty when nothing moved
    public abstract ItemStack m_7648_(Player player, int index);

    // clickMenuButton: the screen's button id pressed, sent to the server's menu; whether it did anything
    public boolean m_6366_(Player player, int id) {
        return false;
    }

    // addSlot
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        lastSlots.add(ItemStack.f_41583_);
        return slot;
    }

    // getSlot
    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    // getCarried: the stack held on the mouse cursor
    public ItemStack m_142621_() {
        return carried;
    }

    // setCarried
    public void m_142503_(ItemStack stack) {
        this.carried = stack;
    }

    // broadcastChanges: records each slot that changed since the last call
    public void m_38946_() {
        // Changes are only remembered in lastSlots here. Unlike Minecraft, no listener is told,
        // nothing is sent to the client, and data slots and the carried stack are not checked.
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack now = f_38839_.get(i).m_7993_();
            if (!ItemStack.m_41728_(lastSlots.get(i), now)) {
                lastSlots.set(i, now.m_41777_());
            }
        }
    }

    // removed: the menu closed, the carried stack goes back to the player
    public void m_6877_(Player player) {
        if (!carried.m_41619_()) {
            if (!player.m_36356_(carried)) {
                player.m_36176_(carried, false);
            }
            carried = ItemStack.f_41583_;
        }
    }

    // moveItemStackTo: merges the stack into slots [start, end), then fills empty ones; true if anything moved
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                if (!there.m_41619_() && ItemStack.m_150942_(stack, there)) {
                    int max = slot.m_5866_(stack);
                    int total = there.m_41613_() + stack.m_41613_();
                    if (total <= max) {
                        stack.m_41764_(0);
                        there.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (there.m_41613_() < max) {
                        stack.m_41774_(max - there.m_41613_());
                        there.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (!slot.m_7993_().m_41619_() || !slot.m_5857_(stack)) {
                    continue;
                }
                int max = slot.m_5866_(stack);
                slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), max)));
                moved = true;
                break;
            }
        }
        return moved;
    }

    // clicked: a click on slot slotId (-999 is outside the window) with mouse button or hotbar key
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Only pickup, shift-click, swap, clone, throw and pick-all are handled. Any other click
        // type, such as dragging the carried stack over slots, changes nothing here, while
        // Minecraft spreads the stack across the dragged slots.
        if (clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) {
            if (button != 0 && button != 1) {
                return;
            }
            if (slotId == -999) {
                if (!carried.m_41619_()) {
                    ItemStack dropped = button == 0 ? carried : carried.m_41620_(1);
                    if (button == 0) {
                        carried = ItemStack.f_41583_;
                    }
                    player.m_36176_(dropped, true);
                }
            } else if (slotId >= 0 && clickType == ClickType.QUICK_MOVE) {
                Slot slot = f_38839_.get(slotId);
                if (!slot.m_8010_(player)) {
                    return;
                }
                ItemStack moved = m_7648_(player, slotId);
                while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) {
                    moved = m_7648_(player, slotId);
                }
            } else if (slotId >= 0) {
                pickup(f_38839_.get(slotId), button, player);
            }
        } else if (clickType == ClickType.SWAP && slotId >= 0) {
            swapWithHotbar(f_38839_.get(slotId), button, player);
        } else if (clickType == ClickType.CLONE && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            if (player.m_150110_().f_35937_ && carried.m_41619_() && slot.m_6657_()) {
                carried = slot.m_7993_().m_255036_(slot.m_7993_().m_41741_());
            }
        } else if (clickType == ClickType.THROW && slotId >= 0 && carried.m_41619_()) {
            Slot slot = f_38839_.get(slotId);
            if (slot.m_6657_() && slot.m_8010_(player)) {
                ItemStack thrown = slot.m_6201_(button == 0 ? 1 : slot.m_7993_().m_41613_());
                slot.m_142406_(player, thrown);
                player.m_36176_(thrown, true);
            }
        } else if (clickType == ClickType.PICKUP_ALL && slotId >= 0) {
            Slot clicked = f_38839_.get(slotId);
            if (!carried.m_41619_() && (!clicked.m_6657_() || !clicked.m_8010_(player))) {
                // Gathering here is one forward pass over every slot. Minecraft makes two passes,
                // skipping full stacks in the first, scans from the last slot on a right click,
                // and also asks each slot whether pick-all may take from it.
                for (int i = 0; i < f_38839_.size() && carried.m_41613_() < carried.m_41741_(); i++) {
                    Slot slot = f_38839_.get(i);
                    if (slot.m_6657_() && slot.m_8010_(player) && ItemStack.m_150942_(carried, slot.m_7993_())) {
                        ItemStack taken = slot.m_6201_(carried.m_41741_() - carried.m_41613_());
                        carried.m_41769_(taken.m_41613_());
                        slot.m_142406_(player, taken);
                    }
                }
            }
        }
    }

    // a plain click: left moves the whole stack, right moves half (taking) or one (placing)
    private void pickup(Slot slot, int button, Player player) {
        ItemStack inSlot = slot.m_7993_();
        if (inSlot.m_41619_()) {
            if (!carried.m_41619_() && slot.m_5857_(carried)) {
                int count = Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(carried));
                slot.m_5852_(carried.m_41620_(count));
            }
        } else if (slot.m_8010_(player)) {
            if (carried.m_41619_()) {
                int count = button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                ItemStack taken = slot.m_6201_(count);
                carried = taken;
                slot.m_142406_(player, taken);
            } else if (slot.m_5857_(carried)) {
                if (ItemStack.m_150942_(inSlot, carried)) {
                    int count = Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(carried) - inSlot.m_41613_());
                    if (count > 0) {
                        inSlot.m_41769_(count);
                        carried.m_41774_(count);
                    }
                } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                    ItemStack previous = inSlot;
                    slot.m_269060_(carried);
                    carried = previous;
                    slot.m_142406_(player, previous);
                }
            } else if (ItemStack.m_150942_(inSlot, carried)) {
                int count = Math.min(inSlot.m_41613_(), carried.m_41741_() - carried.m_41613_());
                if (count > 0) {
                    ItemStack taken = slot.m_6201_(count);
                    carried.m_41769_(taken.m_41613_());
                    slot.m_142406_(player, taken);
                }
            }
        }
        if (carried.m_41619_()) {
            carried = ItemStack.f_41583_;
        }
        slot.m_6654_();
    }

    // a number key over a slot: swaps it with that hotbar slot (40 is the off hand)
    private void swapWithHotbar(Slot slot, int hotbarSlot, Player player) {
        Inventory inventory = player.m_150109_();
        ItemStack hotbar = inventory.m_8020_(hotbarSlot);
        ItemStack inSlot = slot.m_7993_();
        if (hotbar.m_41619_() && inSlot.m_41619_()) {
            return;
        }
        if (hotbar.m_41619_()) {
            if (slot.m_8010_(player)) {
                inventory.m_6836_(hotbarSlot, inSlot);
                slot.m_5852_(ItemStack.f_41583_);
                slot.m_142406_(player, inSlot);
            }
        } else if (inSlot.m_41619_()) {
            if (slot.m_5857_(hotbar)) {
                int max = slot.m_5866_(hotbar);
                if (hotbar.m_41613_() > max) {
                    slot.m_5852_(hotbar.m_41620_(max));
                } else {
                    inventory.m_6836_(hotbarSlot, ItemStack.f_41583_);
                    slot.m_5852_(hotbar);
                }
            }
        } else if (slot.m_8010_(player) && slot.m_5857_(hotbar)) {
            int max = slot.m_5866_(hotbar);
            if (hotbar.m_41613_() > max) {
                slot.m_5852_(hotbar.m_41620_(max));
                slot.m_142406_(player, inSlot);
                if (!player.m_36356_(inSlot)) {
                    player.m_36176_(inSlot, true);
                }
            } else {
                inventory.m_6836_(hotbarSlot, inSlot);
                slot.m_5852_(hotbar);
                slot.m_142406_(player, inSlot);
            }
        }
    }
}
