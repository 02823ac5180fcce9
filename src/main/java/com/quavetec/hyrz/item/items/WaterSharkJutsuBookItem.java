/*
 * Extends JutsuBookItem with no added behaviour; its constructor supplies two constant strings
 * alongside the given properties.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class WaterSharkJutsuBookItem extends JutsuBookItem {
    public WaterSharkJutsuBookItem(Item.Properties properties){
        super(properties,"WaterSharkJutsu","cbb");
    }
}
