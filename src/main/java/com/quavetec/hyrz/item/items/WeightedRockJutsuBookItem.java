/*
 * Specialises JutsuBookItem only through its constructor, which pairs the given properties with
 * two hard-coded strings.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class WeightedRockJutsuBookItem extends JutsuBookItem {
    public WeightedRockJutsuBookItem(Item.Properties properties){
        super(properties,"WeightedRockJutsu","bvcb");
    }
}
