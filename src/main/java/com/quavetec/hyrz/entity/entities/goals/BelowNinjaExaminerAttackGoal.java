/*
 * Targeting goal for BelowNinjaExaminerEntity that keeps the nearest-attackable-target base but
 * overrides m_26073_, so the chosen target is always the entity's getOwner() result whatever
 * targetType was passed.
 */
package com.quavetec.hyrz.entity.entities.goals;

import com.quavetec.hyrz.entity.entities.biology.BelowNinjaExaminerEntity;

import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public class BelowNinjaExaminerAttackGoal extends NearestAttackableTargetGoal {

    protected BelowNinjaExaminerEntity entity;

    public BelowNinjaExaminerAttackGoal(BelowNinjaExaminerEntity entity, Class targetType, boolean mustSee) {
        super(entity, targetType, mustSee);
        this.entity = entity;
    }

    protected void m_26073_() {
        // 将主人设为攻击目标
        this.f_26050_ = entity.getOwner();
    }
}
