/*
 * Melee attack goal for a BaiJueEntity that also drives its m_21561_ flag. m_8056_ resets a tick
 * counter, each m_8037_ tick sets the flag from that counter and the attack timing, and m_8041_
 * clears the flag when the goal stops.
 */
package com.quavetec.hyrz.entity.entities.goals;

import com.quavetec.hyrz.entity.entities.biology.BaiJueEntity;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class BaiJueAttackGoal extends MeleeAttackGoal {
    private final BaiJueEntity baiJue;
    private int raiseArmTicks;

    public BaiJueAttackGoal(BaiJueEntity baiJue, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(baiJue, speedModifier, followingTargetEvenIfNotSeen);
        this.baiJue = baiJue;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.raiseArmTicks = 0;
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.baiJue.m_21561_(false);
    }

    @Override
    public void m_8037_() {
        // 增加手臂举起的计时器
        super.m_8037_();
        ++this.raiseArmTicks;

        // 如果已超过 5 帧，并且攻击冷却已过半，开始举起双手
        if (this.raiseArmTicks >= 5 && this.m_25565_() < this.m_25566_() / 2) {
            this.baiJue.m_21561_(true);
        } else {
            this.baiJue.m_21561_(false);
        }
    }
}
