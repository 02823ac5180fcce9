/*
 * Tests the examination scrolls and the examiner fights that set the ninja level, the task item
 * handed out by the letter box and its exchange of items for copper coins, the detonator block's
 * three ways of being removed, and villagers who become jutsu masters beside a letter box. The
 * tests share a few helpers. plain() resets the host and gives the player a default NinjaPower
 * with the plain family. all() scans the level's entities by class, and count() totals an item
 * across inventory slots. Letter boxes and the redstone block are set back to air in finally, so a
 * failed assertion does not leave them in place for later tests.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.block.ModBlock;
import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.entity.entities.biology.BelowNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.CenterNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.ShadowNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.UpNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.jutsu.DefaultWaterBallEntity;
import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.publicpool.TaskItemPool;
import com.quavetec.hyrz.villagers.ModVillagers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Examinations and ninja level, tasks and the letter box, the detonator, the jutsu master's trades. */
class ExamsJobsTest {

    static ServerPlayer player() {
        return TestHost.player();
    }

    /** A fresh start with the plain family (no family effects that heal or strengthen the player), hotbar slot 0 held. */
    static void plain() {
        // The host is reset first. The capability is then overwritten from a default NinjaPower's
        // own serialized form with only the family changed, so every other field starts at its
        // default.
        TestHost.reset();
        CompoundTag tag = new NinjaPower().serializeNBT();
        tag.m_128359_("ninjaFamily", "|[ping_min]");
        NinjaPowerManager.getNinjaPower(player()).deserializeNBT(tag);
        player().m_21219_();
        TestHost.run("select 0", "tick 2");
    }

    /**
     * Walks every entity in the player's level and keeps those that are instances of the class,
     * subclasses included. That is why all(BelowNinjaExaminerEntity.class) also finds the Center,
     * Up and Shadow examiners.
     */
    static <T extends Entity> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        player().m_284548_().m_8583_().forEach(e -> {
            if (type.isInstance(e)) {
                found.add(type.cast(e));
            }
        });
        return found;
    }

    /**
     * Gives the registry id, such as llpswhyrz:taskitem. Tests use it to build give commands and
     * to match the host's offer log lines.
     */
    static String id(ItemStack stack) {
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
    }

    /**
     * Adds up the count of every slot holding exactly this item, so stacks split across slots are
     * summed; the result is 0 when none is held.
     */
    static int count(Item item) {
        int total = 0;
        for (int slot = 0; slot < player().m_150109_().m_6643_(); slot++) {
            ItemStack stack = player().m_150109_().m_8020_(slot);
            total += stack.m_41720_() == item ? stack.m_41613_() : 0;
        }
        return total;
    }

    @Test
    void eachScrollSummonsItsExaminerWhoseDeathRaisesTheNinjaLevel() {
        // Each row holds the scroll id, the exact examiner class, its maximum and current health,
        // its attack value, and the level a win grants. For example, the below scroll gives 50
        // health, attack 2 and level 2.
        Object[][] exams = {
                {"belowexaminationscroll", BelowNinjaExaminerEntity.class, 50.0, 2.0, 2},
                {"centerexaminationscroll", CenterNinjaExaminerEntity.class, 100.0, 3.0, 3},
                {"upexaminationscroll", UpNinjaExaminerEntity.class, 150.0, 4.0, 4},
                {"shadowexaminationscroll", ShadowNinjaExaminerEntity.class, 200.0, 5.0, 5}};
        for (Object[] exam : exams) {
            // Reset on every pass, so each exam starts from level 1 and an examiner from the
            // previous pass cannot be counted.
            plain();
            TestHost.run("give llpswhyrz:" + exam[0], "use");
            // Searching by the base class catches any examiner, so a size of 1 also shows that no
            // second one was summoned.
            List<BelowNinjaExaminerEntity> examiners = all(BelowNinjaExaminerEntity.class);
            assertEquals(1, examiners.size(), exam[0] + " summons one examiner");
            BelowNinjaExaminerEntity examiner = examiners.get(0);
            assertSame(exam[1], examiner.getClass());
            // The examiner must stand within 2.5 blocks of x 0.5 and z 0.5 on both horizontal
            // axes, that is, close to where the player used the scroll.
            assertTrue(Math.abs(examiner.m_20185_() - 0.5) <= 2.5 && Math.abs(examiner.m_20189_() - 0.5) <= 2.5,
                    examiner.m_20182_().toString());
            assertSame(player(), examiner.getOwner());
            assertSame(player(), examiner.m_5448_());
            assertEquals((double) exam[2], examiner.m_21233_());
            assertEquals((double) exam[2], examiner.m_21223_());
            assertEquals((double) exam[3], examiner.m_21133_(Attributes.f_22281_));
            assertTrue(player().m_21205_().m_41619_(), "the scroll is used up");
            // Twenty ticks give the examiner time to reach the player and land a hit.
            TestHost.run("tick 20");
            assertTrue(player().m_21223_() < 20.0F, exam[0] + ": the examiner attacks the player");
            // Lowered to 0.1 so one attack from the player is enough to kill it.
            examiner.m_21153_(0.1F);
            TestHost.run("attack " + examiner.m_19879_(), "tick 2");
            assertFalse(examiner.m_6084_(), "the examiner dies");
            // The level must match the table's last column on the server and in the client mirror.
            assertEquals((int) exam[4], NinjaPowerManager.getNinjaLevel(player()));
            assertEquals((int) exam[4], NinjaLocalInfo.Instance().ninjaLevel);
        }
    }

    @Test
    void theLevelNeverLowersAndThePlayersDeathDismissesTheExaminer() {
        plain();
        // Starting at level 4 and then beating the lowest examiner, which grants 2, shows that a
        // win never lowers the level.
        NinjaPowerManager.setNinjaLevel(player(), 4);
        TestHost.run("give llpswhyrz:belowexaminationscroll", "use", "tick 10");
        BelowNinjaExaminerEntity examiner = all(BelowNinjaExaminerEntity.class).get(0);
        examiner.m_21153_(0.1F);
        TestHost.run("attack " + examiner.m_19879_(), "tick 2");
        assertFalse(examiner.m_6084_());
        assertEquals(4, NinjaPowerManager.getNinjaLevel(player()));
        assertEquals(4, NinjaLocalInfo.Instance().ninjaLevel);

        TestHost.run("give llpswhyrz:belowexaminationscroll", "use");
        examiner = all(BelowNinjaExaminerEntity.class).get(0);
        // The second examiner is alive when the player dies, and the log must show the respawn and
        // the clone_poof sound.
        String out = TestHost.text("kill", "tick 2");
        assertTrue(out.contains("[host] respawned"), out);
        assertTrue(out.contains("[sound] llpswhyrz:clone_poof"), out);
        assertTrue(examiner.m_213877_(), "the examiner vanishes when its target died");
        assertTrue(all(BelowNinjaExaminerEntity.class).isEmpty());
    }

    @Test
    void theHigherExaminersThrowWaterBallsFromFiveToTenBlocks() {
        for (String scroll : List.of("centerexaminationscroll", "upexaminationscroll", "shadowexaminationscroll")) {
            plain();
            TestHost.run("give llpswhyrz:" + scroll, "use");
            BelowNinjaExaminerEntity examiner = all(BelowNinjaExaminerEntity.class).get(0);
            // lastTime is set to 200 by saving the examiner's tag, editing it and loading it back,
            // before any distance is tried.
            CompoundTag tag = examiner.m_20240_(new CompoundTag());
            tag.m_128405_("lastTime", 200);
            examiner.m_20258_(tag);
            // At 3 and 12 blocks, outside the five-to-ten range, nothing may be thrown, while 7
            // must throw. 7 comes last because any ball already in the level would make the
            // earlier checks fail.
            for (double distance : new double[] {3, 12, 7}) {
                // The examiner is moved the given distance toward negative x from the player's
                // spot at 0.5, 65, 0.5.
                examiner.m_6034_(0.5 - distance, 65, 0.5);
                examiner.m_146922_(-90.0F);
                examiner.m_146926_(0.0F);
                TestHost.run("tick 1");
                boolean thrown = all(DefaultWaterBallEntity.class).stream().anyMatch(ball -> ball.m_19749_() == examiner);
                assertEquals(distance == 7, thrown, scroll + " at " + distance + " blocks");
            }
        }
    }

    @Test
    void theLetterBoxGivesABlankTaskThatUseTurnsIntoATask() {
        plain();
        try {
            // A letter box is placed three blocks away and used; the blank task it hands out ends
            // up in the main hand.
            TestHost.run("setblock 3 65 0 llpswhyrz:letterboxblock", "useon 3 65 0");
            ItemStack blank = player().m_21205_();
            assertSame(ModItem.TASKITEM.get(), blank.m_41720_());
            assertFalse(blank.m_41782_(), "a blank task has no NBT");
            assertTrue(TestHost.text("tooltip").contains("[tooltip] llpswhyrz.task.type.notauthenticate"));
            // Using the blank empties slot 0, and the finished task is then read from slot 1.
            TestHost.run("use", "select 1");
            assertTrue(player().m_150109_().m_8020_(0).m_41619_(), "the blank is used up");
            ItemStack task = player().m_21205_();
            assertSame(ModItem.TASKITEM.get(), task.m_41720_());
            CompoundTag tag = task.m_41783_();
            int level = tag.m_128451_("taskNeedLevel");
            int needNumber = tag.m_128451_("villagerNeedNumber");
            int awardNumber = tag.m_128451_("awardNumber");
            String needName = tag.m_128461_("villagerNeedItemName");
            String awardName = tag.m_128461_("awardItemName");
            assertTrue(level >= 1 && level <= 5, tag.toString());
            Item need = TaskItemPool.getTaskItemByName(needName, level);
            assertNotNull(need, tag.toString());
            assertSame(ModItem.COPPERCOINITEM.get(), TaskItemPool.getAwardItemByName(awardName, level));
            // Items for which m_41459_ is at most 1 are asked for once; any other item is asked
            // for 4 to 19 times.
            assertTrue(need.m_41459_() <= 1 ? needNumber == 1 : needNumber >= 4 && needNumber < 20, tag.toString());
            // The award lies in a five-wide band set by the level; for level 3 it is 11 to 15
            // coins.
            assertTrue(awardNumber > (level - 1) * 5 && awardNumber <= (level - 1) * 5 + 5, tag.toString());
            String tooltip = TestHost.text("tooltip");
            assertTrue(tooltip.contains("[tooltip] llpswhyrz.task.type.level" + level), tooltip);
            // The host prints each tooltip line as translation keys and values joined with no
            // separators, so the expected strings are built the same way.
            assertTrue(tooltip.contains("[tooltip] llpswhyrz.task.type.getitem" + needNumber + "llpswhyrz.task.type.itemnumber" + needName), tooltip);
            assertTrue(tooltip.contains("[tooltip] llpswhyrz.task.type.award" + awardNumber + "llpswhyrz.task.type.awardnumber" + awardName), tooltip);
        } finally {
            TestHost.run("select 0", "setblock 3 65 0 minecraft:air");
        }
    }

    @Test
    void eachBlankTaskOfAStackBecomesATask() {
        plain();
        TestHost.run("give llpswhyrz:taskitem 2", "use", "tick 1");
        ItemStack rest = player().m_150109_().m_8020_(0);
        assertEquals(1, rest.m_41613_());
        assertFalse(rest.m_41782_(), "the blank left in the stack stays blank");
        TestHost.run("use", "tick 1");
        assertTrue(player().m_150109_().m_8020_(0).m_41619_());
        assertEquals(2, count(ModItem.TASKITEM.get()), "two tasks");
    }

    /** A level-2 task asking five chakra pills for seven copper coins, in the main hand. */
    static void holdTask() {
        // Built by hand so the level, items and counts are fixed, unlike a task from the letter
        // box. The item names are stored as m_5524_ gives them, the form TaskItemPool looks up.
        ItemStack task = new ItemStack(ModItem.TASKITEM.get());
        CompoundTag tag = task.m_41784_();
        tag.m_128405_("taskNeedLevel", 2);
        tag.m_128359_("villagerNeedItemName", ModItem.CHAKRAPILLITEM.get().m_5524_());
        tag.m_128405_("villagerNeedNumber", 5);
        tag.m_128359_("awardItemName", ModItem.COPPERCOINITEM.get().m_5524_());
        tag.m_128405_("awardNumber", 7);
        player().m_21008_(InteractionHand.MAIN_HAND, task);
    }

    @Test
    void aTaskPaysItsRewardForTheNeededItemsAtItsLevel() {
        plain();
        NinjaPowerManager.setNinjaLevel(player(), 2);
        TestHost.run("tick 2");
        holdTask();
        // Six pills in the off hand for a task asking five, so one pill should be left.
        TestHost.run("offhand llpswhyrz:chakrapillitem 6", "use");
        assertEquals(7, count(ModItem.COPPERCOINITEM.get()));
        assertEquals(1, player().m_21206_().m_41613_(), "five pills are taken");
        assertEquals(0, count(ModItem.TASKITEM.get()), "the task is done");
    }

    /** A level-5 task asking two netherite ingots for twenty-one copper coins pays a level-5 ninja. */
    @Test
    void aLevelFiveTaskPaysItsReward() {
        plain();
        NinjaPowerManager.setNinjaLevel(player(), 5);
        TestHost.run("tick 2");
        ItemStack task = new ItemStack(ModItem.TASKITEM.get());
        CompoundTag tag = task.m_41784_();
        tag.m_128405_("taskNeedLevel", 5);
        // A vanilla item is named here by its translation key, the same form used for the mod's
        // items.
        tag.m_128359_("villagerNeedItemName", "item.minecraft.netherite_ingot");
        tag.m_128405_("villagerNeedNumber", 2);
        tag.m_128359_("awardItemName", ModItem.COPPERCOINITEM.get().m_5524_());
        tag.m_128405_("awardNumber", 21);
        player().m_21008_(InteractionHand.MAIN_HAND, task);
        // Three ingots for a task asking two, so one should be left.
        TestHost.run("offhand minecraft:netherite_ingot 3", "use");
        assertEquals(21, count(ModItem.COPPERCOINITEM.get()));
        assertEquals(1, player().m_21206_().m_41613_(), "two ingots are taken");
        assertEquals(0, count(ModItem.TASKITEM.get()), "the task is done");
    }

    @Test
    void aTaskRefusesBelowItsLevelOrWithoutTheItems() {
        plain();
        holdTask();
        // After plain() the player is at level 1, below the task's level 2, so nothing is paid and
        // nothing is taken.
        TestHost.run("offhand llpswhyrz:chakrapillitem 6", "use");
        assertEquals(0, count(ModItem.COPPERCOINITEM.get()), "level 1 is below the task's 2");
        assertEquals(6, player().m_21206_().m_41613_());
        assertEquals(1, count(ModItem.TASKITEM.get()));

        NinjaPowerManager.setNinjaLevel(player(), 2);
        // Now at level 2, but the off hand is replaced with only four of the five pills, so the
        // task still refuses.
        TestHost.run("tick 2", "offhand llpswhyrz:chakrapillitem 4", "use");
        assertEquals(0, count(ModItem.COPPERCOINITEM.get()), "four pills are too few");
        assertEquals(4, player().m_21206_().m_41613_());
        assertEquals(1, count(ModItem.TASKITEM.get()));
    }

    @Test
    void aDetonatorWalkedIntoExplodesAndIsGone() {
        plain();
        BlockPos pos = new BlockPos(3, 65, 0);
        // Used on the block at y 64, so the detonator is placed above it at 3 65 0.
        TestHost.run("give llpswhyrz:detonatoritemblock", "useon 3 64 0");
        assertSame(ModBlock.DETONATORITEMBLOCK.get(), player().m_284548_().m_8055_(pos).m_60734_());
        assertTrue(player().m_21205_().m_41619_(), "the item placed it");
        String out = TestHost.text("tp 3.5 65 0.5", "tick 2");
        // The explosion is logged at the block's coordinates, 3.0 65.0 0.0, followed by 3.0.
        assertTrue(out.contains("[explosion] 3.0 65.0 0.0 3.0"), out);
        assertTrue(player().m_284548_().m_8055_(pos).m_60795_(), "the detonator is gone");
    }

    @Test
    void aDetonatorPoweredByRedstoneExplodesAndIsGone() {
        plain();
        BlockPos pos = new BlockPos(3, 65, 0);
        TestHost.run("give llpswhyrz:detonatoritemblock", "useon 3 64 0");
        try {
            // A redstone block set beside the detonator at z 1 powers it.
            String out = TestHost.text("setblock 3 65 1 redstone_block", "tick 2");
            assertTrue(out.contains("[explosion] 3.0 65.0 0.0 3.0"), out);
            assertTrue(player().m_284548_().m_8055_(pos).m_60795_(), "the detonator is gone");
        } finally {
            TestHost.run("setblock 3 65 1 minecraft:air");
        }
    }

    @Test
    void aDetonatorRightClickedComesBackWithoutExploding() {
        plain();
        BlockPos pos = new BlockPos(3, 65, 0);
        TestHost.run("give llpswhyrz:detonatoritemblock", "useon 3 64 0");
        // Using the placed detonator removes it and returns its item; the log must show no
        // explosion.
        String out = TestHost.text("useon 3 65 0", "tick 2");
        assertFalse(out.contains("[explosion]"), out);
        assertTrue(player().m_284548_().m_8055_(pos).m_60795_());
        assertEquals(1, count(ModItem.DETONATORITEM.get()), "its item is given back");
    }

    @Test
    void aVillagerByTheLetterBoxBecomesAJutsuMasterAndTrades() {
        plain();
        try {
            // The villager is spawned next to the letter box; two ticks let it take the jutsu
            // master profession.
            TestHost.run("setblock 3 65 0 llpswhyrz:letterboxblock", "spawn minecraft:villager 4.5 65 -1.5", "tick 2");
            Villager villager = all(Villager.class).get(0);
            assertSame(ModVillagers.JUTSU_MASTER.get(), villager.getProfession());
            List<MerchantOffer> offers = villager.m_6616_();
            assertEquals(2, offers.size());
            // Builds the set of results from every level-1 listing of the profession, so both
            // offers must come from that pool and be different items.
            Set<Item> shop = Arrays.stream(VillagerTrades.f_35627_.get(ModVillagers.JUTSU_MASTER.get()).get(1))
                    .map(listing -> listing.m_213663_(villager, villager.m_217043_()).m_45368_().m_41720_()).collect(Collectors.toSet());
            assertTrue(shop.contains(offers.get(0).m_45368_().m_41720_()) && shop.contains(offers.get(1).m_45368_().m_41720_()));
            assertTrue(offers.get(0).m_45368_().m_41720_() != offers.get(1).m_45368_().m_41720_(), "two different listings");

            ItemStack price = offers.get(0).m_45352_();
            ItemStack result = offers.get(0).m_45368_();
            // The host logs each offer as its index, the price as id x count, an arrow, then the
            // result as id x count.
            String out = TestHost.text("interact " + villager.m_19879_(), "tick 1");
            assertTrue(out.contains("[offer] 0 " + id(price) + "x" + price.m_41613_() + " -> " + id(result) + "x" + result.m_41613_()), out);
            assertTrue(out.contains("[offer] 1 "), out);
            assertTrue(out.contains("[screen] MerchantScreen"), out);
            // Three more than the price is given, so clicking offer 0 leaves 3 in the hand and
            // adds the result.
            TestHost.run("give " + id(price) + " " + (price.m_41613_() + 3), "screen click 0");
            assertEquals(3, player().m_21205_().m_41613_(), "the price is taken from the hand");
            assertEquals(result.m_41613_(), count(result.m_41720_()));
        } finally {
            TestHost.run("close", "setblock 3 65 0 minecraft:air");
        }
    }

    @Test
    void noJobSiteMeansNoTradesAndTooFewCoinsBuyNothing() {
        plain();
        // Spawned far from any letter box, so the villager gets no profession and offers nothing
        // on interaction.
        TestHost.run("spawn minecraft:villager 200.5 65 200.5", "tick 2");
        Villager jobless = all(Villager.class).get(0);
        assertNull(jobless.getProfession());
        String out = TestHost.text("interact " + jobless.m_19879_(), "tick 1");
        assertFalse(out.contains("[offer]") || out.contains("[screen]"), out);

        plain();
        try {
            TestHost.run("setblock 3 65 0 llpswhyrz:letterboxblock", "spawn minecraft:villager 4.5 65 -1.5", "tick 2");
            Villager villager = all(Villager.class).get(0);
            ItemStack price = villager.m_6616_().get(0).m_45352_();
            ItemStack result = villager.m_6616_().get(0).m_45368_();
            // One short of the price, so the click buys nothing and the hand keeps every item it
            // was given.
            TestHost.run("interact " + villager.m_19879_(), "tick 1", "give " + id(price) + " " + (price.m_41613_() - 1), "screen click 0");
            assertEquals(price.m_41613_() - 1, player().m_21205_().m_41613_());
            assertEquals(0, count(result.m_41720_()));
        } finally {
            TestHost.run("close", "setblock 3 65 0 minecraft:air");
        }
    }
}
