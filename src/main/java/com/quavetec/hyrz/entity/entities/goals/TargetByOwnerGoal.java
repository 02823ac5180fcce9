/*
 * Picks an attack target for a tamable animal, either from its owner's fights or, for a
 * NinjaNPCEntity whose type is 1, from nearby entities nearest the ninja's targetPos. m_8036_
 * fills ownerLastHurtBy or ownerLastHurt, and m_8056_ then hands one of them to m_6710_, so
 * m_8056_ relies on m_8036_ having just run. Type-1 ninjas scan only on every sixth call that
 * reaches their branch, counted by tick.
 */
package com.quavetec.hyrz.entity.entities.goals;

import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;
import com.quavetec.hyrz.helper.SelectHelper;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class TargetByOwnerGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy;
    private LivingEntity ownerLastHurt;
    /**
     * Threshold: m_8036_ fails while m_21223_ is at or below it; the constructor replaces the
     * default 2.
     */
    private float health = 2;
    /**
     * Set only when tameAnimal is a NinjaNPCEntity; while null, the owner branch is always used.
     */
    private NinjaNPCEntity ninjaNPCEntity;

    /**
     * Calls since the last type-1 scan; it counts 0 to 5, and the scan happens when it is already
     * 5.
     */
    private int tick = 0;

    /**
     * Radius handed to SelectHelper.getEntitiesAround in findTarget.
     */
    private float radius = 10;

    public TargetByOwnerGoal(TamableAnimal tameAnimal, float health, float radius) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        // Gives this goal only the TARGET flag.
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        this.health = health;
        this.radius = radius;
        if (tameAnimal instanceof NinjaNPCEntity) {
            this.ninjaNPCEntity = (NinjaNPCEntity) tameAnimal;
        }
    }

    @Override
    public boolean m_8036_() {
        // Both m_21805_ and m_269323_ must also be non-null before any target is sought.
        if (!this.tameAnimal.m_6084_() || this.tameAnimal.m_21223_() <= health) {
            return false;
        } else if (this.tameAnimal.m_21805_() == null) {
            return false;
        } else {
            LivingEntity owner = this.tameAnimal.m_269323_();
            if (owner == null) {
                return false;
            } else if (ninjaNPCEntity != null && ninjaNPCEntity.type == 1) {
                // Starting from 0, calls one to five only raise tick to 5; the sixth resets it and
                // scans.
                if (tick >= 5) {
                    tick = 0;
                    LivingEntity target = findTarget(this.ninjaNPCEntity);
                    if (target == null) {
                        // With nothing in range, the ninja's current target is cleared rather than
                        // left in place.
                        this.ninjaNPCEntity.m_6710_(null);
                        return false;
                    } else {

                        // Stored in ownerLastHurtBy because m_8056_ checks it first, so any older
                        // ownerLastHurt is never used here.
                        this.ownerLastHurtBy = target;
                        return true;
                    }
                } else {
                    tick++;
                    return false;
                }

            } else {
                // Each owner-derived candidate is dropped when SelectHelper.needNotDo rejects it;
                // the goal runs if either survives.
                this.ownerLastHurtBy = owner.m_21188_();
                this.ownerLastHurt = owner.m_21214_();
                if (SelectHelper.needNotDo(this.tameAnimal, this.ownerLastHurtBy)) {
                    this.ownerLastHurtBy = null;
                }

                if (SelectHelper.needNotDo(this.tameAnimal, this.ownerLastHurt)) {
                    this.ownerLastHurt = null;
                }

                return ((this.ownerLastHurtBy != null && this.ownerLastHurtBy instanceof LivingEntity) || (ownerLastHurt != null && ownerLastHurt instanceof LivingEntity));
            }
        }
    }

    /**
     * 执行一个任务
     */
    public void m_8056_() {
        // ownerLastHurtBy wins over ownerLastHurt; with neither, the target is cleared before the
        // parent start runs.
        if (null != this.ownerLastHurtBy) {
            this.f_26135_.m_6710_(this.ownerLastHurtBy);
        } else if (null != this.ownerLastHurt) {
            this.f_26135_.m_6710_(this.ownerLastHurt);

        } else {
            this.f_26135_.m_6710_(null);
        }

        super.m_8056_();
    }


    /**
     * Returns the entity within radius, not rejected by needNotDo, whose position is nearest the
     * ninja's targetPos rather than the ninja itself; null when the list is null, empty or fully
     * rejected. Because the comparison is strict, ties keep the earlier entry: distances 5, 3, 3
     * select the second entity.
     */
    public LivingEntity findTarget(NinjaNPCEntity ninja) {
        LivingEntity targetMob = null;
        List<LivingEntity> list = SelectHelper.getEntitiesAround(ninja.m_9236_(), ninja.m_20185_(), ninja.m_20186_(), ninja.m_20189_(), radius);
        if (null != list && list.size() > 0) {
            //用于储存最小距离
            double minDistance = 0;
            //循环所有生物
            for (int i = 0; i < list.size(); i++) {
                //取出列表中一个生物信息
                LivingEntity node = list.get(i);
                //如果为空，再下一次循环。
                if (node == null) continue;
                //如果不需要处理，再下一次循环。
                if (SelectHelper.needNotDo(this.tameAnimal, node)) continue;
                //如果目标为空，说明是第一次循环，直接存进去。
                if (targetMob == null) {
                    //求和我目标位置距离
                    minDistance = ninjaNPCEntity.targetPos.m_82554_(node.m_20182_());
                    //和我目标位置距离最近的生物
                    targetMob = node;
                } else {
                    //求 node 生物和我目标位置的距离
                    double distance = ninjaNPCEntity.targetPos.m_82554_(node.m_20182_());
                    //如果距离小于离我当前目标位置最小距离
                    if (distance < minDistance) {
                        //更新最小距离
                        minDistance = distance;
                        //更新离我目标位置最近的生物
                        targetMob = node;
                    }
                }

            }
            //返回结果
            return targetMob;
        } else {
            return targetMob;
        }


    }


}
