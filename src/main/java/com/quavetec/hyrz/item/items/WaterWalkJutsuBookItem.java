/*
 * Registers a jutsu book with the two strings passed to JutsuBookItem. Its use override only calls
 * the parent's, so all use behaviour comes from JutsuBookItem.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WaterWalkJutsuBookItem extends JutsuBookItem {
    public WaterWalkJutsuBookItem(Item.Properties properties) {
        super(properties,"WaterWalkJutsu","b");
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        return super.m_7203_(world, player, hand);
    }
}
