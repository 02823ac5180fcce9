/*
 * Configures a JutsuBookItem entirely in its constructor: caller's properties plus two fixed
 * strings go to the superclass.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class WoodHumanJutsuBookItem extends JutsuBookItem {
    public WoodHumanJutsuBookItem(Item.Properties properties){
        super(properties,"WoodHumanJutsu","vvvbbb");
    }
}
