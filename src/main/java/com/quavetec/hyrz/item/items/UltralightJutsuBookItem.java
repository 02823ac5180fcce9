/*
 * Subclasses JutsuBookItem, fixing both string constructor arguments, so only the item properties
 * come from the caller.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class UltralightJutsuBookItem extends JutsuBookItem {
    public UltralightJutsuBookItem(Item.Properties properties){
        super(properties,"UltralightJutsu","bvcv");
    }
}
