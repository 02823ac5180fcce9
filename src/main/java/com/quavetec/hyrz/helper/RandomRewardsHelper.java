package com.quavetec.hyrz.helper;

import com.quavetec.hyrz.item.ModItem;

import java.util.HashMap;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;

/**
 * Holds a static table from integer keys to reward items and draws from it at random; four entries
 * are added when the class loads.
 */
public class RandomRewardsHelper {
    private static HashMap<Integer, Item> pools = new HashMap<Integer, Item>();

    static {
        //初始注册
        register(0, ModItem.COPPERCOINITEM.get());
        register(3, ModItem.KUNAIITEM.get());
        register(5, ModItem.KUNAISCROLLITEM.get());
        register(7,ModItem.TASKITEM.get());
    }

    /**
     * put replaces the item for a key that is already present.
     */
    public static void register(Integer key, Item value) {
        pools.put(key, value);
    }

    public static HashMap<Integer, Item> getMap() {
        return pools;
    }

    /**
     * Drawn keys 0, 3, 5 and 7 return their item, and any other key returns null, so callers must
     * handle getting no reward.
     */
    public static Item randomGetItem(RandomSource random) {
        int key = random.m_188503_(10);
        if (pools.containsKey(key)) {
            return pools.get(key);
        }
        return null;
    }

    public static int randomGetNumber(RandomSource random) {
        return random.m_188503_(5);
    }
}
