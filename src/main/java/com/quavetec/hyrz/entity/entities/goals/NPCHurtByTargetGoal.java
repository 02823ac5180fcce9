/*
 * Target goal that makes a TamableAnimal retaliate against the entity returned by m_21188_, but
 * only while m_21223_ stays above a health threshold. A NinjaNPCEntity only qualifies while its
 * type field is 0, and SelectHelper.needNotDo can veto any target. m_8036_ decides whether the
 * goal runs. m_8056_ then sets that entity as the target, stores m_21213_ in timestamp, sets
 * f_26138_ to 300 and hands off to the base start.
 */
package com.quavetec.hyrz.entity.entities.goals;

import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;
import com.quavetec.hyrz.helper.SelectHelper;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NPCHurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_26893_();
    private int timestamp;
    /**
     * The default of 2 is always overwritten by the constructor argument.
     */
    private float health = 2;
    private final TamableAnimal tameAnimal;

    private NinjaNPCEntity ninjaNPCEntity;

    public NPCHurtByTargetGoal(TamableAnimal tameAnimal, float health) {
        super(tameAnimal, true);
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        this.health = health;
        this.tameAnimal = tameAnimal;

        if(tameAnimal instanceof  NinjaNPCEntity ninja)
        {
            this.ninjaNPCEntity=ninja;
        }
    }

    @Override
    public boolean m_8036_() {
        // Example: with a health threshold of 2, an animal whose m_21223_ returns 2 is refused,
        // while one returning 2.5 can go on to the target checks.
        if (!tameAnimal.m_6084_()||tameAnimal.m_21223_()<=health) {
            return false;
        }

        if (ninjaNPCEntity!=null&&ninjaNPCEntity.type!=0)
        {
            return false;
        }
        var target = tameAnimal.m_21188_();

        if (target == null) {
            return false;
        }
        if (!(target instanceof LivingEntity)) {
            return false;
        }
        if (SelectHelper.needNotDo(tameAnimal,target)) {
            return false;
        }

        return true;
    }

    @Override
    public void m_8056_() {
        if(tameAnimal.m_21188_() !=null)
        {
            this.tameAnimal.m_6710_(tameAnimal.m_21188_());
        }
        else {
            this.tameAnimal.m_6710_(null);
        }
        this.f_26137_ = this.tameAnimal.m_5448_();
        this.timestamp = this.tameAnimal.m_21213_();
        this.f_26138_ = 300;
        super.m_8056_();
    }

}
