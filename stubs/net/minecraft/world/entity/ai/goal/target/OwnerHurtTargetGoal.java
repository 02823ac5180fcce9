// Stand-in for net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class OwnerHurtTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurt;
    private int timestamp;

    public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    // canUse: a tame, standing animal whose owner hit something again since last time that it may attack
    @Override
    public boolean m_8036_() {
        if (!tameAnimal.m_21824_() || tameAnimal.m_21827_()) {
            return false;
        }
        LivingEntity owner = tameAnimal.m_269323_();
        if (owner == null) {
            return false;
        }
        ownerLastHurt = this.ownerTarget(owner);
        int hurtTime = this.ownerTime(owner);
        return hurtTime != timestamp && this.m_26150_(ownerLastHurt, TargetingConditions.m_148352_())
                && tameAnimal.m_7757_(ownerLastHurt, owner);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(ownerLastHurt);
        LivingEntity owner = tameAnimal.m_269323_();
        if (owner != null) {
            timestamp = this.ownerTime(owner);
        }
        super.m_8056_();
    }

    // the entity the owner last hit (getLastHurtMob)
    protected LivingEntity ownerTarget(LivingEntity owner) {
        return owner.m_21214_();
    }

    // when the owner last hit it (getLastHurtMobTimestamp)
    protected int ownerTime(LivingEntity owner) {
        return owner.m_21215_();
    }
}
