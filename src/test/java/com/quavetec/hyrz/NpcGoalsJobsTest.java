package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;

import net.minecraft.world.entity.animal.Wolf;

import org.junit.jupiter.api.Test;

/** Issue 7 [goals]: NPCPatrolGoal and NPCMeleeAttackGoal through the host. */
class NpcGoalsJobsTest {

    @Test
    void aTamedNpcFollowsItsOwnerWhoMovesAway() {
        ExamsJobsTest.plain();
        TestHost.run("tp 100.5 65 100.5");
        NinjaNPCEntity npc = NpcJobsTest.tamed("100.5 65 103");
        TestHost.run("tp 116.5 65 100.5", "tick 60");
        double distance = npc.m_20270_(TestHost.player());
        assertTrue(distance < 10.0, () -> "it came after the owner: " + distance + "\n" + TestHost.text("entities 200"));
    }

    @Test
    void aTamedNpcAttacksAMobThatTargetsIt() {
        ExamsJobsTest.plain();
        NinjaNPCEntity npc = NpcJobsTest.tamed("0.5 65 3");
        Wolf wolf = NpcJobsTest.spawn(Wolf.class, "minecraft:wolf -2.5 65 3");
        wolf.m_6710_(npc);
        TestHost.run("tick 60");
        assertSame(wolf, npc.m_21214_(), "the NPC hit the wolf");
        assertTrue(wolf.m_21223_() < wolf.m_21233_());
    }
}
