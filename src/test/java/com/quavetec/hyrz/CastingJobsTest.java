/*
 * Drives the game through TestHost commands to check seal keys, chakra charging, casting and its
 * failure messages, training, the leap and the chakra HUD. Every test starts from plainNinja,
 * which resets the host and gives the player fresh ninja data of the given family with 100 max
 * chakra. Tests then compare the server's value, read through NinjaPowerManager, with the client's
 * copy in NinjaLocalInfo, after letting ticks pass.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.publicpool.MixinDataPool;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The seal keys, chakra charging, casting and its errors, training, the ninja leap and the HUD. */
class CastingJobsTest {

    /** After reset: a ninja of the plain family (no talent bonus), 100 max chakra, none charged. */
    static void plainNinja(String family) {
        TestHost.reset();
        ServerPlayer player = TestHost.player();
        // Starts from a default NinjaPower serialised to NBT, so only the family differs from
        // fresh data.
        CompoundTag tag = new NinjaPower().serializeNBT();
        tag.m_128359_("ninjaFamily", family);
        NinjaPowerManager.getNinjaPower(player).deserializeNBT(tag);
        player.m_21219_();
        NinjaPowerManager.setMaxChakra(player, 100);
        // Two ticks let the new values reach the client before a test reads NinjaLocalInfo.
        TestHost.run("tick 2");
    }

    static int serverChakra() {
        return NinjaPowerManager.getNowChakra(TestHost.player());
    }

    static Entity spawn(String type, String x, String y, String z) {
        String line = TestHost.text("spawn " + type + " " + x + " " + y + " " + z);
        // Takes the text after "id=": a line ending "id=42" gives 42. parseInt fails if anything
        // other than the number follows, surrounding spaces aside.
        int id = Integer.parseInt(line.substring(line.indexOf("id=") + 3).trim());
        return TestHost.player().m_284548_().m_6815_(id);
    }

    @Test
    void holdingCChargesChakraEveryTenTicksOnBothSides() {
        plainNinja("|[ping_min]");
        String out = TestHost.text("hold c 40", "tick 2");
        assertTrue(out.contains("[actionbar] llpswhyrz.jutsu.key.replyChakra"), out);
        assertTrue(out.contains("[sound] llpswhyrz:charging_chakra"), out);
        // 500 ms before charging starts, then one ReplyChakraPacket (1 chakra at 100 max) each tenth tick
        assertTrue(serverChakra() >= 3 && serverChakra() <= 4, "chakra " + serverChakra());
        assertEquals(serverChakra(), NinjaLocalInfo.Instance().nowChakra);
    }

    @Test
    void chargingStopsAtTheMaximum() {
        plainNinja("|[ping_min]");
        TestHost.chakra(99);
        TestHost.run("tick 2", "hold c 40", "tick 2");
        // 99 plus the three or four charges from a 40-tick hold would pass 100, so only the cap
        // can keep it at 100 on both sides.
        assertEquals(100, serverChakra());
        assertEquals(100, NinjaLocalInfo.Instance().nowChakra);
    }

    @Test
    void eachSealKeyPlaysItsSoundShowsItsTextAndHoldsTheSealPose() {
        plainNinja("|[ping_min]");
        // Each row is the seal key, its sound name and its text key; z shares the seal_c sound
        // with b.
        String[][] seals = {{"c", "seal_a", "cChakra"}, {"v", "seal_b", "vChakra"}, {"b", "seal_c", "bChakra"}, {"z", "seal_c", "zChakra"}};
        for (String[] seal : seals) {
            String out = TestHost.text("press " + seal[0], "tick 2");
            assertTrue(out.contains("[sound] llpswhyrz:" + seal[1]) && out.contains("[actionbar] llpswhyrz.jutsu.key." + seal[2]), out);
            // The synced flag is set while the key is down and cleared after release.
            assertTrue(TestHost.player().m_20088_().m_135370_(MixinDataPool.PLAYER_USE_JUTSU_KEY), seal[0] + " down");
            TestHost.run("release " + seal[0], "tick 2");
            assertTrue(!TestHost.player().m_20088_().m_135370_(MixinDataPool.PLAYER_USE_JUTSU_KEY), seal[0] + " up");
        }
        TestHost.run("tick 12");
    }

    @Test
    void cvcCastsTheFireBallThatSetsTheBaiJueInFrontOnFire() {
        plainNinja("|[ping_min]");
        TestHost.chakra(10);
        String out = TestHost.text("key c", "key v", "key c", "tick 13");
        assertTrue(out.contains("[actionbar] llpswhyrz.jutsu.type.fireball_default"), out);
        assertTrue(out.contains("[sound] llpswhyrz:fireball_default"), out);
        assertEquals(0, serverChakra(), "paid at its exact cost");
        // spawned while the flames run, so that it stands in front before it walks up to the player
        Entity baiJue = spawn("llpswhyrz:baijue", "0.5", "65", "3.5");
        out += TestHost.text("tick 6");
        assertTrue(out.contains("[particle] llpswhyrz:fire_smoke_particle"), out);
        assertTrue(baiJue.m_20094_() > 0, "the BaiJue burns");
    }

    /** Once a tick: the fire ball's 60 updates burn three seconds, and the empty hand's right button wants two seconds' hold. */
    @Test
    void toggleJutsusAndTheRightButtonHoldCountEachTickOnce() {
        plainNinja("|[ping_min]");
        TestHost.chakra(50);
        // After the seal keys, 13 + 35 = 48 ticks pass and the next 10 still show smoke. After 20
        // more, the 5 ticks that follow show none, which brackets the 60-tick, three-second burn.
        TestHost.run("tick 2", "key c", "key v", "key c", "tick 13", "tick 35");
        assertTrue(TestHost.text("tick 10").contains("[particle] llpswhyrz:fire_smoke_particle"), "still burning after two seconds");
        TestHost.run("tick 20");
        assertTrue(!TestHost.text("tick 5").contains("[particle] llpswhyrz:fire_smoke_particle"), "out after three");

        NinjaPowerManager.addJutsuStudied(TestHost.player(), "SpiralPillsJutsu");
        TestHost.chakra(60);
        // 30 ticks of holding is 1.5 seconds, short of the 40 ticks, or two seconds, that the hold
        // needs, so the hand stays empty.
        TestHost.run("tick 2", "mouse right press", "tick 30", "mouse right release", "tick 5");
        assertTrue(TestHost.player().m_21205_().m_41619_(), "a second and a half is not enough");
        // 41 ticks passes the 40-tick mark, so the hand is no longer empty.
        TestHost.run("mouse right press", "tick 41", "mouse right release", "tick 5");
        assertTrue(!TestHost.player().m_21205_().m_41619_(), "two seconds are");
    }

    @Test
    void castingErrorsShowTheirMessageAndFailSound() {
        plainNinja("|[ping_min]");
        // v v c c matches no combination, v c v is one the player has not learned, and c v c with
        // no chakra is short of its cost; each case plays the fail sound.
        String none = TestHost.text("key v", "key v", "key c", "key c", "tick 12");
        assertTrue(none.contains("[actionbar] llpswhyrz.jutsu.type.none") && none.contains("[sound] llpswhyrz:jutsu_fail"), none);
        String notStudied = TestHost.text("key v", "key c", "key v", "tick 12");
        assertTrue(notStudied.contains("[actionbar] llpswhyrz.jutsu.type.notstudy") && notStudied.contains("[sound] llpswhyrz:jutsu_fail"), notStudied);
        String noChakra = TestHost.text("key c", "key v", "key c", "tick 12");
        assertTrue(noChakra.contains("[actionbar] llpswhyrz.jutsu.type.insufficient") && noChakra.contains("[sound] llpswhyrz:jutsu_fail"), noChakra);
        TestHost.chakra(50);
        // With 50 chakra the fire ball casts for 10, leaving 40, and the same seals again stop it.
        TestHost.run("tick 2", "key c", "key v", "key c", "tick 12");
        String closed = TestHost.text("key c", "key v", "key c", "tick 12");
        assertTrue(closed.contains("[actionbar] llpswhyrz.jutsu.type.close"), closed);
        assertEquals(40, serverChakra(), "stopping costs nothing");
        TestHost.run("tick 20");
        assertTrue(!TestHost.player().m_20088_().m_135370_(MixinDataPool.PLAYER_USE_JUTSU_ANIM_1), "the seal pose is gone");
    }

    @Test
    void keyEventsWhileSneakingTrainTheMaxChakra() {
        plainNinja("|[ping_min]");
        // press, 48 repeats and release: the 50 key events of Config.ExerciseAddChakraNeedClock
        TestHost.run("sneak on", "hold c 48", "sneak off", "tick 2");
        // One training round raises max chakra by exactly 1, on the server and in the client copy.
        assertEquals(101, NinjaPowerManager.getMaxChakra(TestHost.player()));
        assertEquals(101, NinjaLocalInfo.Instance().maxChakra);
        assertEquals(0, serverChakra(), "a trained key is no seal");
    }

    @Test
    void uzumakiAndSenjuTrainFiveTimesAsFast() {
        plainNinja("|[xuan_wo]");
        // 8 repeats plus the press and the release make 10 events, a fifth of the 50 a plain
        // family needs.
        TestHost.run("sneak on", "hold c 8", "sneak off", "tick 2");
        assertEquals(101, NinjaPowerManager.getMaxChakra(TestHost.player()));
    }

    @Test
    void xLeapsAlongTheLookForOneChakra() {
        plainNinja("|[ping_min]");
        TestHost.chakra(5);
        // Yaw 0 and pitch 0 look straight along +z, so the look vector is (0, 0, 1): up is 0 × 0.6
        // + 0.8 = 0.8 and forward is 1 × 2.41 = 2.41.
        TestHost.run("tick 2", "look 0 0");
        String out = TestHost.text("press x");
        Vec3 motion = TestHost.HOST.localPlayer.m_20184_();
        assertTrue(out.contains("[sound] llpswhyrz:leap"), out);
        assertEquals(0.8, motion.f_82480_, 1e-6, "up: look y * 0.6 + 0.8");
        assertEquals(2.41, motion.f_82481_, 1e-6, "forward: look z * 2.41");
        TestHost.run("release x", "tick 2");
        assertTrue(TestHost.HOST.localPlayer.m_20186_() > 66, "in the air");
        // The leap costs 1 of the 5 chakra on each side.
        assertEquals(4, serverChakra());
        assertEquals(4, NinjaLocalInfo.Instance().nowChakra);
    }

    @Test
    void leapCostsFoodWithoutChakraAndFailsWithoutFood() {
        plainNinja("|[ping_min]");
        // With no chakra charged, the leap is paid in food, leaving a food value of 19.
        TestHost.run("key x", "tick 30");
        assertEquals(19, TestHost.player().m_36324_().m_38702_());
        // Emptying the food value makes the next leap fail with the hunger message and no upward
        // motion.
        TestHost.player().m_36324_().m_38705_(0);
        TestHost.run("tick 2");
        List<String> out = TestHost.run("key x");
        assertTrue(out.contains("[actionbar] llpswhyrz.jutsu.type.hunger") && String.join("\n", out).contains("[sound] llpswhyrz:jutsu_fail"), out.toString());
        assertTrue(TestHost.HOST.localPlayer.m_20184_().f_82480_ <= 0, "no leap");
    }

    @Test
    void hudDrawsTheChakraBarAndNumberOfNinjaLocalInfo() {
        plainNinja("|[ping_min]");
        TestHost.chakra(30);
        TestHost.run("tick 2", "render");
        String out = TestHost.text("render");
        assertTrue(out.contains("[gui] image llpswhyrz:textures/gui/chakrabars/chakrabgbar.png"), out);
        assertTrue(out.contains("[gui] text \"30\""), out);
        // At 100 max chakra the bar is 0.8 pixels wide per point: 30 gives 24 and 60 gives 48,
        // while the height stays 9.
        assertTrue(out.matches("(?s).*chakrabar\\.png at \\S+ size 24x9.*"), out);
        TestHost.chakra(60);
        TestHost.run("tick 2");
        out = TestHost.text("render");
        assertTrue(out.contains("[gui] text \"60\"") && out.matches("(?s).*chakrabar\\.png at \\S+ size 48x9.*"), out);
    }
}
