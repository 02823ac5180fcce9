/*
 * Defines a JutsuBookItem whose constructor forwards the caller's properties plus two fixed string
 * arguments unchanged.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class ThousandBirdsFlowJutsuBookItem extends JutsuBookItem {
    public ThousandBirdsFlowJutsuBookItem(Item.Properties properties){
        super(properties,"ThousandBirdsFlowJutsu","vbcvb");
    }
}
