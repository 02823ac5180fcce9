/*
 * Pins the JutsuBookItem constructor's two strings to "SixWayModeJutsu" and "cvbcvbcvb"; all
 * behaviour is inherited.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class SixWayModeJutsuBookItem extends JutsuBookItem {
    public SixWayModeJutsuBookItem(Item.Properties properties) {
        super(properties,"SixWayModeJutsu","cvbcvbcvb");
    }
}
