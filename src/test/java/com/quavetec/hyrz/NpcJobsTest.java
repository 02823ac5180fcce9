/*
 * Exercises the ninja NPC and BaiJue through host commands and direct entity calls. The checks
 * cover rendering, chat lines, the backpack screen and its slots, loot odds, taming a dying NPC
 * with bread, follow and patrol modes, feeding, shift-click routing, fights, levelling and spawn
 * rules. The static helpers spawn, face and tamed are shared with NpcGoalsJobsTest. spawn returns
 * the last listed entity of the type, so it relies on the newest one being listed last by
 * ExamsJobsTest.all. Most tests start from ExamsJobsTest.plain().
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.entity.entities.biology.BaiJueEntity;
import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The ninja NPC and its backpack, taming, the owner's NPC, BaiJue, natural spawning rules. */
class NpcJobsTest {

    static ServerPlayer player() {
        return TestHost.player();
    }

    /**
     * Runs the spawn command, then takes the last entity of the type. If the spawn was refused
     * this returns an older one, or throws on an empty list.
     */
    static <T extends LivingEntity> T spawn(Class<T> type, String command) {
        TestHost.run("spawn " + command);
        List<T> found = ExamsJobsTest.all(type);
        return found.get(found.size() - 1);
    }

    /** Turns the mob to a yaw (0 faces +z, 180 faces -z), looking level. */
    static void face(LivingEntity mob, float yaw) {
        // Yaw, pitch, head yaw and body yaw are all set so the NPC's facing is the same whichever
        // one its code reads. The tests use 180 to talk face to face and 0 to come at it from
        // behind.
        mob.m_146922_(yaw);
        mob.m_146926_(0.0F);
        mob.f_20885_ = yaw;
        mob.f_20883_ = yaw;
    }

    /** A wild NPC hurt below 2 health and given bread: the player's NPC, following (type 0). */
    static NinjaNPCEntity tamed(String at) {
        NinjaNPCEntity npc = spawn(NinjaNPCEntity.class, "llpswhyrz:ninja_npc " + at);
        npc.m_21153_(1.5F);
        // One bread in hand and an interact; afterwards the NPC's owner UUID must be the player's.
        TestHost.run("give minecraft:bread", "interact " + npc.m_19879_());
        assertEquals(player().m_20148_(), npc.m_21805_());
        return npc;
    }

    @Test
    void aWildNpcTalksAndOpensItsBackpackOnceToASneakBehindIt() {
        ExamsJobsTest.plain();
        NinjaNPCEntity npc = spawn(NinjaNPCEntity.class, "llpswhyrz:ninja_npc 0.5 65 3");
        TestHost.run("tick 1");
        String frame = TestHost.text("render");
        // The renderer uses the ninja_npc geo model and one of five texture variants.
        assertTrue(frame.matches("(?s).*\\[render] NinjaNPCRender model=llpswhyrz:geo/ninja_npc\\.geo\\.json "
                + "texture=llpswhyrz:textures/entity/ninja_npc/ninja_npc_[1-5]\\.png.*"), frame);
        // Facing the player, an interact gives one of five chat lines instead of the backpack.
        face(npc, 180.0F);
        String said = TestHost.text("interact " + npc.m_19879_());
        assertTrue(said.matches("(?s).*\\[chat] llpswhyrz\\.say\\.(hi|shi_nian|eated|gu_shi|gun)\\R.*"), said);

        // Sneaking with the NPC turned away is the case that opens its backpack.
        TestHost.run("sneak on", "tick 1");
        face(npc, 0.0F);
        String opened = TestHost.text("interact " + npc.m_19879_(), "tick 1");
        assertTrue(opened.contains("[chat] llpswhyrz.say.isSneaked"), opened);
        assertTrue(opened.contains("[screen] NinjaNpcBackpackScreen 背包"), opened);
        // The rendered frame lists one "[gui] slot" line per non-empty slot. For bag slots 6 to
        // 32, a filled stack needs a line at that index ending with the stack's text, and an empty
        // slot needs none. The total must equal the filled count, so no other slot is drawn.
        List<String> slots = TestHost.run("render").stream().filter(line -> line.startsWith("[gui] slot ")).toList();
        int filled = 0;
        for (int i = 6; i < 33; i++) {
            ItemStack stack = npc.getInventory().m_8020_(i);
            String start = "[gui] slot " + i + " at ";
            assertEquals(!stack.m_41619_(), slots.stream().anyMatch(l -> l.startsWith(start) && l.endsWith(" " + stack)), start + stack);
            filled += stack.m_41619_() ? 0 : 1;
        }
        assertEquals(filled, slots.size(), slots.toString());

        TestHost.run("close", "tick 1");
        face(npc, 0.0F);
        // After closing, the same sneak-from-behind interact opens no screen a second time.
        String again = TestHost.text("interact " + npc.m_19879_(), "tick 1");
        assertFalse(again.contains("[screen]"), "the backpack opens once: " + again);
        TestHost.run("sneak off");
    }

    /** A backpack slot from the sixth on gets a reward item four times in ten, and one to four of it four times in five: some 52 of six NPCs' 162 slots. */
    @Test
    void wildNpcBackpacksFillWithRewardsAtTheirOdds() {
        ExamsJobsTest.plain();
        int filled = 0;
        // Six NPCs give 6 × 27 = 162 bag slots; each is opened once, which fills it, and closed in
        // the same command.
        for (int n = 0; n < 6; n++) {
            NinjaNPCEntity npc = spawn(NinjaNPCEntity.class, "llpswhyrz:ninja_npc 0.5 65 3");
            TestHost.run("sneak on", "tick 1");
            face(npc, 0.0F);
            String opened = TestHost.text("interact " + npc.m_19879_(), "tick 1", "close");
            assertTrue(opened.contains("[screen] NinjaNpcBackpackScreen"), opened);
            for (int i = 6; i < 33; i++) {
                filled += npc.getInventory().m_8020_(i).m_41619_() ? 0 : 1;
            }
        }
        TestHost.run("sneak off");
        // At 0.4 × 0.8 of 162 slots about 52 are expected, so a bound of 32 leaves a wide margin
        // for chance.
        assertTrue(filled >= 32, "filled " + filled);
    }

    @Test
    void aDyingNpcFreezesAndBleedsAndBreadTamesIt() {
        ExamsJobsTest.plain();
        NinjaNPCEntity npc = spawn(NinjaNPCEntity.class, "llpswhyrz:ninja_npc 0.5 65 3");
        // At full health the bread and an attack leave it untamed; the owner check must stay null.
        TestHost.run("give minecraft:bread 3", "attack " + npc.m_19879_(), "interact " + npc.m_19879_());
        assertNull(npc.m_21805_(), "a healthy NPC is not tamed by bread");
        npc.m_21153_(1.5F);
        // Two ticks at low health must start the bleed effect.
        TestHost.run("tick 2");
        assertTrue(npc.m_21023_(ModEffects.BLEEDEFFECT.get()), "it bleeds");
        Vec3 at = npc.m_20182_();
        TestHost.run("tick 10");
        // In ten ticks it must move less than 0.25, since a dying NPC stays in place.
        assertTrue(at.m_82554_(npc.m_20182_()) < 0.25, "it is frozen: " + at + " -> " + npc.m_20182_());
        // Bread on the dying NPC tames it. It then belongs to the player in follow mode (type 0),
        // is back at full health with the bleed removed, and three breads became two.
        String out = TestHost.text("interact " + npc.m_19879_());
        assertTrue(out.contains("[chat] llpswhyrz.say.get"), out);
        assertEquals(player().m_20148_(), npc.m_21805_());
        assertEquals(0, npc.type);
        assertEquals(npc.m_21233_(), npc.m_21223_());
        assertFalse(npc.m_21023_(ModEffects.BLEEDEFFECT.get()));
        assertEquals(2, player().m_21205_().m_41613_(), "one bread is eaten");
        float health = player().m_21223_();
        TestHost.run("tick 60");
        // Sixty ticks later the owner's health must not have dropped, although the owner hit it
        // earlier.
        assertTrue(player().m_21223_() >= health, "the tamed NPC leaves the owner who hit it alone");
    }

    @Test
    void theOwnerTogglesFollowAndPatrolAndHealsItWithBread() {
        ExamsJobsTest.plain();
        TestHost.run("tp 100.5 65 100.5");
        NinjaNPCEntity npc = tamed("100.5 65 103");
        // From 10 health one bread heals it to 11 and the owner's two breads drop to one.
        npc.m_21153_(10.0F);
        TestHost.run("give minecraft:bread 2");
        String out = TestHost.text("interact " + npc.m_19879_());
        assertTrue(out.contains("[chat] llpswhyrz.say.eat"), out);
        assertEquals(11.0F, npc.m_21223_());
        assertEquals(1, player().m_21205_().m_41613_());

        player().m_150109_().m_6211_();
        // Interacting with no bread in hand switches follow to patrol and pins targetPos to where
        // the NPC stands.
        TestHost.run("interact " + npc.m_19879_());
        assertEquals(1, npc.type, "patrol");
        assertEquals(npc.m_20182_(), npc.targetPos);
        assertTrue(npc.m_7770_().getString().contains("llpswhyrz.team.patrol"), npc.m_7770_().getString());
        Vec3 post = npc.targetPos;
        // The NPC is moved 12 blocks from its post and the owner goes 20 away; after 50 ticks it
        // must be back within 3 blocks of the post.
        npc.m_6034_(post.f_82479_ + 12, post.f_82480_, post.f_82481_);
        TestHost.run("tp 120.5 65 100.5", "tick 50");
        assertTrue(npc.m_20182_().m_82554_(post) < 3.0, "it guards its post: " + npc.m_20182_());
        // A villager five blocks from the post must have lost health after 100 ticks, so the guard
        // left its post for it.
        Villager villager = spawn(Villager.class, "minecraft:villager " + (post.f_82479_ + 5) + " 65 " + post.f_82481_);
        villager.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
        TestHost.run("tick 100");
        assertTrue(villager.m_21223_() < villager.m_21233_(), "the guard leaves its post for a target near it");
        // A further interact switches back to follow, shown also in the team name.
        TestHost.run("interact " + npc.m_19879_());
        assertEquals(0, npc.type, "follow");
        assertTrue(npc.m_7770_().getString().contains("llpswhyrz.team.follow"), npc.m_7770_().getString());
    }

    @Test
    void theOwnersBackpackKeepsWhatIsMovedInAndTheNpcEatsItsBread() {
        ExamsJobsTest.plain();
        NinjaNPCEntity npc = tamed("0.5 65 3");
        player().m_150109_().m_6211_();
        TestHost.run("give minecraft:bread 3", "sneak on", "tick 1");
        player().m_150109_().m_6836_(9, new ItemStack(Items.f_42406_, 10));
        String out = TestHost.text("interact " + npc.m_19879_(), "tick 1");
        // The owner's sneak interact opens the backpack, with the NPC's 20/20 health in the title.
        assertTrue(out.contains("[screen] NinjaNpcBackpackScreen 20.0hp/20.0hp"), out);
        // Menu slot 60 is the hotbar's first slot, holding the three breads; clicking it and then
        // bag slot 6 moves them all into the NPC's bag.
        TestHost.run("screen click 60", "screen click 6", "close", "sneak off", "tick 1");
        assertSame(Items.f_42406_, npc.getInventory().m_8020_(6).m_41720_());
        assertEquals(3, npc.getInventory().m_8020_(6).m_41613_());
        assertTrue(player().m_21205_().m_41619_(), "the bread left the player");

        npc.m_21153_(10.0F);
        // At 10 health, 61 ticks cover the three-second (60-tick) eating interval once: health
        // rises to 11 and the bag's breads drop from 3 to 2.
        TestHost.run("tick 61");
        assertEquals(11.0F, npc.m_21223_(), "it eats a bread every three seconds");
        assertEquals(2, npc.getInventory().m_8020_(6).m_41613_());
        // The ten breads in the owner's inventory slot 9 are untouched, because the NPC eats only
        // from its own bag.
        assertEquals(10, player().m_150109_().m_8020_(9).m_41613_(), "the owner's own bread is not the NPC's");
    }

    /** Shift-clicks in the backpack: armour goes on the NPC, the hotbar to the inventory, the NPC's bag to the player. */
    @Test
    void shiftClicksInTheBackpackReachTheRightSections() {
        ExamsJobsTest.plain();
        NinjaNPCEntity npc = tamed("0.5 65 3");
        Inventory inventory = player().m_150109_();
        inventory.m_6211_();
        inventory.m_6836_(0, new ItemStack(Items.f_42406_, 3));
        inventory.m_6836_(1, new ItemStack(Items.f_42472_));
        inventory.m_6836_(2, new ItemStack(Items.f_42475_));
        npc.getInventory().m_6836_(6, new ItemStack(Items.f_42398_, 5));
        TestHost.run("sneak on", "tick 1", "interact " + npc.m_19879_(), "tick 1");
        // the hotbar's slots 0-2 are menu slots 60-62, the bag's first is menu slot 6
        for (int slot : new int[] {60, 61, 62, 6}) {
            // The routing order matters: the bread from slot 60 takes the inventory's slot 9
            // first, so the sticks from bag slot 6 land in slot 10. The helmet goes to the head
            // and the boots to the feet.
            player().f_36096_.m_150399_(slot, 0, ClickType.QUICK_MOVE, player());
        }
        TestHost.run("close", "sneak off", "tick 1");
        assertSame(Items.f_42472_, npc.m_6844_(EquipmentSlot.HEAD).m_41720_(), "the helmet on the NPC's head");
        assertSame(Items.f_42475_, npc.m_6844_(EquipmentSlot.FEET).m_41720_(), "the boots on its feet");
        assertSame(Items.f_42406_, inventory.m_8020_(9).m_41720_(), "the hotbar's bread in the inventory");
        assertSame(Items.f_42398_, inventory.m_8020_(10).m_41720_(), "the bag's sticks with the player");
        assertTrue(npc.getInventory().m_8020_(6).m_41619_());
    }

    @Test
    void theNpcFightsWhatAttacksItsOwner() {
        ExamsJobsTest.plain();
        NinjaNPCEntity npc = tamed("0.5 65 3");
        // BaiJue three blocks from the owner attacks the owner within 60 ticks; the NPC must then
        // have hit BaiJue and left it hurt.
        BaiJueEntity baijue = spawn(BaiJueEntity.class, "llpswhyrz:baijue 3.5 65 0.5");
        TestHost.run("tick 60");
        assertTrue(player().m_21223_() < 20.0F, "BaiJue hit the owner");
        assertSame(baijue, npc.m_21214_(), "the NPC hits BaiJue");
        assertTrue(baijue.m_21223_() < baijue.m_21233_());
    }

    /** A tamed NPC fights (NPCMeleeAttackGoal) a mob that targets it; the kill raises its level. */
    @Test
    void killsRaiseTheNpcsLevelWithItsHealthAndAttack() {
        ExamsJobsTest.plain();
        NinjaNPCEntity npc = tamed("0.5 65 3");
        // Eleven experience first, so killing the wolf brings the level up: max health 30, attack
        // 4, and a name ending in level2.
        npc.addXp(11);
        Wolf wolf = spawn(Wolf.class, "minecraft:wolf -1.5 65 3");
        // A one-health wolf set to target the NPC is killed in one hit from its melee goal.
        wolf.m_21153_(1.0F);
        wolf.m_6710_(npc);
        String out = TestHost.text("tick 60");
        assertFalse(wolf.m_6084_(), "the wolf is killed");
        assertTrue(out.contains("[chat] llpswhyrz.say.grade_up"), out);
        assertEquals(30.0F, npc.m_21233_());
        assertEquals(4.0, npc.m_21133_(Attributes.f_22281_));
        assertTrue(npc.m_7770_().getString().endsWith("llpswhyrz.say.level2"), npc.m_7770_().getString());
    }

    @Test
    void baiJueHuntsTheNearestPlayer() {
        ExamsJobsTest.plain();
        // BaiJue five blocks away must target the player and have hurt it within 60 ticks.
        BaiJueEntity baijue = spawn(BaiJueEntity.class, "llpswhyrz:baijue 5.5 65 0.5");
        TestHost.run("tick 60");
        assertSame(player(), baijue.m_5448_());
        assertTrue(player().m_21223_() < 20.0F, "it walked up and hit");
    }

    @Test
    void baiJueRetaliatesWhenHurt() {
        ExamsJobsTest.plain();
        // The player is moved 80 blocks off so BaiJue's target can only come from being attacked;
        // after 40 ticks it must be the wolf set on it.
        TestHost.run("tp 80.5 65 0.5", "tick 1");
        BaiJueEntity baijue = spawn(BaiJueEntity.class, "llpswhyrz:baijue 0.5 65 0.5");
        Wolf wolf = spawn(Wolf.class, "minecraft:wolf 2.5 65 0.5");
        wolf.m_6710_(baijue);
        TestHost.run("tick 40");
        assertSame(wolf, baijue.m_5448_());
    }

    @Test
    void theSpawnRulesAllowBaiJueAndTheNpcOnGrassOnly() {
        ExamsJobsTest.plain();
        try {
            // BaiJue and the NPC are accepted at y 65. BaiJue is refused at y 70, and the NPC is
            // refused at 9.5 65 9.5 with stone placed above that spot. The villager, a type
            // without these rules, spawns at y 70. Exactly one of each type must exist afterwards.
            String out = TestHost.text("spawn llpswhyrz:baijue 5.5 65 5.5", "spawn llpswhyrz:ninja_npc 7.5 65 5.5",
                    "spawn llpswhyrz:baijue 5.5 70 8.5", "setblock 9 68 9 minecraft:stone", "spawn llpswhyrz:ninja_npc 9.5 65 9.5",
                    "spawn minecraft:villager 5.5 70 5.5");
            assertTrue(out.contains("[host] spawned llpswhyrz:baijue"), out);
            assertTrue(out.contains("[host] spawned llpswhyrz:ninja_npc"), out);
            assertTrue(out.contains("[host] the spawn rules of llpswhyrz:baijue refuse 5.5 70.0 8.5"), out);
            assertTrue(out.contains("[host] the spawn rules of llpswhyrz:ninja_npc refuse 9.5 65.0 9.5"), out);
            assertEquals(1, ExamsJobsTest.all(BaiJueEntity.class).size());
            assertEquals(1, ExamsJobsTest.all(NinjaNPCEntity.class).size());
            assertEquals(1, ExamsJobsTest.all(Villager.class).size(), "a type without rules spawns anywhere");
        } finally {
            // The stone is removed even if a check fails, so later tests see the plain ground
            // again.
            TestHost.run("setblock 9 68 9 minecraft:air");
        }
    }
}
