/*
 * Adds nothing to Item; its behaviour comes only from the Properties passed in.
 */
package com.quavetec.hyrz.item.items;

import net.minecraft.world.item.Item;

public class SilverCoinItem extends Item {
    public SilverCoinItem(Item.Properties properties) {
        super(properties);
    }
}
