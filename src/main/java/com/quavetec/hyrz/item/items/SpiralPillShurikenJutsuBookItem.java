/*
 * Passes JutsuBookItem the fixed name SpiralPillShurikenJutsu and a fixed six-character string,
 * and overrides nothing else.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class SpiralPillShurikenJutsuBookItem extends JutsuBookItem {
    public SpiralPillShurikenJutsuBookItem(Item.Properties properties) {
        super(properties, "SpiralPillShurikenJutsu", "vccbcv");
    }
}
