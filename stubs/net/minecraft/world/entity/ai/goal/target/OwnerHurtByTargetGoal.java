// Stand-in for net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** Like OwnerHurtTargetGoal, but the target is whatever last hurt the owner. */
public class OwnerHurtByTargetGoal extends OwnerHurtTargetGoal {

    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal);
    }

    // getLastHurtByMob
    @Override
    protected LivingEntity ownerTarget(LivingEntity owner) {
        return owner.m_21188_();
    }

    // getLastHurtByMobTimestamp
    @Override
    protected int ownerTime(LivingEntity owner) {
        return owner.m_21213_();
    }
}
