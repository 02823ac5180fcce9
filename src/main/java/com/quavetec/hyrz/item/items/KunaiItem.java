/*
 * Throws a kunai on use. On the server it builds the projectile through createShootingEntity,
 * launches it along the player's view and adds it to the world. Both sides then shrink the stack
 * by one outside creative mode.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.entity.entities.item.KunaiEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class KunaiItem extends Item {

    public KunaiItem(Item.Properties properties) {
        super(properties);
    }

    // 投掷出的实体，子类返回各自的苦无
    public AbstractArrow createShootingEntity(Level worldIn, Player playerIn) {
        return KunaiEntity.getKunaiEntityFun(worldIn, playerIn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        if (!worldIn.f_46443_) {
            AbstractArrow abstractArrow = createShootingEntity(worldIn, playerIn);
            // Pitch and yaw come from the player, with no added pitch offset; the speed is 2.5 and
            // the spread 1.0.
            abstractArrow.m_37251_(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 2.5F, 1.0F);
            worldIn.m_7967_(abstractArrow);
        }
        // 非创造模式消耗一个苦无
        if (!playerIn.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
