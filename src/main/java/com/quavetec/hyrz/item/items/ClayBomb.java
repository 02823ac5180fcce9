/*
 * An item with only the behavior of the base Item class.
 */
package com.quavetec.hyrz.item.items;

import net.minecraft.world.item.Item;

public class ClayBomb extends Item {
    public ClayBomb(Item.Properties properties) {
        super(properties);
    }
}
