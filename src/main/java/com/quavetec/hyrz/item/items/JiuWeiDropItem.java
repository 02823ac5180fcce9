/*
 * Passes the fixed value 9 to WeiShouDropItem and adds nothing else.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.WeiShouDropItem;

import net.minecraft.world.item.Item;

// 九尾掉落物：最大查克拉增加900
public class JiuWeiDropItem extends WeiShouDropItem {
    public JiuWeiDropItem(Item.Properties properties) {
        super(properties, 9);
    }
}
