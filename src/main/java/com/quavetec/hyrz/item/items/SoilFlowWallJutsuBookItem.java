/*
 * Ties the shared JutsuBookItem behavior to one fixed name and one fixed second string, and
 * overrides nothing else.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.JutsuBookItem;

import net.minecraft.world.item.Item;

public class SoilFlowWallJutsuBookItem extends JutsuBookItem {
    public SoilFlowWallJutsuBookItem(Item.Properties properties) {
        super(properties, "SoilFlowWallJutsu", "bcvb");
    }
}
