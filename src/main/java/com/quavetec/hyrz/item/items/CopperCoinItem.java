/*
 * Item type with no added behaviour; its constructor only passes properties up to Item.
 */
package com.quavetec.hyrz.item.items;

import net.minecraft.world.item.Item;

public class CopperCoinItem extends Item {


    public CopperCoinItem(Properties properties) {
        super(properties);
    }
}
