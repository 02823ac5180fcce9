/*
 * A BlockItem that ties the given block to an item, with no behavior beyond BlockItem's.
 */
package com.quavetec.hyrz.item.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class DetonatorItem extends BlockItem {
    public DetonatorItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
