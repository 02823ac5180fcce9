/*
 * Adds no members to JutsuBookItem; the constructor passes the given properties and two constant
 * strings upward.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class WindShearJutsuBookItem extends JutsuBookItem {
    public WindShearJutsuBookItem(Item.Properties properties){
        super(properties,"WindShearJutsu","vcv");
    }
}
