/*
 * Gives JutsuBookItem the fixed name SpareBodyJutsu and the string "cb", adding no behavior of its
 * own.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class SpareBodyJutsuBookItem extends JutsuBookItem {
    public SpareBodyJutsuBookItem(Item.Properties properties) {
        super(properties, "SpareBodyJutsu", "cb");
    }
}
