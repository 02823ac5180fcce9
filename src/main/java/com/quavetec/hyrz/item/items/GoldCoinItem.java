/*
 * A plain item that takes only its construction properties and adds no behaviour of its own.
 */
package com.quavetec.hyrz.item.items;

import net.minecraft.world.item.Item;

public class GoldCoinItem extends Item {
    public GoldCoinItem(Properties properties) {
        super(properties);
    }



}
