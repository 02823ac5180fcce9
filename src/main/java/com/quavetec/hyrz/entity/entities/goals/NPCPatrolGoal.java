/*
 * Moves a tamed mob, either toward its owner or, for a ninja NPC whose type is 1, back to that
 * NPC's stored target position. Two boolean checks compare the squared distance to that target
 * with startDistance and with stopDistance. Both checks also need a live owner. The update step
 * reissues navigation at most once every ten calls.
 */
package com.quavetec.hyrz.entity.entities.goals;

import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class NPCPatrolGoal extends Goal {
    private final TamableAnimal tameAnimal;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    /**
     * Set only when the mob is a NinjaNPCEntity. While it is null, getType returns 0, so any other
     * tamed mob follows its owner.
     */
    private NinjaNPCEntity ninjaNPCEntity;
    /**
     * Countdown between navigation requests; m_8056_ sets it to 0 so the first update paths at
     * once.
     */
    private int timeToRecalcPath;

    public NPCPatrolGoal(TamableAnimal tameAnimal, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.tameAnimal = tameAnimal;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        if (tameAnimal instanceof NinjaNPCEntity ninja) {
            this.ninjaNPCEntity = ninja;
        }
    }

    // 0：跟随主人  1：守卫巡逻点
    private int getType() {
        return ninjaNPCEntity == null ? 0 : ninjaNPCEntity.type;
    }

    // 与目标（主人或巡逻点）距离的平方
    private double distanceToTargetSqr(LivingEntity owner) {
        // Any type other than 1, including 0, measures the distance to the owner.
        if (getType() == 1) {
            Vec3 pos = ninjaNPCEntity.targetPos;
            return tameAnimal.m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        }
        return tameAnimal.m_20280_(owner);
    }

    private boolean canMove(LivingEntity owner) {
        // 没有主人、坐下、濒死定身时不行动
        return owner != null && owner.m_6084_() && !tameAnimal.m_21827_() && tameAnimal.m_21223_() >= 2;
    }

    @Override
    public boolean m_8036_() {
        if (tameAnimal.m_21805_() == null) {
            return false;
        }
        LivingEntity owner = tameAnimal.m_269323_();
        // Comparing squares avoids a square root: with a startDistance of 10, the squared distance
        // must be above 100, so more than 10 blocks.
        return canMove(owner) && distanceToTargetSqr(owner) > startDistance * startDistance;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity owner = tameAnimal.m_269323_();
        if (!canMove(owner)) {
            return false;
        }
        // Same squared comparison against stopDistance. The owner must still pass canMove even
        // when the target is the patrol point.
        return distanceToTargetSqr(owner) > stopDistance * stopDistance;
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        tameAnimal.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // Pre-decrement: after a reset to 0 it yields -1 and paths at once. After it is set to 10,
        // the next nine calls return early and the tenth paths.
        if (--this.timeToRecalcPath > 0) {
            return;
        }
        this.timeToRecalcPath = 10;
        if (getType() == 1) {
            Vec3 pos = ninjaNPCEntity.targetPos;
            tameAnimal.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, speedModifier);
        } else {
            tameAnimal.m_21573_().m_5624_(tameAnimal.m_269323_(), speedModifier);
        }
    }
}
