/*
 * Pins the JutsuBookItem constructor's two strings to "OtherBodyJutsu" and "cbbc"; all behaviour
 * is inherited from that base.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class OtherBodyJutsuBookItem extends JutsuBookItem {
    public OtherBodyJutsuBookItem(Item.Properties properties) {
        super(properties,"OtherBodyJutsu","cbbc");
    }
}
