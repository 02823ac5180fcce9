/*
 * Defines a jutsu book item that takes all its behaviour from JutsuBookItem and only supplies two
 * fixed strings to that superclass.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DefaultTeleportationJutsuBookItem extends JutsuBookItem {

    public DefaultTeleportationJutsuBookItem(Item.Properties properties) {
        // Forwards the caller's properties together with this book's two fixed identifier strings.
        super(properties, "DefaultTeleportationJutsu", "cbcc");
    }

    /**
     * Overrides m_7203_ only to delegate with identical arguments, so the superclass result is
     * returned unchanged.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        return super.m_7203_(level,player,interactionHand);
    }
}
