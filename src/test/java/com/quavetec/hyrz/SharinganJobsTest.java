/*
 * Tests the sharingan features end to end by driving the shared TestHost with text commands (keys,
 * ticks, hurt, render, status) and then reading server state, the client player's synced entity
 * data and the host's printed output. Most tests start with TestHost.reset, make the player an
 * Uchiha through uchiha(), set chakra, and turn the eye on with "key z" followed by 14 ticks
 * before they cast. The helpers re-read NinjaPower from the host player on each call, so no test
 * keeps its own copy of the state. Config.OpenCommonEye and the jutsu state machine are global, so
 * stopToggles puts them back after every test.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.event.JutsuStateMachineEvent;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;
import com.quavetec.hyrz.publicpool.FamilyPool;
import com.quavetec.hyrz.publicpool.MixinDataPool;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The sharingan line, from the Uchiha talent to the Mangekyō jutsus, through the host. */
class SharinganJobsTest {
    /**
     * Both eye jutsus, with the leading and trailing bar, as they appear inside the studied-list
     * string; replacing this with a single "|" removes both and keeps the list's delimiters
     * intact.
     */
    private static final String EYE_JUTSUS = "|XieLunYanJutsu|XieLunYanHallucinationJutsu|";
    /**
     * Captured once when the class loads, so stopToggles can undo the 1.0 that the awakening tests
     * write into this global.
     */
    private static final double COMMON_EYE = Config.OpenCommonEye;

    @AfterEach
    void stopToggles() {
        // Without this restore, the forced 1.0 would leak into later tests and make low health
        // awaken the eye there too.
        Config.OpenCommonEye = COMMON_EYE;
        // The state machine and the open screen or toggled eye live in the shared host, so each
        // test begins with no half-entered seal sequence left behind.
        JutsuStateMachineEvent.init();
        TestHost.run("close", "tick 2");
    }

    /**
     * Looked up again on each call instead of cached, so it still points at the live object after
     * TestHost.reset or deserializeNBT.
     */
    private static NinjaPower power() {
        return NinjaPowerManager.getNinjaPower(TestHost.player());
    }

    /** Makes the player an Uchiha as the talent item does (the item's own job is tested on its own). */
    private static void uchiha() {
        // Adds the family first because firstGetTarget receives the family read back from the
        // manager; in the opposite order it would get the family from before the change.
        ServerPlayer player = TestHost.player();
        NinjaPowerManager.addNinjaFamily(player, FamilyPool.YUZHIBO);
        FamilyPool.uchihaTalent.firstGetTarget(NinjaPowerManager.getNinjaFamily(player), player);
        // One tick lets the changes reach the client side before the caller checks or casts.
        TestHost.run("tick 1");
    }

    /** Raises the eye to the given level through NinjaPower's own steps. */
    private static void eyeLevel(int max) {
        Player player = TestHost.player();
        // Each pass raises the max by one step, so a target at or below the current max runs no
        // passes; a target the method can never reach would loop forever.
        while (power().getMaxXieLunYanLevel() < max) {
            power().addMaxXieLunYanLevel(player.m_9236_());
        }
        // Makes the active level equal the new max, so the eye opens at the top level;
        // levelKeysMoveTheEyeUpToItsMaxLevel relies on this to start at 4.
        power().setLastUseXieLunYanLevelByMax();
    }

    /**
     * Each character is one seal key, so "zcv" presses z, c, then v; the 14 ticks afterwards give
     * the sequence time to resolve, and the returned lines let callers look for a failure sound.
     */
    private static List<String> cast(String seals) {
        for (char seal : seals.toCharArray()) {
            TestHost.run("key " + seal);
        }
        return TestHost.run("tick 14");
    }

    private static int spawn(String type, double z) {
        // Reads the new entity's id from the spawn reply; a reply with no "id=" fails the test at
        // once instead of parsing garbage.
        Matcher m = Pattern.compile("id=(\\d+)").matcher(TestHost.text("spawn " + type + " 0.5 65 " + z));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    /** A wolf hit by the player chases it, so that it faces the player. */
    private static int chasingWolf(double z) {
        int id = spawn("wolf", z);
        // Two ticks let the wolf settle, the attack provokes it, and ten more ticks let it turn
        // toward the player; the hallucination and hanging tests need a mob that is looking at the
        // player.
        TestHost.run("tick 2", "attack " + id, "tick 10");
        return id;
    }

    private static LivingEntity living(int id) {
        // The cast fails with ClassCastException if the id belongs to an entity that is not a
        // LivingEntity.
        return (LivingEntity) TestHost.player().m_284548_().m_6815_(id);
    }

    private static boolean has(int id, MobEffect effect) {
        return living(id).m_21023_(effect);
    }

    private static <T> T data(Player player, EntityDataAccessor<T> key) {
        return player.m_20088_().m_135370_(key);
    }

    /** The sharingan layer's two eyes in a drawn frame. */
    private static List<String> eyes() {
        // Keeps only the head part lines with two parts, which hold the two eyes' boxes, so two
        // lists taken from different frames can be compared item by item.
        return TestHost.run("render").stream().filter(l -> l.startsWith("[render] part head parts=2")).toList();
    }

    private static String line(String prefix, String text) {
        // Returns the first line that starts with the prefix and throws an AssertionError carrying
        // the whole text when none matches, so the failure shows everything the host printed.
        return text.lines().filter(l -> l.startsWith(prefix)).findFirst().orElseThrow(() -> new AssertionError(text));
    }

    @Test
    void uchihaTalentItemAddsTheFamilyAndTheEyeOnce() {
        TestHost.reset();
        CompoundTag tag = power().serializeNBT();
        // Sets a non-Uchiha family and removes the eye jutsus, so the item has to add both; the
        // later contains checks expect "|[yu_zhi_bo]" appended after the existing family.
        tag.m_128359_("ninjaFamily", "|[ping_min]");
        tag.m_128359_("jutsuStudiedList", tag.m_128461_("jutsuStudiedList").replace(EYE_JUTSUS, "|"));
        power().deserializeNBT(tag);
        // Gives two items so that one use can be seen to consume exactly one, leaving x1 in the
        // main hand.
        TestHost.run("give llpswhyrz:getuchihatalentitem 2", "use", "tick 2");
        String status = TestHost.text("status");
        // Both status lines have to show the new family and jutsus; a change made on only one side
        // fails here.
        assertTrue(line("[status] NinjaPower", status).contains("ninjaFamily=|[ping_min]|[yu_zhi_bo]"), status);
        assertTrue(line("[status] NinjaLocalInfo", status).contains("ninjaFamilyStr=|[ping_min]|[yu_zhi_bo]"), status);
        assertTrue(line("[status] NinjaPower", status).contains(EYE_JUTSUS), status);
        assertTrue(line("[status] NinjaLocalInfo", status).contains(EYE_JUTSUS), status);
        assertTrue(status.contains("mainhand llpswhyrz:getuchihatalentitemx1"), status);

        // A snapshot of the studied list after the first use, so the second use can be shown to
        // add nothing twice.
        String jutsus = power().jutsuStudied;
        // As in the evolve test, 11 ticks pass between the two uses.
        TestHost.run("tick 11", "use", "tick 2");
        assertTrue(TestHost.text("status").contains("mainhand llpswhyrz:getuchihatalentitemx1"), "a second use keeps the item");
        // The family is unchanged, so a repeat use does not append "|[yu_zhi_bo]" a second time.
        assertEquals("|[ping_min]|[yu_zhi_bo]", power().getNinjaFamily());
        assertEquals(jutsus, power().jutsuStudied);
    }

    @Test
    void sharinganTurnsOnDrainsChakraAndTurnsOff() {
        TestHost.reset();
        uchiha();
        TestHost.chakra(300);
        Player client = Minecraft.m_91087_().f_91074_;
        // Chakra is read before the key press, so the on-cost can be seen as a drop in the value
        // right after.
        int before = NinjaPowerManager.getNowChakra(TestHost.player());
        TestHost.run("key z", "tick 14");
        assertTrue(data(TestHost.player(), MixinDataPool.PLAYER_USE_SHARINGAN));
        assertTrue(data(client, MixinDataPool.PLAYER_USE_SHARINGAN), "the client sees the eye");
        // A freshly made Uchiha has max level 1, so the client shows level 1 and walks at 0.2,
        // while 0.1 is the value asserted once the eye is off.
        assertEquals(1, data(client, MixinDataPool.PLAYER_USE_SHARINGAN_LEVEL));
        assertEquals(power().eyeLeftH, data(client, MixinDataPool.PLAYER_USE_SHARINGAN_LEFT_H));
        assertEquals(power().eyeRightV, data(client, MixinDataPool.PLAYER_USE_SHARINGAN_RIGHT_V));
        assertEquals(0.2, GetLivingDataHelper.getSpeed(TestHost.player()), 1e-6);
        assertEquals(0.2, GetLivingDataHelper.getSpeed(client), 1e-6, "the client walks at it too");
        int on = NinjaPowerManager.getNowChakra(TestHost.player());
        assertTrue(on < before, "turning it on costs chakra");

        // 200 ticks cover at least one upkeep charge; the test checks only that chakra fell, not
        // by how much.
        TestHost.run("tick 200");
        assertTrue(NinjaPowerManager.getNowChakra(TestHost.player()) < on, "the upkeep drains chakra");

        // The same key turns the eye off again, so "key z" works as a toggle.
        TestHost.run("key z", "tick 14");
        assertFalse(data(client, MixinDataPool.PLAYER_USE_SHARINGAN));
        assertEquals(0.1, GetLivingDataHelper.getSpeed(TestHost.player()), 1e-6);
    }

    @Test
    void levelKeysMoveTheEyeUpToItsMaxLevel() {
        TestHost.reset();
        uchiha();
        // Level 4 is the top, so the add presses below can only test the upper bound.
        eyeLevel(4);
        TestHost.chakra(300);
        Player client = Minecraft.m_91087_().f_91074_;
        TestHost.run("key z", "tick 14");
        // At level 4 the client receives the Mangekyō type stored in wanHuaTongXieLunYanType in
        // place of the number 4, while level 3 below syncs as the plain number 3.
        assertEquals(power().wanHuaTongXieLunYanType, data(client, MixinDataPool.PLAYER_USE_SHARINGAN_LEVEL), "level 4 shows the Mangekyō");
        assertEquals(0.4, GetLivingDataHelper.getSpeed(TestHost.player()), 1e-6);
        // One subtract press drops the active level from 4 to 3 and the speed from 0.4 to 0.3.
        TestHost.run("key kp_subtract", "tick 2");
        assertEquals(3, power().getLastUseXieLunYanLevel());
        assertEquals(3, data(client, MixinDataPool.PLAYER_USE_SHARINGAN_LEVEL));
        assertEquals(0.3, GetLivingDataHelper.getSpeed(TestHost.player()), 1e-6);
        // Two add presses from 3: the first returns to 4 and the second has to stop there.
        TestHost.run("key kp_add", "tick 2", "key kp_add", "tick 2");
        assertEquals(4, power().getLastUseXieLunYanLevel(), "never above the max level");
        assertEquals(power().wanHuaTongXieLunYanType, data(client, MixinDataPool.PLAYER_USE_SHARINGAN_LEVEL));
    }

    @Test
    void evolveItemRaisesTheEyeToTheMangekyo() {
        TestHost.reset();
        uchiha();
        TestHost.chakra(100);
        // The first use raises the max from 1 to 2 and prints the awakening line that
        // lowHealthAwakensTheEye also expects.
        String first = TestHost.text("give llpswhyrz:sharingan_evolve_item 2", "use", "tick 2");
        assertTrue(first.contains("[chat] 我感觉眼睛里涌动着一股全新的力量!"), first);
        assertTrue(line("[status] NinjaPower", TestHost.text("status")).contains("maxXieLunYanLevel=2"));
        assertTrue(TestHost.text("status").contains("mainhand llpswhyrz:sharingan_evolve_itemx1"), "one item a level");

        // eyeLevel brings the max to 3, the point from which the second item's use is expected to
        // reach 4.
        eyeLevel(3);
        String second = TestHost.text("tick 11", "use", "tick 2");
        assertTrue(second.contains("[chat] 这就是万花筒的力量!"), second);
        String power = line("[status] NinjaPower", TestHost.text("status"));
        assertTrue(power.contains("maxXieLunYanLevel=4"), power);
        // The Mangekyō type has to be one of 4, 5 or 6, and the pattern's spaces keep it from
        // matching part of a longer number.
        assertTrue(power.matches(".* wanHuaTongXieLunYanType=[456] .*"), power);
        // Exactly one of the three Mangekyō jutsus has to be listed directly before SusanooJutsu
        // in the studied list.
        assertTrue(power.matches(".*\\|(TheArtOfHanging|MonthlyReading|Divinity)Jutsu\\|SusanooJutsu\\|.*"), power);
        assertTrue(power.matches(".* susanooType=[012]$"), power);
        // The Susanoo colour must not be exactly 0, 0, 1, so a colour has to be chosen when the
        // Mangekyō is reached.
        assertFalse(power.contains("susanooColorR=0.0 susanooColorG=0.0 susanooColorB=1.0"), power);
        assertTrue(TestHost.text("status").contains("mainhand empty"), "both items are used up");
    }

    @Test
    void lowHealthAwakensTheEye() {
        TestHost.reset();
        uchiha();
        TestHost.chakra(50);
        // 1.0 for this global; stopToggles puts the saved value back.
        Config.OpenCommonEye = 1.0;
        // From the 20 health checked in the divinity test, 18 damage leaves 2, which is low enough
        // to awaken the eye and switch it on for the client as well.
        String out = TestHost.text("hurt 18", "tick 3");
        assertTrue(out.contains("[chat] 我感觉眼睛里涌动着一股全新的力量!"), out);
        assertEquals(2, power().getMaxXieLunYanLevel());
        assertTrue(data(Minecraft.m_91087_().f_91074_, MixinDataPool.PLAYER_USE_SHARINGAN), "the client turns the eye on");
    }

    @Test
    void awakeningNeedsTheEyeAndLowHealth() {
        TestHost.reset();
        uchiha();
        TestHost.chakra(50);
        Config.OpenCommonEye = 1.0;
        // 5 damage leaves 15, above 2, so even with the config at 1.0 nothing awakens.
        TestHost.run("hurt 5", "tick 3");
        assertEquals(1, power().getMaxXieLunYanLevel(), "health above 2");
        assertFalse(data(TestHost.player(), MixinDataPool.PLAYER_USE_SHARINGAN));

        // The second half needs the family with the eye jutsus removed, so it resets and edits the
        // saved tag rather than calling uchiha().
        TestHost.reset();
        CompoundTag tag = power().serializeNBT();
        tag.m_128359_("jutsuStudiedList", tag.m_128461_("jutsuStudiedList").replace(EYE_JUTSUS, "|"));
        power().deserializeNBT(tag);
        TestHost.chakra(50);
        // With the config still at 1.0, low health alone does not awaken an eye that was never
        // learned.
        TestHost.run("hurt 18", "tick 3");
        assertEquals(1, power().getMaxXieLunYanLevel(), "no sharingan learned");
        assertFalse(data(TestHost.player(), MixinDataPool.PLAYER_USE_SHARINGAN));
    }

    @Test
    void nonUchihaEyeFromTheDropCostsTriple() {
        TestHost.reset();
        CompoundTag tag = power().serializeNBT();
        // Sets a non-Uchiha family so that the drop, rather than the family, is the source of the
        // eye.
        tag.m_128359_("ninjaFamily", "|[ping_min]");
        tag.m_128359_("jutsuStudiedList", tag.m_128461_("jutsuStudiedList").replace(EYE_JUTSUS, "|"));
        power().deserializeNBT(tag);
        TestHost.run("give llpswhyrz:xielunyan_drop", "use", "tick 2");
        String status = TestHost.text("status");
        assertTrue(line("[status] NinjaPower", status).contains(EYE_JUTSUS), status);
        assertTrue(line("[status] NinjaLocalInfo", status).contains(EYE_JUTSUS), status);
        // A single drop is given and used, so an empty hand shows it was consumed.
        assertTrue(status.contains("mainhand empty"), status);
        TestHost.chakra(100);
        TestHost.run("key z", "tick 14");
        // 100 - 94 = 6, which the assertion message reads as two upkeep charges of 3 within the 14
        // ticks.
        assertEquals(94, NinjaPowerManager.getNowChakra(TestHost.player()), "two upkeep charges of 3");
    }

    @Test
    void hallucinationStrikesFacingMobsWithTheEyeOn() {
        TestHost.reset();
        uchiha();
        TestHost.chakra(200);
        TestHost.run("key z", "tick 14");
        // The facing wolf is at z 5.5 and the other wolf at z -4.5, so only one of them is in the
        // player's view.
        int facing = chasingWolf(5.5);
        int behind = spawn("wolf", -4.5);
        int chakra = NinjaPowerManager.getNowChakra(TestHost.player());
        cast("zcv");
        // The cost is exactly 30; the wolves spawned above do not change chakra.
        assertEquals(chakra - 30, NinjaPowerManager.getNowChakra(TestHost.player()), "the jutsu costs its chakra");
        MobEffect hallucination = ModEffects.XIELUNYANHALLUCINATIONEFFECT.get();
        assertTrue(has(facing, hallucination));
        assertFalse(has(behind, hallucination), "a mob out of the player's view");

        // Turns the eye off, so the same seals must now fail with the jutsu_fail sound.
        TestHost.run("key z", "tick 14");
        String off = String.join("\n", cast("zcv"));
        assertTrue(off.contains("[sound] llpswhyrz:jutsu_fail"), off);
    }

    @Test
    void theArtOfHangingHoldsAndMonthlyReadingHurtsAtLevelFour() {
        TestHost.reset();
        uchiha();
        NinjaPowerManager.addJutsuStudied(TestHost.player(), "TheArtOfHangingJutsu");
        NinjaPowerManager.addJutsuStudied(TestHost.player(), "MonthlyReadingJutsu");
        // Level 3 is one below the required 4, so the first cast is expected to be refused.
        eyeLevel(3);
        // Raises max chakra to 1000 before setting 900, so the value fits under the max; the three
        // casts need more than the usual 100 to 300.
        NinjaPowerManager.setMaxChakra(TestHost.player(), 1000);
        TestHost.chakra(900);
        TestHost.run("key z", "tick 14");
        int wolf = chasingWolf(8.5);
        // The wolf's position is taken before the refused cast; a drop of more than 0.5 afterwards
        // shows it kept chasing.
        double chasing = living(wolf).m_20189_();
        cast("zvv");
        assertFalse(has(wolf, ModEffects.THEARTOFHANGINGEFFECT.get()), "refused below level 4");
        assertTrue(chasing - living(wolf).m_20189_() > 0.5, "the wolf chases the player");

        eyeLevel(4);
        cast("zvv");
        assertTrue(has(wolf, ModEffects.THEARTOFHANGINGEFFECT.get()));
        // The wolf's position once it is held; after 10 ticks it may move no more than 0.1.
        double z = living(wolf).m_20189_();
        TestHost.run("tick 10");
        assertEquals(z, living(wolf).m_20189_(), 0.1, "the chasing wolf is held still");

        float health = living(wolf).m_21223_();
        // "zvvc" is the hanging seals plus one more; the 40 ticks give the effect time to do
        // damage.
        cast("zvvc");
        TestHost.run("tick 40");
        assertTrue(has(wolf, ModEffects.MONTHLYREADINGEFFECT.get()));
        assertTrue(living(wolf).m_21223_() < health, "monthly reading hurts");
        // This assertion's message reads "and blinds", so the second effect checked on the wolf is
        // the blinding one.
        assertTrue(living(wolf).m_21023_(net.minecraft.world.effect.MobEffects.f_19610_), "and blinds");
    }

    @Test
    void divinityBlocksDamageUntilCastAgain() {
        TestHost.reset();
        uchiha();
        NinjaPowerManager.addJutsuStudied(TestHost.player(), "DivinityJutsu");
        TestHost.chakra(200);
        TestHost.run("key z", "tick 14");
        // "zz" toggles divinity; casting the same seals again later switches it off.
        cast("zz");
        assertTrue(TestHost.player().m_21023_(ModEffects.DIVINITYEFFECT.get()));
        TestHost.run("hurt 5");
        // Health stays at the full 20 when the effect is on and the player is not swinging.
        assertEquals(20.0F, TestHost.player().m_21223_());
        int wolf = spawn("wolf", 2.5);
        // Attacking the wolf first makes the player a swinging player, and the following hurt then
        // lowers health from 20 to 15 despite the effect.
        TestHost.run("attack " + wolf, "hurt 5");
        assertEquals(15.0F, TestHost.player().m_21223_(), "a swinging player is hurt");
        // The wolf is removed and health is set back to 20, so the final check starts again from
        // full health.
        living(wolf).m_146870_();
        TestHost.player().m_21153_(20.0F);

        cast("zz");
        assertFalse(TestHost.player().m_21023_(ModEffects.DIVINITYEFFECT.get()));
        TestHost.run("hurt 5");
        assertEquals(15.0F, TestHost.player().m_21223_());
    }

    @Test
    void glowOutlineShowsMobsNearTheSharinganAndTheKunai() {
        TestHost.reset();
        uchiha();
        TestHost.chakra(200);
        // Wolves spawn at z 5.5 and z 15.5, one near the player and one far away, so the outline
        // range is checked from both sides.
        int near = spawn("wolf", 5.5);
        int far = spawn("wolf", 15.5);
        // Before the eye is on, even the near wolf has no outline.
        assertFalse(TestHost.text("render").contains("[render] glowing " + near + " "));
        TestHost.run("key z", "tick 14");
        String on = TestHost.text("render");
        assertTrue(on.contains("[render] glowing " + near + " "), on);
        assertFalse(on.contains("[render] glowing " + far + " "), on);

        // The first key turns the eye off, so the kunai outline checked below depends on the
        // learned jutsu rather than the eye; "look 0 -30" aims the throw upward.
        TestHost.run("key z", "tick 14", "give llpswhyrz:flyinglightninggodkunaiitem", "look 0 -30", "use", "tick 5");
        Matcher kunai = Pattern.compile("\\[entity] (\\d+) llpswhyrz:flyinglightninggodkunai").matcher(TestHost.text("entities"));
        assertTrue(kunai.find());
        String glowing = "[render] glowing " + kunai.group(1) + " ";
        // A thrown kunai has no outline until FlyingLightningGodJutsu is learned.
        assertFalse(TestHost.text("render").contains(glowing), "not before the jutsu is learned");
        NinjaPowerManager.addJutsuStudied(TestHost.player(), "FlyingLightningGodJutsu");
        TestHost.run("tick 2");
        assertTrue(TestHost.text("render").contains(glowing));
    }

    /** The screen's eye buttons move the eyes by a pixel; the layer picks them up when the eyes open again. */
    @Test
    void eyeEditorButtonsMoveTheEyes() {
        TestHost.reset();
        uchiha();
        TestHost.chakra(100);
        // 15 ticks rather than 14, so the render that follows shows the opened eyes.
        TestHost.run("key z", "tick 15");
        List<String> open = eyes();
        float leftH = power().eyeLeftH;
        float leftV = power().eyeLeftV;
        float rightH = power().eyeRightH;
        float rightV = power().eyeRightV;
        assertTrue(TestHost.text("key g").contains("[screen] NinjaDataScreen"));
        // Buttons 2 to 5 add 1 to left H, left V, right H and right V in that order, and one tick
        // lets the new values sync to the client.
        TestHost.run("screen click 2", "screen click 3", "screen click 4", "screen click 5", "tick 1");
        assertEquals(leftH + 1, power().eyeLeftH);
        assertEquals(leftV + 1, power().eyeLeftV);
        assertEquals(rightH + 1, power().eyeRightH);
        assertEquals(rightV + 1, power().eyeRightV);
        assertEquals(leftH + 1, data(Minecraft.m_91087_().f_91074_, MixinDataPool.PLAYER_USE_SHARINGAN_LEFT_H));
        // Buttons 6 to 9 subtract 1 from the same four offsets; 9 is clicked twice, so right V
        // ends 1 below its start while the other three return to their start values.
        TestHost.run("screen click 6", "screen click 7", "screen click 8", "screen click 9", "screen click 9", "tick 1");
        assertEquals(leftH, power().eyeLeftH);
        assertEquals(leftV, power().eyeLeftV);
        assertEquals(rightH, power().eyeRightH);
        assertEquals(rightV - 1, power().eyeRightV);
        TestHost.run("close");
        // The eyes drawn while the layer is open keep their old offsets, so the frame after the
        // screen closes matches the earlier one.
        assertEquals(open, eyes(), "kept while open");
        // Closes and reopens the eye so the layer picks up the new offsets; the extra render and
        // toggle leave the eye open for the final frame.
        TestHost.run("key z", "tick 15", "render", "key z", "tick 15");
        List<String> moved = eyes();
        // Only right V has changed in the end, so the first eye's box is the same and the second
        // box moves by one pixel.
        assertEquals(open.get(0), moved.get(0));
        assertTrue(moved.get(1).endsWith("box=1.0,-5.0,-4.0..2.0,-4.0,-4.0"), moved.toString());
        TestHost.run("key z", "tick 15");
        // 0.10000000149011612 is the float 0.1f widened to double; setting it here puts the host
        // player's walking speed back after the eye toggles.
        GetLivingDataHelper.setSpeed(TestHost.player(), 0.10000000149011612D);
    }
}
