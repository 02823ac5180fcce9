/*
 * Drives the shared host through text commands to check two mod items: using the letter box item
 * on a block places the letter box block one position up and uses up the held stack. The
 * nine-tails drop raises maximum chakra to 1000 and fills it. Both tests start from
 * ItemsJobsTest.plain() and read results from the server player, the client's NinjaLocalInfo and
 * the host's "status" text.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;

import net.minecraft.core.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** The item classes LetterBoxItem and JiuWeiDropItem (KunaiItem is thrown in ItemsJobsTest), in use through the host. */
class LetterBoxAndJiuWeiDropJobsTest {

    @Test
    void letterBoxItemPlacesItsBlock() {
        ItemsJobsTest.plain();
        // The click targets the block at y 64, so the new block is looked up at y 65, directly
        // above it; a single item is given so the stack is gone afterwards.
        TestHost.run("give llpswhyrz:letterboxblock", "useon 2 64 2", "tick 1");
        var placed = TestHost.player().m_284548_().m_8055_(new BlockPos(2, 65, 2)).m_60734_();
        assertEquals("llpswhyrz:letterboxblock", ForgeRegistries.BLOCKS.getKey(placed).toString());
        // The one given item was spent on the placement, so status must report an empty main hand.
        assertTrue(TestHost.text("status").contains("mainhand empty"));
    }

    @Test
    void nineTailsDropRaisesMaxChakraByNineHundredAndFillsIt() {
        ItemsJobsTest.plain();
        TestHost.player().m_36324_().m_38705_(10);
        // Two drops are given so that one is left for the second "use 40", and its count can show
        // whether that use spent it.
        TestHost.run("give llpswhyrz:jiuwei_dropitem 2", "use 40", "tick 1");
        // Max and current chakra must both read 1000 on the server player, and the client HUD copy
        // must read the same a tick later, so the raised value was synced.
        assertEquals(1000, NinjaPowerManager.getMaxChakra(TestHost.player()));
        assertEquals(1000, NinjaPowerManager.getNowChakra(TestHost.player()));
        assertEquals(1000, NinjaLocalInfo.Instance().maxChakra);
        // A second use right after the first must leave max chakra at 1000 and the stack at one
        // item, so the cooldown blocked it without spending the drop.
        String out = TestHost.text("use 40", "tick 1", "status");
        assertEquals(1000, NinjaPowerManager.getMaxChakra(TestHost.player()), "a long cooldown follows");
        assertTrue(out.contains("mainhand llpswhyrz:jiuwei_dropitemx1"), out);
    }
}
