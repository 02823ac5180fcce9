/*
 * Builds the menu for a NinjaNPCEntity: 6 equipment slots, then 27 bag slots from the NPC's
 * container, then the player's 27 main slots and 9 hotbar slots, so menu indices run 0–5, 6–32,
 * 33–59 and 60–68. m_7648_ moves a stack from one of these index ranges into another. m_38946_
 * calls syncInventory to copy the first 33 slots back onto the entity when the level's f_46443_
 * flag is false. m_6875_ ties the menu to the entity through m_6084_ and its distance to the
 * player.
 */
package com.quavetec.hyrz.entity.entities.container;

import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class NinjaNPCContainer extends AbstractContainerMenu
{
    /**
     * The NPC that syncInventory writes hands and armor to, and that m_6875_ measures against.
     */
    private final NinjaNPCEntity entity;
    /**
     * Stacks that syncInventory does not route to a hand or armor slot are written back into this
     * container, at the same index as their menu slot.
     */
    private final SimpleContainer inventory;

    public NinjaNPCContainer(int id, Inventory playerInventory, NinjaNPCEntity entity)
    {
        super(ModContainers.NINJA_NPC_CONTAINER.get(), id);
        this.entity = entity;
        this.inventory = entity.getInventory();
        // Moves the player rows down, so the main rows sit at y 120, 138 and 156 and the hotbar at
        // y 178.
        int verOffset = 79;
        // 如果是 null，则不添加任何槽位
        if (playerInventory == null) {
            return;
        }
        // 添加 NinjaNPC 的装备槽
        this.m_38897_(new Slot(entity.getInventory(), 0, 98, 18));  // 主手
        this.m_38897_(new Slot(entity.getInventory(), 1, 116, 18));  // 副手

        // Each armor slot overrides m_5857_ to accept only an ArmorItem whose
        // m_266204_().m_266308_() equals that slot's EquipmentSlot. Container indices 2 to 5 map
        // to HEAD, CHEST, LEGS and FEET at x 8, 26, 44 and 62.
        this.m_38897_(new Slot(entity.getInventory(), 2, 8, 18)  //护甲
        {
            public boolean m_5857_(ItemStack stack)
            {
                return stack.m_41720_() instanceof ArmorItem && ((ArmorItem)stack.m_41720_()).m_266204_().m_266308_() == EquipmentSlot.HEAD;
            }

        });  // 头部
        this.m_38897_(new Slot(entity.getInventory(), 3, 26, 18) {
            public boolean m_5857_(ItemStack stack)
            {
                return stack.m_41720_() instanceof ArmorItem && ((ArmorItem)stack.m_41720_()).m_266204_().m_266308_() == EquipmentSlot.CHEST;
            }

        });  // 胸部
        this.m_38897_(new Slot(entity.getInventory(), 4, 44, 18) {

            public boolean m_5857_(ItemStack stack)
            {
                return stack.m_41720_() instanceof ArmorItem && ((ArmorItem)stack.m_41720_()).m_266204_().m_266308_() == EquipmentSlot.LEGS;
            }

        });  // 腿部
        this.m_38897_(new Slot(entity.getInventory(), 5, 62, 18) {

            public boolean m_5857_(ItemStack stack)
            {
                return stack.m_41720_() instanceof ArmorItem && ((ArmorItem)stack.m_41720_()).m_266204_().m_266308_() == EquipmentSlot.FEET;
            }

        });  // 脚部

        // 添加 NinjaNPC 的物品栏
        for (int i = 0; i < 3; ++i)
            for (int j = 0; j < 9; ++j)
                this.m_38897_(new Slot(entity.getInventory(), j + i * 9 + 6, 8 + j * 18, 40 + i * 18));  // 27 个背包槽位
        // The bag loop above maps row i, column j to container index j + i*9 + 6; for example, row
        // 1, column 2 is 17. The player rows below use j + k*9 + 9, covering player indices 9 to
        // 35, and the hotbar loop takes indices 0 to 8.
        int k;
        for (k = 0; k < 3; ++k)
        {
            for (int j = 0; j < 9; ++j)
            {
                this.m_38897_(new Slot(playerInventory, j + k * 9 + 9, 8 + j * 18, 41 + k * 18 + verOffset));  // 玩家物品栏
            }
        }

        for (k = 0; k < 9; ++k)
            this.m_38897_(new Slot(playerInventory, k, 8 + k * 18, 99 + verOffset));  // 玩家快捷栏
    }

    @Override
    public boolean m_6875_(Player player)
    {
        // The menu stays valid only while the entity passes m_6084_ and m_20280_ from the player
        // to the entity is below 64.0.
        return this.entity.m_6084_() && player.m_20280_(this.entity) < 64.0D;
    }
    /**
     * Take a stack from the specified inventory slot.
     */
    public ItemStack m_7648_(Player player, int index)
    {
        // Returns a copy of the original stack when something moved, and f_41583_ when the slot is
        // empty or nothing could move.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_())
        {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            EquipmentSlot equipmentslot = Mob.m_147233_(itemstack);
            if (index == 0)
            {
                // m_38903_ takes a start and an exclusive end, so 33 to 69 covers all 36 player
                // slots. Only this main-hand case passes true, and only it then calls m_40234_
                // with the moved stack and the copy.
                if (!this.m_38903_(itemstack1, 33, 69, true))
                {
                    return ItemStack.f_41583_;
                }

                slot.m_40234_(itemstack1, itemstack);
            }
            else if (index >= 1 && index < 6)
            {
                // Slots 1 to 32 go to the same player range, but without the true flag or the
                // m_40234_ call.
                if (!this.m_38903_(itemstack1, 33, 69, false))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if (index >= 6 && index < 33)
            {
                if (!this.m_38903_(itemstack1, 33, 69, false))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if (equipmentslot.m_20743_() == EquipmentSlot.Type.ARMOR && !(this.f_38839_.get(5 - equipmentslot.m_20749_())).m_6657_())
            {
                // Every source from here on is a player slot. 5 minus m_20749_ picks the armor
                // target, used only while it is empty; for example, a value of 3 gives slot 2,
                // which holds HEAD armor.
                int i = 5 - equipmentslot.m_20749_();
                if (!this.m_38903_(itemstack1, i, i + 1, false))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if (equipmentslot == EquipmentSlot.OFFHAND && !(this.f_38839_.get(1)).m_6657_())
            {
                // If the armor or off-hand target is occupied, the stack falls through to the row
                // swaps below.
                if (!this.m_38903_(itemstack1, 1, 2, false))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if (index >= 33 && index < 60)
            {
                // Main rows (33 to 59) feed the hotbar (60 to 68), and the hotbar feeds the main
                // rows.
                if (!this.m_38903_(itemstack1, 60, 69, false))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if (index >= 60 && index < 69)
            {
                if (!this.m_38903_(itemstack1, 33, 60, false))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if (!this.m_38903_(itemstack1, 33, 69, false))
            {
                return ItemStack.f_41583_;
            }

            // An emptied source slot is set to f_41583_; a partly moved one gets m_6654_.
            if (itemstack1.m_41619_())
            {
                slot.m_269060_(ItemStack.f_41583_);
            }
            else
            {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so the copy is not returned.
            if (itemstack1.m_41613_() == itemstack.m_41613_())
            {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, itemstack1);

            // For slot 0 only, the stack left after the move is passed to player.m_36176_ with
            // false.
            if (index == 0)
            {
                player.m_36176_(itemstack1, false);
            }
        }

        return itemstack;
    }
    @Override
    public void m_38946_() {
        // Writes the slot contents onto the entity before the parent call runs.
        if (!this.entity.m_9236_().f_46443_) {
            // 服务器端同步容器到实体数据
            syncInventory();
        }
        super.m_38946_();
    }

    private void syncInventory() {
        // j rises with i on every pass, so it always equals i.
        int j = 0;
        // 同步槽位内容到 NPC 数据
        for (int i = 0; i < 6 + 27; i++) {
            // Slots 0 and 1 always go to m_21008_. A stack in slots 2 to 5 that is not the
            // matching armor type, including an empty one, goes to the container instead of
            // m_8061_.
            ItemStack stack = this.f_38839_.get(i).m_7993_();  // 获取每个槽位的物品

            // 根据槽位类型分配给对应的槽位
            if (i == 0) {
                // 主手槽
                entity.m_21008_(InteractionHand.MAIN_HAND, stack);
            } else if (i == 1) {
                // 副手槽
                entity.m_21008_(InteractionHand.OFF_HAND, stack);
            } else if (i == 2 && stack.m_41720_() instanceof ArmorItem && ((ArmorItem)stack.m_41720_()).m_266204_().m_266308_() == EquipmentSlot.HEAD) {
                // 头盔槽
                entity.m_8061_(EquipmentSlot.HEAD, stack);
            } else if (i == 3 && stack.m_41720_() instanceof ArmorItem && ((ArmorItem)stack.m_41720_()).m_266204_().m_266308_() == EquipmentSlot.CHEST) {
                // 胸甲槽
                entity.m_8061_(EquipmentSlot.CHEST, stack);
            } else if (i == 4 && stack.m_41720_() instanceof ArmorItem && ((ArmorItem)stack.m_41720_()).m_266204_().m_266308_() == EquipmentSlot.LEGS) {
                // 腿甲槽
                entity.m_8061_(EquipmentSlot.LEGS, stack);
            } else if (i == 5 && stack.m_41720_() instanceof ArmorItem && ((ArmorItem)stack.m_41720_()).m_266204_().m_266308_() == EquipmentSlot.FEET) {
                // 靴子槽
                entity.m_8061_(EquipmentSlot.FEET, stack);
            } else {
                // 非装备物品，直接放入 inventory 中
                inventory.m_6836_(j, stack);
            }
            j++;
        }
    }


}
