/*
 * Checks NPCPatrolGoal's follow behaviour through the host: an NPC tamed 2.5 blocks from its owner
 * must close most of a 16-block gap within 60 ticks after the owner teleports away along x.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;

import org.junit.jupiter.api.Test;

/** NPCPatrolGoal through the host (NPCMeleeAttackGoal: NpcJobsTest, killsRaiseTheNpcsLevelWithItsHealthAndAttack). */
class NpcGoalsJobsTest {

    @Test
    void aTamedNpcFollowsItsOwnerWhoMovesAway() {
        ExamsJobsTest.plain();
        TestHost.run("tp 100.5 65 100.5");
        NinjaNPCEntity npc = NpcJobsTest.tamed("100.5 65 103");
        TestHost.run("tp 116.5 65 100.5", "tick 60");
        double distance = npc.m_20270_(TestHost.player());
        // The message is a supplier, so the distance and entity list are only built if the check
        // fails.
        assertTrue(distance < 10.0, () -> "it came after the owner: " + distance + "\n" + TestHost.text("entities 200"));
    }
}
