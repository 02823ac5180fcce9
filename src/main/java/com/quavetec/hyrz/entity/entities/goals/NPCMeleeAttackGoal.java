/*
 * A melee attack goal that also requires at least 2 health, both to start and to continue. At 1.5
 * health it stops even in the middle of an attack, and the short-circuit then skips the vanilla
 * checks.
 */
package com.quavetec.hyrz.entity.entities.goals;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class NPCMeleeAttackGoal extends MeleeAttackGoal {
    private final PathfinderMob npc;

    public NPCMeleeAttackGoal(PathfinderMob npc, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(npc, speedModifier, followingTargetEvenIfNotSeen);
        this.npc = npc;
    }

    // 血量过低（濒死定身）时不攻击
    @Override
    public boolean m_8036_() {
        return npc.m_21223_() >= 2 && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return npc.m_21223_() >= 2 && super.m_8045_();
    }
}
