/*
 * Holds item pools indexed by star level 1 to 5: one list of items a task can ask for and one of
 * award items. It draws random items, amounts and levels from them. The static block must add the
 * null slot and all five dictionaries before any register call, because registration finds the
 * dictionary by level and drops levels that have none. Items are keyed by the string from m_5524_,
 * and every name lookup goes through that key.
 */
package com.quavetec.hyrz.publicpool;

import com.quavetec.hyrz.helper.task.TaskItemDictionariesSuper;
import com.quavetec.hyrz.item.ModItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class TaskItemPool {
    private static Random random = new Random();
    /**
     * The list index equals the star level. Both lists have size 6 after class load, which sets
     * the valid levels to 1..5 everywhere below.
     */
    private static final List<TaskItemDictionariesSuper> taskItems = new ArrayList<>();
    private static final List<TaskItemDictionariesSuper> awardItems = new ArrayList<>();

    static {
        // 按星级取用，星级从1开始，0号位空置
        taskItems.add(null);
        awardItems.add(null);
        taskItems.add(new TaskItemDictionariesSuper(1));
        taskItems.add(new TaskItemDictionariesSuper(2));
        taskItems.add(new TaskItemDictionariesSuper(3));
        taskItems.add(new TaskItemDictionariesSuper(4));
        taskItems.add(new TaskItemDictionariesSuper(5));

        awardItems.add(new TaskItemDictionariesSuper(1));
        awardItems.add(new TaskItemDictionariesSuper(2));
        awardItems.add(new TaskItemDictionariesSuper(3));
        awardItems.add(new TaskItemDictionariesSuper(4));
        awardItems.add(new TaskItemDictionariesSuper(5));

        // Each level's task pool mixes mod items with game items. Each award level below registers
        // the same single coin item.
        registerTaskItem(1, ModItem.BINGLIANGPILLITEM.get());
        registerTaskItem(1, ModItem.KUNAIITEM.get());
        registerTaskItem(1, Items.f_42485_);
        registerTaskItem(1, Items.f_42674_);
        registerTaskItem(1, Items.f_42521_);
        registerTaskItem(1, Items.f_42424_);
        registerTaskItem(1, Items.f_42423_);
        registerTaskItem(1, Items.f_42422_);
        registerTaskItem(1, Items.f_42421_);
        registerTaskItem(1, Items.f_42420_);
        registerTaskItem(1, Items.f_42454_);
        registerTaskItem(2, Items.f_42584_);
        registerTaskItem(2, ModItem.CHAKRAPILLITEM.get());
        registerTaskItem(2, Items.f_42463_);
        registerTaskItem(2, Items.f_42408_);
        registerTaskItem(2, Items.f_42462_);
        registerTaskItem(2, Items.f_42407_);
        registerTaskItem(2, Items.f_42429_);
        registerTaskItem(2, Items.f_42428_);
        registerTaskItem(2, Items.f_42427_);
        registerTaskItem(2, Items.f_42425_);
        registerTaskItem(2, Items.f_42426_);
        registerTaskItem(3, Items.f_42417_);
        registerTaskItem(3, Items.f_42677_);
        registerTaskItem(3, Items.f_42479_);
        registerTaskItem(3, Items.f_42477_);
        registerTaskItem(3, Items.f_42478_);
        registerTaskItem(3, Items.f_42476_);
        registerTaskItem(3, Items.f_42430_);
        registerTaskItem(3, Items.f_42434_);
        registerTaskItem(3, Items.f_42433_);
        registerTaskItem(3, Items.f_42432_);
        registerTaskItem(3, Items.f_42431_);
        registerTaskItem(3, Items.f_42415_);
        registerTaskItem(4, Items.f_42436_);
        registerTaskItem(4, Items.f_42475_);
        registerTaskItem(4, Items.f_42473_);
        registerTaskItem(4, Items.f_42474_);
        registerTaskItem(4, Items.f_42472_);
        registerTaskItem(4, Items.f_42388_);
        registerTaskItem(4, Items.f_42392_);
        registerTaskItem(4, Items.f_42391_);
        registerTaskItem(4, Items.f_42390_);
        registerTaskItem(4, Items.f_42389_);
        registerTaskItem(5, Items.f_42418_);
        registerTaskItem(5, Items.f_42483_);
        registerTaskItem(5, Items.f_42481_);
        registerTaskItem(5, Items.f_42482_);
        registerTaskItem(5, Items.f_42480_);
        registerTaskItem(5, Items.f_42393_);

        registerAwardItem(1, ModItem.COPPERCOINITEM.get());
        registerAwardItem(2, ModItem.COPPERCOINITEM.get());
        registerAwardItem(3, ModItem.COPPERCOINITEM.get());
        registerAwardItem(4, ModItem.COPPERCOINITEM.get());
        registerAwardItem(5, ModItem.COPPERCOINITEM.get());
    }

    /**
     * Levels outside 1..size-1 are dropped silently with no error, e.g. level 0 or level 6.
     */
    public static void registerTaskItem(int level, Item taskItem) {
        if (level <= 0 || level >= taskItems.size()) {
            return;
        }
        TaskItemDictionariesSuper dict = taskItems.get(level);
        String taskItemName = taskItem.m_5524_();
        dict.register(taskItemName, taskItem);
    }

    public static void registerAwardItem(int level, Item awardItem) {
        if (level <= 0 || level >= awardItems.size()) {
            return;
        }
        TaskItemDictionariesSuper dict = awardItems.get(level);
        String awardItemName = awardItem.m_5524_();
        dict.register(awardItemName, awardItem);
    }

    /**
     * Returns null for a level outside 1..5. Otherwise it returns whatever that level's dictionary
     * gives for the name.
     */
    public static Item getTaskItemByName(String name, int level) {
        if (level <= 0 || level >= taskItems.size()) {
            return null;
        }
        TaskItemDictionariesSuper dict = taskItems.get(level);
        return dict.getItem(name);
    }

    public static Item getAwardItemByName(String name, int level) {
        if (level <= 0 || level >= awardItems.size()) {
            return null;
        }
        TaskItemDictionariesSuper dict = awardItems.get(level);
        return dict.getItem(name);
    }

    /**
     * Draws from the given dictionary with the shared Random. The caller chooses the dictionary by
     * level.
     */
    public static Item getRandomTaskItem(int level, TaskItemDictionariesSuper dict) {
        return dict.getRandomItem(random);
    }

    /**
     * Picks a random item at this level and turns it back into its key with the same dictionary,
     * so getTaskItemByName with the same level can resolve the name later. Returns null for a bad
     * level or when no item comes back.
     */
    public static String getRandomTaskItemName(int level) {
        if (level <= 0 || level >= taskItems.size()) {
            return null;
        }
        TaskItemDictionariesSuper dict = taskItems.get(level);
        Item item = getRandomTaskItem(level, dict);
        if (item == null) {
            return null;
        }
        return dict.getKey(item);
    }

    public static Item getRandomAwardItem(int level, TaskItemDictionariesSuper dict) {
        return dict.getRandomItem(random);
    }

    /**
     * Same flow as the task version, but over the award dictionaries. Pair it with
     * getAwardItemByName at the same level.
     */
    public static String getRandomAwardItemName(int level) {
        if (level <= 0 || level >= awardItems.size()) {
            return null;
        }
        TaskItemDictionariesSuper dict = awardItems.get(level);
        Item item = getRandomAwardItem(level, dict);
        if (item == null) {
            return null;
        }
        return dict.getKey(item);
    }

    /**
     * The upper bound is exclusive, so amounts run from 4 to 19.
     */
    public static int getRandomTaskNumber() {
        return getRandomNumber(4, 20);
    }

    /**
     * Each level gets its own band of five. With floor = (level - 1) * 5, level 1 gives 1..5,
     * level 3 has floor 10 and gives 11..15, and level 5 gives 21..25. The level is not checked,
     * so level 0 yields -4..0.
     */
    public static int getRandomAwardNumber(int level) {
        int floor = (level - 1) * 5;
        return getRandomNumber(floor + 1, floor + 6);
    }

    /**
     * nextInt(1, 6) yields 1..5, so the empty slot 0 is never chosen. The range follows the size
     * of taskItems.
     */
    public static int getRandomLevel() {
        return random.nextInt(1, taskItems.size());
    }

    /**
     * max is exclusive. nextInt throws IllegalArgumentException when min is not below max.
     */
    public static int getRandomNumber(int min, int max) {
        return random.nextInt(min, max);
    }

}
