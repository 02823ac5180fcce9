/*
 * Pins the JutsuBookItem constructor's two strings to "KylinJutsu" and "vbcvcb"; all behaviour is
 * inherited.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class KylinJutsuBookItem extends JutsuBookItem {
    public KylinJutsuBookItem(Item.Properties properties) {
        super(properties,"KylinJutsu","vbcvcb");
    }
}
