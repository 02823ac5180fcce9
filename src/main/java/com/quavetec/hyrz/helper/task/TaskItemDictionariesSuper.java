/*
 * Keeps string keys paired with items in two parallel lists, where index i of one matches index i
 * of the other, and looks up either side from the other or picks an item at random. The star level
 * is clamped to at least 1 at construction, so 0 or -3 become 1.
 */
package com.quavetec.hyrz.helper.task;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.world.item.Item;

@SuppressWarnings("all")
public class TaskItemDictionariesSuper {
    // 任务星级
    private int level = 1;

    private ArrayList<String> keys = null;
    private ArrayList<Item> items = null;

    public TaskItemDictionariesSuper(int level) {
        items = new ArrayList<Item>();
        keys = new ArrayList<String>();

        if (level <= 0) {
            level = 1;
        }

        this.level = level;

    }

    /**
     * Null or empty keys and null items are dropped before either list grows, so both lists always
     * keep the same length. Duplicates are accepted, and lookups then return the first match found
     * by indexOf.
     */
    public void register(String key, Item item) {
        if (key == null || key.equals("")) {
            return;
        }

        if (item == null) {
            return;
        }

        items.add(item);
        keys.add(key);
    }

    public int getCount() {
        return items.size();
    }

    public String getKey(Item item) {
        if (items == null || keys == null) {
            return null;
        }

        if (items.contains(item) == false) {
            return null;
        }

        int index = items.indexOf(item);

        return keys.get(index);
    }

    public Item getItem(String key) {
        if (items == null || keys == null) {
            return null;
        }
        if (keys.contains(key) == false) {
            return null;
        }

        int index = keys.indexOf(key);

        return items.get(index);
    }

    public Item getRandomItem(Random random) {

        // An empty registry yields null rather than an item.
        if (items == null) {
            return null;
        }

        if (items.size() <= 0) {
            return null;
        }

        // nextInt(origin, bound) gives 0 to count-1, for example 0 to 2 for three items; the clamp
        // below only keeps the index in that range.
        int index = random.nextInt(0, getCount());

        if (index >= getCount()) {
            index = getCount() - 1;
        } else if (index < 0) {
            index = 0;
        }

        return items.get(index);
    }
}
