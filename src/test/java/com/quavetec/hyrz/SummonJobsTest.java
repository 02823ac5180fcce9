/*
 * Tests the summoning, clone, substitution, mount and item-giving jutsus, together with the mount
 * and keypad controls, by driving TestHost with text commands and then inspecting entities in the
 * server level. ninja() sets up each test: it resets the host, raises max chakra to 1000, learns a
 * jutsu from its book and sets the chakra for the test. cast() sends the seal keys, waits 20 ticks
 * and returns the host output, so refusals can be found in the action bar or sound lines. all()
 * gathers live entities of one class from the player's level, and skillAnim reads a mount's
 * private animation flag by reflection.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.entity.entities.biology.OtherBodyEntity;
import com.quavetec.hyrz.entity.entities.biology.SpareBodyEntity;
import com.quavetec.hyrz.entity.entities.item.FlyingLightningGodKunaiEntity;
import com.quavetec.hyrz.entity.entities.jutsu.ModMountsSuperEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;
import com.quavetec.hyrz.entity.entities.jutsu.WoodHumanEntity;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;
import com.quavetec.hyrz.item.ModItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The summoning, clone, mount and item-giving jutsus, and the mount controls. */
class SummonJobsTest {

    /** A fresh player with the given chakra (max raised to 1000) who has learned the jutsu from its book. */
    static ServerPlayer ninja(int chakra, String book) {
        // Each test starts from a reset host, with hotbar slot 0 selected so that given items land
        // in the hand that "use" acts on.
        TestHost.reset();
        TestHost.run("select 0");
        ServerPlayer player = TestHost.player();
        // Max chakra is raised before chakra is set, so values up to 900 or 800 fit under the max.
        NinjaPowerManager.setMaxChakra(player, 1000);
        if (book != null) {
            // A null book means the jutsu needs no book, as in the decoy and substitution tests.
            learn(book);
        }
        TestHost.chakra(chakra);
        // Two ticks let the book and chakra changes reach the client before the first key press.
        TestHost.run("tick 2");
        return player;
    }

    static void learn(String book) {
        // The book is given and used, two ticks let the learning take effect, and the next line
        // runs on the inventory before the test goes on.
        TestHost.run("give llpswhyrz:" + book, "use", "tick 2");
        TestHost.player().m_150109_().m_6211_();
    }

    static String cast(String seals) {
        List<String> commands = new ArrayList<>();
        for (char seal : seals.toCharArray()) {
            commands.add("key " + seal);
        }
        // All the keys and the 20-tick wait go to the host in one text call, so the returned text
        // covers the whole cast, including failure sounds and action-bar lines.
        commands.add("tick 20");
        return TestHost.text(commands.toArray(String[]::new));
    }

    static <T extends Entity> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        TestHost.player().m_284548_().m_8583_().forEach(e -> {
            // Excludes entities that are already removed, the same check
            // woodHumanEndsWhenTheChakraRunsOut uses to see that the mount is gone.
            if (type.isInstance(e) && !e.m_213877_()) {
                found.add(type.cast(e));
            }
        });
        return found;
    }

    static String type(Entity entity) {
        // "none" for a missing mount, so a failed assertion message still prints something
        // readable.
        return entity == null ? "none" : entity.m_6095_().toString();
    }

    static Entity spawn(String type, double x, double y, double z) {
        String line = TestHost.text("spawn " + type + " " + x + " " + y + " " + z);
        // Takes everything after "id=" as the number, so the reply must end with the id; anything
        // after it makes parseInt throw.
        return TestHost.player().m_284548_().m_6815_(Integer.parseInt(line.substring(line.indexOf("id=") + 3).trim()));
    }

    static boolean skillAnim(ModMountsSuperEntity mount) throws ReflectiveOperationException {
        // The flag accessor is a private static field, so it is read with a null target after
        // setAccessible; renaming the field breaks this with NoSuchFieldException.
        var field = ModMountsSuperEntity.class.getDeclaredField("USING_SKILL_ANIM");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        EntityDataAccessor<Boolean> accessor = (EntityDataAccessor<Boolean>) field.get(null);
        return mount.getEntityDataAnimState(accessor);
    }

    @Test
    void spareBodyLeavesDecoysThatDieAfterFiveSeconds() {
        ServerPlayer player = ninja(50, null);
        cast("cb");
        List<SpareBodyEntity> decoys = all(SpareBodyEntity.class);
        // Each decoy is owned by the player and alive right after the cast.
        assertEquals(Config.OtherBodyCount, decoys.size());
        assertTrue(decoys.stream().allMatch(d -> player.equals(d.m_269323_()) && d.m_6084_()));
        // 110 ticks is just over 5 s at 20 ticks a second.
        TestHost.run("tick 110");
        assertTrue(decoys.stream().noneMatch(Entity::m_6084_), "the decoys are gone after 5 s");
    }

    @Test
    void otherBodyClonesWearTheArmourTakeTheChakraShareAndGiveItBackOnce() {
        ServerPlayer player = ninja(100, "otherbodyjutsubookitem");
        // Equips the headband before the clones are made, so they can be checked for copying the
        // head slot.
        TestHost.run("give llpswhyrz:headband_blue", "use", "tick 2");
        cast("cbbc");
        List<OtherBodyEntity> clones = all(OtherBodyEntity.class);
        assertEquals(Config.OtherBodyCount, clones.size());
        // 100 - 20 cast = 80, split in OtherBodyCount + 1 shares: the player keeps one
        int share = 80 / (Config.OtherBodyCount + 1);
        assertEquals(share, NinjaPowerManager.getNowChakra(player));
        for (OtherBodyEntity clone : clones) {
            assertEquals(player, clone.m_269323_());
            assertEquals(ModItem.HEADBAND_BLUE.get(), clone.m_6844_(EquipmentSlot.HEAD).m_41720_());
        }
        long worn = TestHost.run("render").stream().filter(l -> l.startsWith("[render] armor HEAD ")).count();
        // Count + 1 because the player's own head is drawn with the headband as well.
        assertEquals(Config.OtherBodyCount + 1, worn, "the client's clones wear it too");
        for (OtherBodyEntity clone : clones) { // skip to the end of the 30 s through the clone's own saved data
            CompoundTag data = new CompoundTag();
            clone.m_7380_(data);
            // 590 ticks of life out of 30 s (600 ticks), written into the clone's saved data and
            // loaded back, so the 40 ticks that follow pass the end without waiting.
            data.m_128405_("livingTime", 590);
            clone.m_7378_(data);
        }
        TestHost.run("tick 40");
        assertTrue(clones.stream().noneMatch(Entity::m_6084_));
        // Each clone's share is returned exactly once: a share returned twice would push the total
        // above share × (count + 1).
        assertEquals(share * (Config.OtherBodyCount + 1), NinjaPowerManager.getNowChakra(player), "each share comes back once");
    }

    @Test
    void replaceBodyWithoutACloneJumpsAwayLeavingAStickAndTurnsInvisible() {
        ServerPlayer player = ninja(50, null);
        Vec3 from = player.m_20182_();
        cast("cv");
        // the spot is drawn at least 10 blocks away, up to 8 of them upward, and the player lands on the ground
        assertTrue(player.m_20182_().m_82554_(from) >= 6, "moved " + player.m_20182_());
        // The client player's position matches the server's exactly, so the teleport reached the
        // client.
        assertEquals(player.m_20182_(), TestHost.HOST.localPlayer.m_20182_(), "the client follows the teleport");
        assertTrue(player.m_21023_(MobEffects.f_19609_));
        // The stick has to stay within 3 blocks of the starting point, at the place the player
        // jumped from.
        assertTrue(all(ItemEntity.class).stream().anyMatch(i -> i.m_32055_().m_41720_() == Items.f_42398_ && i.m_20182_().m_82554_(from) < 3),
                "the stick stays behind");
    }

    @Test
    void replaceBodySwapsPlacesWithANearDecoy() {
        ServerPlayer player = ninja(50, null);
        // Decoys are made first and the player then moves 6 blocks away, so a decoy is near but
        // not at the player's position.
        cast("cb");
        TestHost.run("tp 6.5 65 0.5");
        Vec3 playerAt = player.m_20182_();
        int chakra = NinjaPowerManager.getNowChakra(player);
        cast("cv");
        // The swap places a decoy within 3 blocks of the player's former position.
        assertTrue(all(SpareBodyEntity.class).stream().anyMatch(d -> d.m_20182_().m_82554_(playerAt) < 3), "a decoy took the player's place");
        double moved = player.m_20182_().m_82554_(playerAt);
        assertTrue(moved > 2 && moved < 10, "moved to a decoy: " + player.m_20182_());
        assertEquals(chakra, NinjaPowerManager.getNowChakra(player), "a swap costs no chakra");
        // A swap leaves out the invisibility that a jump with no decoy gives.
        assertFalse(player.m_21023_(MobEffects.f_19609_));
    }

    @Test
    void defaultSummonGivesATamedWolfThatDiesWhenItsEffectEnds() {
        ServerPlayer player = ninja(50, "defaultsummonjutsubookitem");
        cast("bb");
        // Compares the exact class, so wolf subclasses spawned by other jutsus are not counted.
        List<Wolf> wolves = all(Wolf.class).stream().filter(w -> w.getClass() == Wolf.class).collect(Collectors.toList());
        assertEquals(1, wolves.size());
        Wolf wolf = wolves.get(0);
        assertTrue(wolf.m_21824_() && player.equals(wolf.m_269323_()));
        assertTrue(wolf.m_21023_(ModEffects.WAITTIMEKILLENTITYEFFECT.get()));
        // 650 ticks is past the 30 s (600 ticks) the assertion message names.
        TestHost.run("tick 650");
        assertFalse(wolf.m_6084_(), "dead when the 30 s effect ends");
    }

    @Test
    void woodHumanCarriesThePlayerGrowsDrainsChakraAndGivesResistance() {
        ServerPlayer player = ninja(500, "woodhumanjutsubookitem");
        // The six seals put the player straight onto the WoodHuman.
        cast("vvvbbb");
        Entity mount = player.m_20202_();
        assertTrue(mount instanceof WoodHumanEntity, type(mount));
        assertTrue(TestHost.HOST.localPlayer.m_20202_() instanceof WoodHumanEntity, "the client rides too");
        float height = mount.m_20206_();
        int chakra = NinjaPowerManager.getNowChakra(player);
        TestHost.run("tick 100");
        assertTrue(mount.m_20206_() > height, "it grows");
        // Exactly 10 chakra in 100 ticks, which woodHumanEndsWhenTheChakraRunsOut calls the
        // upkeep.
        assertEquals(chakra - 10, NinjaPowerManager.getNowChakra(player));
        assertTrue(player.m_21023_(MobEffects.f_19606_));
    }

    @Test
    void susanooIsTintedAndStepsThroughItsGradesWithTheKeypadKeys() {
        ServerPlayer player = ninja(500, "susanoojutsubookitem");
        NinjaPower power = NinjaPowerManager.getNinjaPower(player);
        NinjaPowerManager.addJutsuStudied(player, "XieLunYanJutsu");
        // Susanoo needs the sharingan on, so the eye jutsu is learned and turned on before the
        // cast.
        TestHost.run("key z", "tick 20");
        cast("zcvb");
        assertEquals("llpswhyrz:susanoo", type(player.m_20202_()));
        // Builds the expected tint as ff followed by the RGB components scaled to 0 to 255: for
        // example 1.0, 0.5, 0.0 gives 255, 128 (127.5 rounded), 0, which is "tint=ffff8000".
        String tint = String.format("tint=ff%02x%02x%02x", Math.round(power.susanooColorR * 255), Math.round(power.susanooColorG * 255), Math.round(power.susanooColorB * 255));
        String frame = TestHost.text("render");
        assertTrue(frame.contains("SusanooRender rerender") && frame.contains(tint), tint + "\n" + frame);
        for (String grade : new String[] {"susanoo2", "susanoo3", "susanoo4"}) {
            // Each add press replaces the mount with the next grade up to susanoo4.
            TestHost.run("key kp_add", "tick 2");
            assertEquals("llpswhyrz:" + grade, type(player.m_20202_()));
        }
        for (String grade : new String[] {"susanoo3", "susanoo2", "susanoo"}) {
            TestHost.run("key kp_subtract", "tick 2");
            assertEquals("llpswhyrz:" + grade, type(player.m_20202_()));
        }
        // One more subtract after grade 1 removes the Susanoo, so no mount entity of any grade is
        // left.
        TestHost.run("key kp_subtract", "tick 2");
        assertEquals(null, player.m_20202_(), "grade 1 dismisses");
        assertTrue(all(ModMountsSuperEntity.class).isEmpty());
    }

    /** A player whose saved Susanoo type is 2 rides grade 3 of that type both on the way up and on the way down. */
    @Test
    void susanooGradeThreeHasThePlayersTypeBothWays() {
        ServerPlayer player = ninja(500, "susanoojutsubookitem");
        NinjaPower power = NinjaPowerManager.getNinjaPower(player);
        CompoundTag tag = power.serializeNBT();
        // Susanoo type 2 is written through the saved tag so the grade-3 entity can be checked for
        // carrying it.
        tag.m_128405_("susanooType", 2);
        power.deserializeNBT(tag);
        NinjaPowerManager.addJutsuStudied(player, "XieLunYanJutsu");
        TestHost.run("key z", "tick 20");
        cast("zcvb");
        TestHost.run("key kp_add", "tick 2", "key kp_add", "tick 2");
        assertEquals(2, ((SusanooGrade3Entity) player.m_20202_()).type, "up to grade 3");
        // Goes up to 4 and back down, so grade 3 is built a second time from the higher grade, and
        // the type has to survive that path too.
        TestHost.run("key kp_add", "tick 2", "key kp_subtract", "tick 2");
        assertEquals(2, ((SusanooGrade3Entity) player.m_20202_()).type, "down to grade 3");
    }

    @Test
    void flyingLightningGodTakesThePlayerAndTheMobsBesideToTheKunai() {
        ServerPlayer player = ninja(200, "flying_lightning_godutsu");
        // 30 ticks let the thrown kunai travel more than 10 blocks away.
        TestHost.run("give llpswhyrz:flyinglightninggodkunaiitem", "use", "tick 30");
        Entity kunai = all(FlyingLightningGodKunaiEntity.class).get(0);
        Vec3 target = kunai.m_20182_();
        assertTrue(target.m_82554_(player.m_20182_()) > 10, "thrown " + target);
        // The wolf is spawned 1 block beside the player, within reach of the teleport.
        Entity wolf = spawn("minecraft:wolf", 1.5, 65, 0.5);
        // Sneaking is held during the 20 ticks, which the assertion message reads as bringing
        // nearby mobs along.
        TestHost.run("key b", "key b", "key v", "sneak on", "tick 20", "sneak off");
        assertTrue(player.m_20182_().m_82554_(target) < 1, "at the kunai: " + player.m_20182_());
        assertTrue(TestHost.HOST.localPlayer.m_20182_().m_82554_(target) < 1, "the client too");
        // Within 2 blocks for the wolf, looser than the 1 block allowed for the player.
        assertTrue(wolf.m_20182_().m_82554_(target) < 2, "the sneaking player brings the wolf " + wolf.m_20182_());
    }

    @Test
    void clayExplosionWakesTheClayBirdInTheHand() {
        ServerPlayer player = ninja(100, "clayexplosionjutsubookitem");
        // Slot 0 is selected, so the bird sits in the main hand that the cast changes.
        TestHost.run("give llpswhyrz:clay_bird_not_action_item", "tick 2");
        cast("bbc");
        assertEquals(ModItem.ClayBirdActionItem.get(), player.m_21205_().m_41720_());
    }

    @Test
    void spiralPillsComesBySealOrByHoldingTheRightButtonWithAnEmptyHand() {
        ServerPlayer player = ninja(200, "spiralpillsjutsubookitem");
        cast("v");
        assertEquals(ModItem.SPIRALPILLSITEM.get(), player.m_21205_().m_41720_());
        // The hand is cleared so the held-button path has to produce the pills on its own.
        player.m_150109_().m_6211_();
        // The right button is held for 41 ticks with an empty hand before release.
        TestHost.run("tick 2", "mouse right press", "tick 41", "mouse right release", "tick 5");
        assertEquals(ModItem.SPIRALPILLSITEM.get(), player.m_21205_().m_41720_());
    }

    @Test
    void sixWayModeGivesTheEffectStickFlightAndAttackAndACastUndoesIt() {
        ServerPlayer player = ninja(800, "sixwaymodejutsubookitem");
        // The test first applies this effect with amplifier 0; the code's comment says the six-way
        // effect must not keep its +3, and the final equality checks that the attack returns to
        // the value read afterwards.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100000, 0)); // as a Senju's: the effect must not keep its +3
        TestHost.run("tick 1");
        // The baseline attack is read after one tick, so it already includes the effect added
        // above.
        double attack = GetLivingDataHelper.getAttack(player);
        cast("cvbcvbcvb");
        assertTrue(player.m_21023_(ModEffects.SIXWAYMODEEFFECT.get()));
        assertEquals(ModItem.SIXWAYSTICKITEM.get(), player.m_150109_().m_8020_(0).m_41720_());
        assertTrue(player.m_150110_().f_35936_, "flight allowed");
        assertTrue(GetLivingDataHelper.getAttack(player) > attack);
        // The same nine seals cast again undo the mode: effect, stick, flight and extra attack all
        // have to go.
        cast("cvbcvbcvb");
        assertFalse(player.m_21023_(ModEffects.SIXWAYMODEEFFECT.get()));
        assertTrue(player.m_150109_().f_35974_.stream().noneMatch(s -> s.m_41720_() == ModItem.SIXWAYSTICKITEM.get()));
        assertFalse(player.m_150110_().f_35936_);
        // The attack has to return exactly to the baseline within 1e-6, so no bonus may remain
        // after the mode ends.
        assertEquals(attack, GetLivingDataHelper.getAttack(player), 1e-6);
    }

    /** Mount attack: own decoys near the look point are skipped, the mob beyond them is still hurt. */
    @Test
    void mountAttackSkipsTheOwnersDecoysAndHurtsTheMobAtTheLookPoint() {
        ServerPlayer player = ninja(500, "woodhumanjutsubookitem");
        cast("vvvbbb");
        // 40 ticks let the mount settle before the decoys are cast from its back.
        TestHost.run("tick 40");
        cast("cb");
        LivingEntity wolf = (LivingEntity) spawn("minecraft:wolf", 0.5, 65, 10);
        // Its base value becomes 0.0, so the wolf stays where it was spawned, 10 blocks ahead.
        wolf.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
        // Pitch 40 aims down at the ground ahead, and one click makes a single mount attack.
        TestHost.run("look 0 40", "tick 1", "mouse left press", "mouse left release", "tick 2");
        assertTrue(all(SpareBodyEntity.class).stream().allMatch(Entity::m_6084_), "the owner's decoys are spared");
        assertTrue(wolf.m_21223_() < wolf.m_21233_(), "health " + wolf.m_21223_());
        assertTrue(player.m_20202_() instanceof WoodHumanEntity);
        float once = wolf.m_21223_();
        // After 40 ticks a second click has to hurt the wolf again or have killed it.
        TestHost.run("tick 40", "mouse left press", "mouse left release", "tick 2");
        assertTrue(wolf.m_21223_() < once || !wolf.m_6084_(), "the swing's end, seen in a frame, lets the next attack through");
    }

    /** Mount skill: WoodHuman's thorn rain, and Susanoo 3's talent, keep the skill animation flag on after the tick. */
    @Test
    void mountSkillRunsAndKeepsItsAnimationFlag() throws ReflectiveOperationException {
        ServerPlayer player = ninja(500, "woodhumanjutsubookitem");
        cast("vvvbbb");
        LivingEntity wolf = (LivingEntity) spawn("minecraft:wolf", 0.5, 65, 8);
        // A right-click while riding triggers the mount skill; the flag is read two ticks later.
        TestHost.run("mouse right press", "mouse right release", "tick 2");
        ModMountsSuperEntity wood = (ModMountsSuperEntity) player.m_20202_();
        assertTrue(skillAnim(wood), "the skill animation is still on");
        TestHost.run("tick 10");
        // The wolf 8 blocks ahead loses health within 10 ticks.
        assertTrue(wolf.m_21223_() < wolf.m_21233_(), "a thorn fell on the wolf");

        // ninja() resets the host, so the Susanoo half starts from a fresh player.
        player = ninja(500, "susanoojutsubookitem");
        NinjaPowerManager.addJutsuStudied(player, "XieLunYanJutsu");
        TestHost.run("key z", "tick 20");
        cast("zcvb");
        // Two add presses reach grade 3 before the right-click, because the talent checked here
        // belongs to SusanooGrade3Entity.
        TestHost.run("key kp_add", "tick 2", "key kp_add", "tick 2", "mouse right press", "mouse right release", "tick 2");
        SusanooGrade3Entity susanoo = (SusanooGrade3Entity) player.m_20202_();
        assertTrue(susanoo.m_21023_(ModEffects.SUSANOOTALENTEFFECT.get()));
        assertTrue(skillAnim(susanoo));
    }

    /** The casts refuse without what they need: the sharingan, a clay bird in hand, enough chakra to split. */
    @Test
    void castsRefuseWithoutTheirPrecondition() {
        // Ten chakra and no sharingan learned: the fail sound plays and no mount appears.
        ServerPlayer player = ninja(10, "susanoojutsubookitem");
        String out = cast("zcvb");
        assertTrue(out.contains("[sound] llpswhyrz:jutsu_fail"), out);
        assertNull(player.m_20202_(), "no Susanoo without the sharingan");
        learn("clayexplosionjutsubookitem");
        TestHost.chakra(40);
        // Forty chakra but no clay bird in hand, so the refusal appears in the action bar.
        out = cast("bbc");
        assertTrue(out.contains("[actionbar] llpswhyrz.jutsu.type.no_clay_explosion"), out);
        assertTrue(player.m_150109_().m_7983_());
        learn("otherbodyjutsubookitem");
        // Twenty equals the cast cost in the clone test but leaves nothing to split, so the cast
        // is refused and no chakra is taken.
        TestHost.chakra(20);
        out = cast("cbbc");
        assertTrue(out.contains("[actionbar] llpswhyrz.jutsu.type.insufficient"), out);
        assertTrue(all(OtherBodyEntity.class).isEmpty());
        assertEquals(20, NinjaPowerManager.getNowChakra(player));
    }

    /** With less than 10 chakra at its upkeep the WoodHuman is gone and the player walks again. */
    @Test
    void woodHumanEndsWhenTheChakraRunsOut() {
        // The assertion expects 5 left, below the 10 an upkeep takes, so the first upkeep ends the
        // mount instead of charging.
        ServerPlayer player = ninja(205, "woodhumanjutsubookitem");
        cast("vvvbbb");
        Entity mount = player.m_20202_();
        assertTrue(mount instanceof WoodHumanEntity, type(mount));
        // 100 ticks reach the first upkeep, when the mount is removed and the player is no longer
        // riding.
        TestHost.run("tick 100");
        assertTrue(mount.m_213877_(), "removed at the upkeep");
        assertNull(player.m_20202_());
        assertEquals(5, NinjaPowerManager.getNowChakra(player));
    }
}
