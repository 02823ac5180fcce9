/*
 * Drives the mod's items through TestHost's text commands (give, use, tick, status, tooltip,
 * attack, spawn) and checks both the printed log lines and the server-side ninja power, plus its
 * client copy in NinjaLocalInfo. Every test starts from plain(), which resets the host and fixes
 * the family, so that the login handler's random roll cannot add chakra or effects that would
 * shift the expected numbers. The helpers turn a spawn's output into an entity id, fetch that
 * entity back from the player's level, and strip the tooltip prefix. Command order matters:
 * cooldowns and the ticks run between uses decide whether a use takes effect.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.item.JutsuBookItem;
import com.quavetec.hyrz.item.items.XieLunYanDropItem;
import com.quavetec.hyrz.jutsu.JutsuManager;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** The mod's items in use, through the host's commands. */
class ItemsJobsTest {

    /** A fresh start with a plain family (the login handler rolls one at random, and some add chakra and effects). */
    static void plain() {
        // Reset comes first, so that nothing from an earlier test survives into the power that is
        // rewritten below.
        TestHost.reset();
        var player = TestHost.player();
        // A default power's tag gets its family entry replaced and is loaded into the player's
        // power. The player then has the default values with the plain family only.
        CompoundTag nbt = new NinjaPower().serializeNBT();
        nbt.m_128359_("ninjaFamily", "|[ping_min]");
        NinjaPowerManager.getNinjaPower(player).deserializeNBT(nbt);
        player.m_21219_();
        // The login event is posted by hand, after the family is already fixed, so the mod's login
        // handling runs on the plain family.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        TestHost.run("select 0", "tick 2");
    }

    /**
     * The spawn output ends in "id=<number>", so the trimmed text after "id=" is the id; for
     * example "... id=42" gives "42".
     */
    static String spawn(String type, String pos) {
        String out = TestHost.text("spawn " + type + " " + pos);
        return out.substring(out.indexOf("id=") + 3).trim();
    }

    /**
     * The id is looked up in the player's level. clayBirdFliesToItsTargetAndExplodes allows for a
     * null result here, once its mob is gone.
     */
    static LivingEntity living(String id) {
        return (LivingEntity) TestHost.player().m_284548_().m_6815_(Integer.parseInt(id));
    }

    static List<String> tooltip() {
        // Ten is the length of "[tooltip] ", so each kept line is the bare tooltip text that the
        // assertions compare with translation keys.
        return TestHost.run("tooltip").stream().filter(l -> l.startsWith("[tooltip] ")).map(l -> l.substring(10)).toList();
    }

    static int chakra() {
        return NinjaPowerManager.getNowChakra(TestHost.player());
    }

    @Test
    void jutsuBooksTeachTheirJutsuOnceAndShowItInTheirTooltip() {
        // Every JutsuBookItem except the XieLunYanDropItem subclass is checked in turn. Each
        // book's jutsu is worked out from its tooltip, and the test checks that using the book
        // teaches that jutsu exactly once.
        plain();
        Map<String, String> warnings = Map.of("divinityjutsubookitem", "tooltip.llpswhyrz.divinityjutsubookitem.tooltip",
                "monthlyreadingjutsubookitem", "tooltip.llpswhyrz.monthlyreadingjutsubookitem.tooltip",
                "susanoojutsubookitem", "tooltip.llpswhyrz.susanoojutsu.tooltip",
                "theartofhangingjutsubookitem", "tooltip.llpswhyrz.theartofhangingjutsu.tooltip");
        List<Item> books = ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> i instanceof JutsuBookItem && !(i instanceof XieLunYanDropItem)).toList();
        // The filtered registry must hold exactly 27 books, so adding or removing a book changes
        // this count.
        assertEquals(27, books.size());
        for (Item book : books) {
            String id = ForgeRegistries.ITEMS.getKey(book).toString();
            TestHost.player().m_150109_().m_6211_();
            TestHost.run("give " + id);
            String before = NinjaPowerManager.getJutsuStudied(TestHost.player());
            List<String> tip = tooltip();
            String combination = tip.stream().filter(l -> l.startsWith("tooltip.llpswhyrz.combination.tooltip")).findFirst()
                    .map(l -> l.substring("tooltip.llpswhyrz.combination.tooltip".length())).orElse(null);
            // Only the clay explosion book may lack a combination line. Its key is then fixed as
            // ClayExplosionJutsu.
            assertTrue(combination != null || id.endsWith("clayexplosionjutsubookitem"), id + " " + tip);
            String key = combination == null ? "ClayExplosionJutsu" : JutsuManager.getInstance().getJutsuKeyByCombination(combination);
            // The studied list is "|"-separated, so matching "|key|" keeps a key from matching
            // inside a longer one. In "|A|AB|", "|A|" matches only A.
            boolean learned = before.contains("|" + key + "|");
            assertTrue(tip.contains(learned ? "tooltip.llpswhyrz.isstudy.tooltip" : "tooltip.llpswhyrz.nostudy.tooltip"), id + " " + tip);
            String warning = warnings.get(ForgeRegistries.ITEMS.getKey(book).m_135815_());
            if (warning != null) {
                // For the four books in the map, the warning must be the last tooltip line.
                assertEquals(warning, tip.get(tip.size() - 1), id);
            }
            String first = TestHost.text("use", "tick 1");
            String after = NinjaPowerManager.getJutsuStudied(TestHost.player());
            // The first use appends "key|" only when the jutsu was not yet learned, so "|A|"
            // becomes "|A|B|". An already learned book leaves the list as it was.
            assertEquals(learned ? before : before + key + "|", after, id);
            // One tick after the use, the client copy must equal the server's list.
            assertEquals(after, NinjaLocalInfo.Instance().jutsuStudied, id);
            // The level-up sound marks a new lesson, so it must play exactly when the jutsu was
            // not learned before.
            assertEquals(!learned, first.contains("[sound] minecraft:entity.player.levelup"), id + " " + first);
            assertTrue(tooltip().contains("tooltip.llpswhyrz.isstudy.tooltip"), id);
            // A second use of the same book changes nothing and plays no sound at all.
            String again = TestHost.text("use", "tick 1");
            assertEquals(after, NinjaPowerManager.getJutsuStudied(TestHost.player()), id);
            assertFalse(again.contains("[sound]"), id + " " + again);
        }
    }

    @Test
    void chakraPillAddsTenChakraAndIsUsedUp() {
        // With 50 chakra, one pill gives 50 + 10 = 60, and the stack of 5 drops to 4.
        plain();
        TestHost.chakra(50);
        String status = TestHost.text("give llpswhyrz:chakrapillitem 5", "use", "tick 1", "status");
        assertEquals(60, chakra());
        assertEquals(60, NinjaLocalInfo.Instance().nowChakra);
        assertTrue(status.contains("mainhand llpswhyrz:chakrapillitemx4"), status);
    }

    @Test
    void chakraPillWaitsOutItsCooldownAndDoesNothingAtMaxChakra() {
        plain();
        TestHost.chakra(50);
        // Both uses fall in the same tick, so the second one hits the cooldown: the result is 60,
        // not 70.
        TestHost.run("give llpswhyrz:chakrapillitem 5", "use", "use", "tick 1");
        assertEquals(60, chakra(), "the second use falls in the cooldown");
        TestHost.chakra(100);
        // After ten ticks the pill is usable again, but at 100 chakra it leaves the chakra at 100
        // and the stack stays at 4, so it is not used up.
        String status = TestHost.text("tick 10", "use", "tick 1", "status");
        assertEquals(100, chakra());
        assertTrue(status.contains("mainhand llpswhyrz:chakrapillitemx4"), status);
    }

    @Test
    void bingLiangPillCuresHungerAndAddsChakraRecoveryAndSaturation() {
        plain();
        TestHost.player().m_36324_().m_38705_(10);
        TestHost.player().m_7292_(new MobEffectInstance(MobEffects.f_19612_, 600, 0));
        // The pill is eaten through a held use of 40 ticks. After that, hunger is gone, the two
        // listed effects are present, and the stack drops from 2 to 1.
        String status = TestHost.text("give llpswhyrz:bingliangpillitem 2", "use 40", "status");
        assertFalse(status.contains("effect hunger"), status);
        assertTrue(status.contains("effect ReplayChakraEffect") && status.contains("effect saturation"), status);
        assertTrue(status.contains("mainhand llpswhyrz:bingliangpillitemx1"), status);
    }

    @Test
    void throwingWeaponsThrowTheirEntityAndUseOneUp() {
        Map<String, String> thrown = Map.of("kunaiitem", "llpswhyrz:kunai", "explosivekunaitem", "llpswhyrz:explosivekunaitem",
                "flyinglightninggodkunaiitem", "llpswhyrz:flyinglightninggodkunai", "woodhumanthornitem", "llpswhyrz:woodhumanthorn");
        // Each item gets its own fresh start. A throw must log an entity owned by the player and
        // bring the stack from 3 to 2. (?s) lets .* cross the log's line breaks.
        thrown.forEach((item, entity) -> {
            plain();
            String out = TestHost.text("give llpswhyrz:" + item + " 3", "use", "tick 1", "entities", "status");
            assertTrue(out.matches("(?s).*\\[entity] \\d+ " + entity + " .* owner player.*"), out);
            assertTrue(out.contains("mainhand llpswhyrz:" + item + "x2"), out);
        });
    }

    @Test
    void explosiveKunaiAndThornExplodeWhereTheyHit() {
        plain();
        // The two throws go in opposite directions, at yaw 0 and 180. After 15 ticks there must be
        // exactly two explosion lines, and neither projectile may still be listed.
        String out = TestHost.text("look 0 10", "give llpswhyrz:explosivekunaitem", "use", "give llpswhyrz:woodhumanthornitem",
                "look 180 10", "use", "tick 15", "entities");
        assertEquals(2, out.lines().filter(l -> l.startsWith("[explosion]")).count(), out);
        assertFalse(out.contains("explosivekunaitem ") || out.contains("woodhumanthorn "), out);
    }

    @Test
    void explosiveKunaiMeleeHitIsUsedUpAndExplodes() {
        plain();
        String mob = spawn("llpswhyrz:baijue", "0.5 65 2");
        // A melee hit with the explosive kunai logs an explosion at the player's own spot, 0.5
        // 65.0 0.5, uses one kunai up (3 to 2) and leaves the player at 20.0/20.0.
        String out = TestHost.text("give llpswhyrz:explosivekunaitem 3", "attack " + mob, "status");
        assertTrue(out.contains("[explosion] 0.5 65.0 0.5 3.0"), out);
        assertTrue(out.contains("mainhand llpswhyrz:explosivekunaitemx2") && out.contains("health 20.0/20.0"), out);
        assertTrue(living(mob).m_21223_() < 20, "the blast hurts the mob hard: " + living(mob).m_21223_());
    }

    @Test
    void kunaiScrollAbsorbsOffhandKunaiThenFiresThemForTenChakra() {
        plain();
        TestHost.chakra(50);
        // The first use moves all 5 offhand kunai into the scroll's kunainumber tag and empties
        // the offhand.
        String out = TestHost.text("give llpswhyrz:kunaiscrollitem", "offhand llpswhyrz:kunaiitem 5", "use", "tick 1", "status");
        assertTrue(out.contains("mainhand llpswhyrz:kunaiscrollitemx1{kunainumber:5} offhand empty"), out);
        // The second use fires all 5 stored kunai as player-owned entities, sets the tag to 0 and
        // costs 10 chakra, so 50 becomes 40.
        out = TestHost.text("use", "tick 1", "entities", "status");
        assertEquals(5, out.lines().filter(l -> l.matches("\\[entity] \\d+ llpswhyrz:kunai .*owner player")).count(), out);
        assertTrue(out.contains("kunainumber:0"), out);
        assertEquals(40, chakra());
    }

    @Test
    void kunaiScrollFailsBelowTenChakra() {
        plain();
        TestHost.chakra(50);
        // The scroll is loaded while chakra is still 50. Only after that is chakra dropped to 5,
        // below the 10 that a firing costs.
        TestHost.run("give llpswhyrz:kunaiscrollitem", "offhand llpswhyrz:kunaiitem 5", "use", "tick 1");
        TestHost.chakra(5);
        String out = TestHost.text("tick 1", "use", "tick 1", "entities", "status");
        assertTrue(out.contains("[sound] llpswhyrz:jutsu_fail"), out);
        assertFalse(out.contains("llpswhyrz:kunai "), out);
        // A failed firing keeps the 5 stored kunai and the 5 chakra, and only plays the fail
        // sound.
        assertTrue(out.contains("kunainumber:5") && chakra() == 5, out);
    }

    @Test
    void smokeShellMakesThePlayerInvisibleInSmoke() {
        plain();
        // One shell makes smoke particles and gives invisibility, and the stack drops from 2 to 1.
        String out = TestHost.text("give llpswhyrz:smokeshellitem 2", "use", "tick 1", "status");
        assertTrue(out.contains("[particle] minecraft:campfire_cosy_smoke"), out);
        assertTrue(out.contains("effect invisibility") && out.contains("mainhand llpswhyrz:smokeshellitemx1"), out);
    }

    @Test
    void spiralPillHeldAndReleasedBecomesTheLargeRasenganForFiftyChakra() {
        plain();
        TestHost.chakra(60);
        // Releasing after 5 ticks is too soon. The item stays a spiral pill and the 60 chakra is
        // untouched.
        String early = TestHost.text("give llpswhyrz:spiralpillsitem", "use 5", "status");
        assertTrue(early.contains("mainhand llpswhyrz:spiralpillsitemx1") && chakra() == 60, "released too soon: " + early);
        // Holding for 50 ticks turns the pill into the large one and costs 50 chakra, so 60
        // becomes 10.
        String out = TestHost.text("use 50", "status");
        assertTrue(out.contains("mainhand llpswhyrz:dayuspiralpillitemx1"), out);
        assertEquals(10, chakra());
    }

    @Test
    void spiralPillStaysBelowFiftyChakra() {
        plain();
        TestHost.chakra(40);
        // With 40 chakra, under the 50 needed, a full 50-tick hold changes neither the item nor
        // the chakra.
        String out = TestHost.text("give llpswhyrz:spiralpillsitem", "use 50", "status");
        assertTrue(out.contains("mainhand llpswhyrz:spiralpillsitemx1"), out);
        assertEquals(40, chakra());
    }

    @Test
    void sneakingWithTheShurikenJutsuMakesTheRasenshurikenWhichUseLaunches() {
        plain();
        TestHost.chakra(100);
        NinjaPowerManager.addJutsuStudied(TestHost.player(), "SpiralPillShurikenJutsu");
        // While sneaking, and with SpiralPillShurikenJutsu studied, the same 50-tick hold makes
        // the shuriken item instead. Here it takes all 100 chakra.
        String out = TestHost.text("sneak on", "tick 1", "give llpswhyrz:spiralpillsitem", "use 50", "status");
        assertTrue(out.contains("mainhand llpswhyrz:spiralpillshurikenitemx1"), out);
        assertEquals(0, chakra());
        // Using the shuriken item without sneaking launches a player-owned entity, which leaves
        // the main hand empty.
        out = TestHost.text("sneak off", "tick 1", "use", "tick 1", "entities", "status");
        assertTrue(out.matches("(?s).*\\[entity] \\d+ llpswhyrz:spiralpillshuriken .* owner player.*"), out);
        assertTrue(out.contains("mainhand empty"), out);
    }

    @Test
    void rasenganMeleeHitHurtsHardWithAShockwaveAndIsUsedUp() {
        plain();
        TestHost.chakra(60);
        // The rasengan is made with 60 chakra before the mob exists, so the hold does not involve
        // the mob.
        TestHost.run("give llpswhyrz:spiralpillsitem", "use 50");
        String mob = spawn("llpswhyrz:baijue", "0.5 65 2");
        String out = TestHost.text("attack " + mob, "tick 1", "status");
        assertTrue(out.contains("[particle] llpswhyrz:shockwave_particle"), out);
        assertTrue(out.contains("mainhand empty"), out);
        // A single hit must kill the mob outright; the message gives the multiplier of the attack
        // damage.
        assertTrue(living(mob).m_21223_() <= 0, "40 times the attack damage: " + living(mob).m_21223_());
    }

    @Test
    void sixPathsStickAddsDamageAndWither() {
        plain();
        String mob = spawn("llpswhyrz:baijue", "0.5 65 2");
        TestHost.run("give llpswhyrz:sixwaystick", "attack " + mob);
        LivingEntity target = living(mob);
        // The mob must lose exactly 10 health, within 0.01. The message prints the player's attack
        // attribute for comparison.
        assertEquals(target.m_21233_() - 10, target.m_21223_(), 0.01, "ten times the attack damage " + TestHost.player().m_21133_(Attributes.f_22281_));
        assertTrue(target.m_21023_(MobEffects.f_19615_));
    }

    @Test
    void talentItemsAddTheirFamilyAndTheImmortalBody() {
        // Each family gets a fresh start. The talent adds 300 to plain's maximum of 100, giving
        // 400, puts "[family]" into both the server and client strings, and is used up.
        for (String family : List.of("qian_shou", "xuan_wo")) {
            String item = family.equals("qian_shou") ? "qianshoutalentitem" : "xuanwotalentitem";
            plain();
            String out = TestHost.text("give llpswhyrz:" + item, "use", "tick 1", "status");
            assertTrue(NinjaPowerManager.getNinjaFamily(TestHost.player()).contains("[" + family + "]"), out);
            assertTrue(NinjaLocalInfo.Instance().ninjaFamilyStr.contains("[" + family + "]"), NinjaLocalInfo.Instance().ninjaFamilyStr);
            assertEquals(400, NinjaPowerManager.getMaxChakra(TestHost.player()), item);
            assertTrue(out.contains("effect regeneration") && out.contains("effect strength"), out);
            assertTrue(out.contains("mainhand empty"), out);
        }
    }

    /** A trained player's talent adds its 300 chakra once to the maximum that the training raised. */
    @Test
    void talentItemAddsItsChakraToTheTrainedMaximum() {
        plain();
        NinjaPower power = NinjaPowerManager.getNinjaPower(TestHost.player());
        CompoundTag nbt = power.serializeNBT();
        // An exerciseTime of 50 raises the maximum to 150. The talent then adds its 300 once,
        // giving 450 on both the server and the client.
        nbt.m_128405_("exerciseTime", 50);
        power.deserializeNBT(nbt);
        assertEquals(150, NinjaPowerManager.getMaxChakra(TestHost.player()));
        TestHost.run("tick 10", "give llpswhyrz:qianshoutalentitem", "use", "tick 1"); // past the item's cooldown from an earlier use
        assertEquals(450, NinjaPowerManager.getMaxChakra(TestHost.player()));
        assertEquals(450, NinjaLocalInfo.Instance().maxChakra);
    }

    @Test
    void talentItemIsKeptWhenTheFamilyIsAlreadyThere() {
        plain();
        // The family is already present, so the talent is not used up and the maximum stays at
        // plain's 100.
        NinjaPowerManager.addNinjaFamily(TestHost.player(), "qian_shou");
        String out = TestHost.text("give llpswhyrz:qianshoutalentitem", "use", "tick 1", "status");
        assertTrue(out.contains("mainhand llpswhyrz:qianshoutalentitemx1"), out);
        assertEquals(100, NinjaPowerManager.getMaxChakra(TestHost.player()));
    }

    @Test
    void clayBirdIsShapedOnlyWithTheClayExplosionJutsu() {
        plain();
        TestHost.player().m_36324_().m_38705_(10);
        // Without ClayExplosionJutsu, the held use only posts the chat message, and both birds
        // stay in slot 0.
        String out = TestHost.text("give llpswhyrz:clay_bird_not_action_item 2", "use 40", "status");
        assertTrue(out.contains("[chat] llpswhyrz.jutsu.type.can_not_use_clay_explosion"), out);
        assertTrue(out.contains("mainhand llpswhyrz:clay_bird_not_action_itemx2"), out);
        NinjaPowerManager.addJutsuStudied(TestHost.player(), "ClayExplosionJutsu");
        // Once the jutsu is learned, the same 40-tick use turns one bird of slot 0 into an action
        // bird in slot 1.
        out = TestHost.text("tick 10", "use 40", "status");
        assertTrue(out.contains("0=llpswhyrz:clay_bird_not_action_itemx1 1=llpswhyrz:clay_bird_action_itemx1"), out);
    }

    @Test
    void clayBirdFliesToItsTargetAndExplodes() {
        plain();
        String mob = spawn("llpswhyrz:baijue", "0.5 65 8");
        // The mob stands 8 blocks ahead. The bird spawns owned by the player and the stack drops
        // from 2 to 1.
        String out = TestHost.text("give llpswhyrz:clay_bird_action_item 2", "use", "tick 1", "entities", "status");
        assertTrue(out.matches("(?s).*\\[entity] \\d+ llpswhyrz:clay_bird .* owner player.*"), out);
        assertTrue(out.contains("mainhand llpswhyrz:clay_bird_action_itemx1"), out);
        out = TestHost.text("tick 60", "entities");
        assertTrue(out.contains("[explosion]") && !out.contains("clay_bird"), out);
        // After 60 ticks the explosion has happened, and the mob is either gone (null) or below
        // its maximum health.
        assertTrue(living(mob) == null || living(mob).m_21223_() < living(mob).m_21233_(), out);
    }

    @Test
    void clayBirdExplodesWhenItsOwnerSneaks() {
        plain();
        spawn("llpswhyrz:baijue", "0.5 65 12");
        TestHost.run("give llpswhyrz:clay_bird_action_item", "use", "tick 4");
        // The mob is 12 blocks away, so the bird is still in flight when sneaking sets it off.
        String out = TestHost.text("sneak on", "tick 3", "sneak off", "entities");
        assertTrue(out.contains("[explosion]") && !out.contains("clay_bird"), out);
    }

    @Test
    void headbandsAndChestplatesAreWornWithTheirDefence() {
        Map<String, Integer> sets = Map.of("headband_blue chestplate_green", 7, "headband_black chestplate_black", 7,
                "headband_red chestplate_red", 7, "headhand_erdai chestplate_erdai", 9);
        // Each set gets a fresh start. "use" equips each piece; the chestplate must sit in slot 38
        // and the headband in slot 39, and the total armour must match the map's value, 7 or 9.
        sets.forEach((pieces, defence) -> {
            plain();
            String[] both = pieces.split(" ");
            String out = TestHost.text("give llpswhyrz:" + both[0], "use", "give llpswhyrz:" + both[1], "use", "tick 1", "status");
            assertTrue(out.contains("armor " + defence), out);
            assertTrue(out.contains("38=llpswhyrz:" + both[1] + "x1 39=llpswhyrz:" + both[0] + "x1"), out);
        });
    }
}
