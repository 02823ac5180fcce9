/*
 * Casts attacking and moving jutsus end to end. ninja() resets the host with the plain family,
 * optionally learns a book's jutsu by using it, and sets chakra; cast() presses the seal keys. The
 * tests then tick the host and inspect the server level's entities, the mobs' health and effects,
 * and the host's log lines. target() spawns stationary mobs at x 0.5, y 65 and a chosen z ahead of
 * the player, all() filters the level's entities by registry id, and tickUntil() polls one tick at
 * a time until a projectile appears. Tests that change the weather or blocks undo this in finally
 * blocks, so that a failed assertion still cleans up.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.effect.ModEffects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * The attacking and moving jutsus, each learned from its book and cast by its seals; with the particle log
 * (ThousandBirdsFlow's electricity) and the effect tick (BleedEffect) through the host.
 */
class JutsuAttackJobsTest {

    /** A fresh ninja of the plain family (no talent bonus or effect), with the jutsu of the book learned and chakra. */
    static void ninja(String book, int chakra) {
        TestHost.reset();
        ServerPlayer player = TestHost.player();
        CompoundTag tag = new NinjaPower().serializeNBT();
        tag.m_128359_("ninjaFamily", "|[ping_min]");
        NinjaPowerManager.getNinjaPower(player).deserializeNBT(tag);
        player.m_21219_();
        // The maximum is at least 100, so a larger chakra, such as the kylin's 300, fits under the
        // maximum. Any value up to 100 keeps the maximum at 100.
        NinjaPowerManager.setMaxChakra(player, Math.max(100, chakra));
        if (book != null) {
            TestHost.run("give llpswhyrz:" + book, "use");
        }
        // Chakra is set after the book's use, so the test starts with exactly the given amount.
        TestHost.chakra(chakra);
        TestHost.run("tick 2");
    }

    /** Presses the seals in order; the combination runs 550 ms after the last one. */
    static void cast(String seals) {
        // Each character is one key command: "vcv" sends key v, key c, key v. Tests must tick
        // afterwards for the combination to run.
        for (char seal : seals.toCharArray()) {
            TestHost.run("key " + seal);
        }
    }

    static ServerLevel level() {
        return TestHost.player().m_284548_();
    }

    /** A mob that stands still (no walking speed), so that it stays where a jutsu aims. */
    static LivingEntity target(String type, double z) {
        String line = TestHost.text("spawn llpswhyrz:" + type + " 0.5 65 " + z);
        LivingEntity mob = (LivingEntity) level().m_6815_(Integer.parseInt(line.substring(line.indexOf("id=") + 3).trim()));
        // A walking speed of 0 keeps the mob where the jutsu aims. The spawn id is parsed from
        // "id=" just as in the items test.
        mob.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
        return mob;
    }

    static List<Entity> all(String type) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : level().m_8583_()) {
            // A type without a namespace gets "llpswhyrz:", so "windshear" becomes
            // "llpswhyrz:windshear", while "minecraft:lightning_bolt" is used as given.
            if (e.m_6095_().getRegistryId().equals(type.contains(":") ? type : "llpswhyrz:" + type) && !e.m_213877_()) {
                found.add(e);
            }
        }
        return found;
    }

    /** Ticks one at a time until an entity of the type exists (at most the given ticks) and returns them. */
    static List<Entity> tickUntil(String type, int max) {
        // The loop stops at the first tick on which any matching entity exists. After max ticks
        // without one, the returned list is empty.
        for (int i = 0; i < max && all(type).isEmpty(); i++) {
            TestHost.run("tick");
        }
        return all(type);
    }

    @Test
    void windShearFansFiveProjectilesThatHurtTheMobInTheirPathAndExplode() {
        ninja("windshearjutsubookitem", 100);
        LivingEntity mob = target("shadowninjaexaminerentity", 12);
        cast("vcv");
        List<Entity> shears = tickUntil("windshear", 30);
        assertEquals(5, shears.size());
        // The x velocities, in hundredths, must all differ, which shows a fan rather than a
        // bundle. For example, 0.300 and 0.304 would both round to 30 and count once.
        assertEquals(5, shears.stream().map(e -> Math.round(e.m_20184_().f_82479_ * 100)).distinct().count(), "a fan");
        String out = TestHost.text("tick 5");
        assertTrue(mob.m_21223_() < mob.m_21233_(), "health " + mob.m_21223_());
        assertTrue(out.contains("[explosion]"), out);
        out = TestHost.text("tick 60");
        assertTrue(all("windshear").isEmpty());
        assertTrue(out.contains("[explosion]"), "the ones that missed explode after 60 ticks: " + out);
    }

    @Test
    void defaultWaterBallSendsThreeBallsSpacedInTimeThatHurtAMob() {
        ninja(null, 100);
        LivingEntity mob = target("shadowninjaexaminerentity", 8);
        cast("cbv");
        Set<Integer> balls = new HashSet<>();
        List<Integer> firstSeen = new ArrayList<>();
        // Each tick records the tick on which a new ball id is first seen. The test then needs
        // exactly 3 balls, at least 3 ticks apart.
        for (int tick = 0; tick < 40; tick++) {
            for (Entity ball : all("waterball_default")) {
                if (balls.add(ball.m_19879_())) {
                    firstSeen.add(tick);
                }
            }
            TestHost.run("tick");
        }
        assertEquals(3, balls.size(), "balls at " + firstSeen);
        // 350, 650 and 950 ms after the cast: about six ticks apart
        assertTrue(firstSeen.get(1) - firstSeen.get(0) >= 3 && firstSeen.get(2) - firstSeen.get(1) >= 3, "balls at " + firstSeen);
        assertTrue(mob.m_21223_() < mob.m_21233_(), "health " + mob.m_21223_());
    }

    @Test
    void thousandBirdsFlowLogsElectricityAndHurtsAndBleedsTheMobsInItsBoxOnly() {
        ninja("thousandbirdsflowjutsubookitem", 100);
        // The mobs at z 3 and z 5 are inside the jutsu's box, and the one at z 14 is outside it;
        // the caster must stay at full health.
        LivingEntity nearer = target("shadowninjaexaminerentity", 3);
        LivingEntity near = target("shadowninjaexaminerentity", 5);
        LivingEntity far = target("shadowninjaexaminerentity", 14);
        cast("vbcvb");
        String out = TestHost.text("tick 15");
        assertTrue(out.contains("[particle] llpswhyrz:electricity_particle x50"), "the particle log " + out);
        assertTrue(near.m_21223_() < near.m_21233_(), "health " + near.m_21223_());
        assertTrue(near.m_21023_(ModEffects.BLEEDEFFECT.get()));
        assertEquals(far.m_21233_(), far.m_21223_());
        assertFalse(far.m_21023_(ModEffects.BLEEDEFFECT.get()));
        assertEquals(TestHost.player().m_21233_(), TestHost.player().m_21223_(), "the caster is spared");
        // each mob bleeds on its own effect's time: once every 41 ticks of its 160
        float nearerHit = nearer.m_21223_();
        float nearHit = near.m_21223_();
        TestHost.run("tick 165");
        assertEquals(nearerHit - 3, nearer.m_21223_(), "one bleed every 41 ticks of its 160");
        assertEquals(nearHit - 3, near.m_21223_(), "one bleed every 41 ticks of its 160");
    }

    @Test
    void bleedEffectTicksThroughTheHostAndHurtsItsMob() {
        // No book and no chakra are needed: the bleed is applied directly, and 45 ticks pass the
        // 41st tick once.
        ninja(null, 0);
        LivingEntity mob = target("belowninjaexaminerentity", 5);
        mob.m_7292_(new MobEffectInstance(ModEffects.BLEEDEFFECT.get(), 160, 1, false, false));
        // its tick applies every 41st tick
        TestHost.run("tick 45");
        assertTrue(mob.m_21223_() < mob.m_21233_(), "health " + mob.m_21223_());
    }

    @Test
    void ultralightSpeedsTheCasterAndLevitatesTheMobsAround() {
        ninja("ultralightjutsubookitem", 100);
        LivingEntity mob = target("belowninjaexaminerentity", 3);
        // After 20 ticks the caster has the speed effect, and the nearby mob has levitation and
        // has risen above y 65.
        cast("bvcv");
        TestHost.run("tick 20");
        assertTrue(TestHost.player().m_21023_(MobEffects.f_19596_));
        assertTrue(mob.m_21023_(MobEffects.f_19620_));
        assertTrue(mob.m_20186_() > 65.0D, "rising: " + mob.m_20186_());
    }

    @Test
    void weightedRockSlowsTheMobsAroundButNotTheCaster() {
        ninja("weightedrockjutsubookitem", 100);
        LivingEntity mob = target("belowninjaexaminerentity", 3);
        // The nearby mob has the slowing effect, and the caster does not.
        cast("bvcb");
        TestHost.run("tick 20");
        assertTrue(mob.m_21023_(MobEffects.f_19597_));
        assertFalse(TestHost.player().m_21023_(MobEffects.f_19597_));
    }

    @Test
    void kylinHangsThirtyBlocksUpBringsThunderThenStrikesTheMobsAround() {
        // 300 chakra also raises the maximum to 300 in ninja().
        ninja("kylinjutsubookitem", 300);
        LivingEntity mob = target("shadowninjaexaminerentity", 6);
        try {
            cast("vbcvcb");
            List<Entity> kylin = tickUntil("kylin_jutsu_entity", 30);
            assertEquals(1, kylin.size());
            // The kylin must hang at the caster's y plus 30, within 0.01.
            assertEquals(TestHost.player().m_20186_() + 30, kylin.get(0).m_20186_(), 0.01D);
            TestHost.run("tick 45");
            assertTrue(level().m_46470_(), "thunder");
            assertEquals(mob.m_21233_(), mob.m_21223_(), "no strike before tick 100");
            // After thunder starts, the mob must stay unhurt. Within 70 more ticks exactly one
            // lightning bolt appears and hurts it.
            assertEquals(1, tickUntil("minecraft:lightning_bolt", 70).size());
            assertTrue(mob.m_21223_() < mob.m_21233_(), "health " + mob.m_21223_());
        } finally {
            // The level changes made for thunder are undone, even when an assertion fails.
            level().m_8606_(0, 0, false, false);
        }
    }

    @Test
    void spiralPillShurikenFliesAlongTheLookHurtsThenBecomesAPullingBall() {
        ninja("spiralpillshurikenjutsubookitem", 100);
        LivingEntity mob = target("shadowninjaexaminerentity", 20);
        // Spawning the second mob one tick later makes the two mobs differ in age, so the ball
        // must hurt each on its own ticks.
        TestHost.run("tick");
        // one tick younger: the ball hurts on its own ticks, whatever a mob's age
        LivingEntity younger = target("shadowninjaexaminerentity", 21);
        cast("vccbcv");
        List<Entity> shuriken = tickUntil("spiralpillshuriken", 30);
        assertEquals(1, shuriken.size());
        assertTrue(shuriken.get(0).m_20184_().f_82481_ > 1.0D, "along +z");
        // The shuriken becomes a single ball, so no shuriken may remain once the ball exists.
        List<Entity> ball = tickUntil("rasengan_shuriken_ball", 40);
        assertEquals(1, ball.size());
        assertTrue(all("spiralpillshuriken").isEmpty());
        float hurt = mob.m_21223_();
        float hurtYounger = younger.m_21223_();
        assertTrue(hurt < mob.m_21233_(), "health " + hurt);
        TestHost.run("tick 40");
        assertTrue(mob.m_21223_() < hurt, "the ball hurts: " + mob.m_21223_());
        assertTrue(younger.m_21223_() < hurtYounger, "the ball hurts the younger mob: " + younger.m_21223_());
        // The ball pulls the mob more than half a block off its spawn x of 0.5.
        assertTrue(Math.abs(mob.m_20185_() - 0.5D) > 0.5D, "the ball swirls the mob: x " + mob.m_20185_());
    }

    @Test
    void huoXianFengSendsTenFiresThatBurnAndHurtTheMobAtTheLookPoint() {
        ninja("huoxianfengbookitem", 100);
        LivingEntity mob = target("shadowninjaexaminerentity", 5);
        // the look point on the ground 5 blocks ahead
        TestHost.run("look 0 20");
        // The thread count is taken before the cast and must not be higher 32 ticks after the ten
        // fires, so the cast's timer threads have ended.
        long pools = poolThreads();
        cast("cbc");
        assertEquals(10, tickUntil("huoxianfeng", 30).size());
        TestHost.run("tick 32");
        assertTrue(mob.m_20094_() > 0, "burning");
        assertTrue(mob.m_21223_() < mob.m_21233_(), "health " + mob.m_21223_());
        assertTrue(poolThreads() <= pools, "the cast's timer threads end");
    }

    static long poolThreads() {
        // Counts live threads whose names start with "pool-", the prefix of the default thread
        // factory in java.util.concurrent.Executors.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    @Test
    void waterSharkMovesAlongTheLookAndExplodesByAMob() {
        ninja("watersharkjutsubookitem", 100);
        LivingEntity mob = target("shadowninjaexaminerentity", 15);
        cast("cbb");
        List<Entity> shark = tickUntil("sharkentity", 30);
        assertEquals(1, shark.size());
        double z = shark.get(0).m_20189_();
        // The shark must gain more than 2 blocks of z in 3 ticks, then explode within 25 ticks and
        // hurt the mob 15 blocks ahead.
        TestHost.run("tick 3");
        assertTrue(shark.get(0).m_20189_() > z + 2, "moving along +z");
        String out = TestHost.text("tick 25");
        assertTrue(out.contains("[explosion]"), out);
        assertTrue(all("sharkentity").isEmpty());
        assertTrue(mob.m_21223_() < mob.m_21233_(), "health " + mob.m_21223_());
    }

    @Test
    void soilFlowWallRaisesDirtColumnsOnAnArcAheadThatClearWhenTheirTimeIsUp() {
        ninja("soilflowwaljutsubookitem", 100);
        try {
            cast("bcvb");
            List<String> frames = new ArrayList<>();
            // Fifteen rounds of 3 ticks plus a render collect the client's drawn blocks. Every
            // drawn block line must be dirt.
            for (int i = 0; i < 15; i++) {
                frames.addAll(TestHost.run("tick 3", "render"));
            }
            List<String> drawn = frames.stream().filter(l -> l.startsWith("[render] block ")).toList();
            assertTrue(!drawn.isEmpty() && drawn.stream().allMatch(l -> l.contains("minecraft:dirt")), "the client's columns are dirt: " + drawn);
            List<Entity> columns = all("soilflowwallblockentity");
            assertTrue(columns.size() >= 5, "columns " + columns.size());
            // The column straight ahead at x 0, z 5 must be dirt from y 65 through 68.
            for (int y = 65; y <= 68; y++) {
                assertEquals(Blocks.f_50493_, level().m_8055_(new BlockPos(0, y, 5)).m_60734_(), "dirt at y " + y);
            }
            // skip to the end of their 400 ticks through their own saved data
            for (Entity column : columns) {
                // Each column is saved, its livingticks is set to 400, and the tag is loaded back.
                // This brings its end forward without ticking 400 times.
                CompoundTag tag = column.m_20240_(new CompoundTag());
                tag.m_128405_("livingticks", 400);
                column.m_20258_(tag);
            }
            TestHost.run("tick 2");
            assertTrue(all("soilflowwallblockentity").isEmpty());
            for (int y = 65; y <= 68; y++) {
                assertTrue(level().m_8055_(new BlockPos(0, y, 5)).m_60795_(), "cleared at y " + y);
            }
        } finally {
            // Every block in the box around the arc, x -4..4, y 65..70, z 2..7, is reset to the
            // one given state, even when an assertion fails.
            for (int x = -4; x <= 4; x++) {
                for (int y = 65; y <= 70; y++) {
                    for (int z = 2; z <= 7; z++) {
                        level().m_46597_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_());
                    }
                }
            }
        }
    }

    @Test
    void healingHealsTheCasterThenTheMobInFrontWhenSneakingAndASwingStopsIt() {
        ninja("healingjutsubookitem", 100);
        ServerPlayer player = TestHost.player();
        player.m_36324_().m_38705_(17);
        // A hurt of 8 takes the player from 20 to 12, so healing must lift the player above 12.
        TestHost.run("hurt 8");
        cast("cbcb");
        TestHost.run("tick 25");
        assertTrue(player.m_21223_() > 12.0F, "health " + player.m_21223_());
        LivingEntity mob = target("shadowninjaexaminerentity", 1.5);
        // The mob's health is set to 100, and sneaking for 12 ticks near the mob must raise it
        // past 100.
        mob.m_21153_(100.0F);
        TestHost.run("sneak on", "tick 12", "sneak off");
        assertTrue(mob.m_21223_() > 100.0F, "mob health " + mob.m_21223_());
        // The swing should stop the healing. The later hurt of 4 must then stay unhealed over 20
        // ticks, which the equality checks.
        TestHost.run("attack " + mob.m_19879_(), "tick 2", "hurt 4");
        float health = player.m_21223_();
        TestHost.run("tick 20");
        assertEquals(health, player.m_21223_(), "the swing stopped it");
    }

    @Test
    void defaultTeleportationDashesTheClientPlayerFarAlongTheLook() {
        ninja(null, 100);
        cast("cbcc");
        // the dash, then ground friction stops it
        TestHost.run("tick 25");
        // It is the host's client player that dashes: z passes 8 while x stays at 0.5.
        assertTrue(TestHost.HOST.localPlayer.m_20189_() > 8.0D, "z " + TestHost.HOST.localPlayer.m_20189_());
        assertEquals(0.5D, TestHost.HOST.localPlayer.m_20185_(), 0.01D);
    }

    @Test
    void waterWalkKeepsThePlayerOnWaterUntilToggledOff() {
        ninja(null, 100);
        try {
            // One "b" seal toggles water walking. The player is then placed over two water blocks
            // at x 0, z 0.
            cast("b");
            TestHost.run("tick 15", "tp 0.5 65 0.5", "setblock 0 64 0 water", "setblock 0 63 0 water", "tick 20");
            assertTrue(TestHost.player().m_20186_() > 64.9D, "standing on water: y " + TestHost.player().m_20186_());
            // The same seal toggles it off, and the player sinks below y 64 within 30 ticks.
            cast("b");
            TestHost.run("tick 30");
            assertTrue(TestHost.player().m_20186_() < 64.0D, "sinking: y " + TestHost.player().m_20186_());
        } finally {
            // The two water blocks are put back as grass and dirt, even when an assertion fails.
            TestHost.run("setblock 0 64 0 grass_block", "setblock 0 63 0 dirt");
        }
    }

    /** The fire ball skips the caster's own clone, and still burns the mob behind it. */
    @Test
    void fireBallBurnsTheMobBehindTheCastersOwnClone() {
        ninja(null, 100);
        TamableAnimal clone = (TamableAnimal) target("sparebodyentity", 2);
        // These two calls on the clone tie it to the caster. The fire ball must then leave its
        // fire ticks at 0 and set the mob at z 4 burning.
        clone.m_21816_(TestHost.player().m_20148_());
        clone.m_7105_(true);
        LivingEntity mob = target("belowninjaexaminerentity", 4);
        cast("cvc");
        TestHost.run("tick 30");
        assertTrue(mob.m_20094_() > 0, "the mob behind burns");
        assertEquals(0, clone.m_20094_(), "the clone is spared");
    }
}
