/*
 * Places the block given by the caller, adding nothing to BlockItem's behaviour.
 */
package com.quavetec.hyrz.item.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class LetterBoxItem extends BlockItem {
    public LetterBoxItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
