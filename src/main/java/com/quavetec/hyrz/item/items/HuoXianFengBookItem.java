/*
 * A jutsu book item that passes the fixed values "HuoXianFengJutsu" and "cbc", along with its
 * properties, to JutsuBookItem.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class HuoXianFengBookItem extends JutsuBookItem {
    public HuoXianFengBookItem(Item.Properties properties) {
        super(properties, "HuoXianFengJutsu", "cbc");
    }
}
