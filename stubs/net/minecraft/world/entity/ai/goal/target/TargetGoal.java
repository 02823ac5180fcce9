// Stand-in for net.minecraft.world.entity.ai.goal.target.TargetGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
    // mob
    protected final Mob f_26135_;
    // mustSee
    protected final boolean f_26136_;
    // targetMob
    protected LivingEntity f_26137_;
    // unseenMemoryTicks
    protected int f_26138_ = 60;
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
    }

    // canContinueToUse: keeps the target while it is attackable, within follow range, and (if it must be seen)
    // not out of sight for longer than the unseen memory
    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        if (target == null) {
            target = f_26137_;
        }
        if (target == null) {
            return false;
        }
        if (!TargetingConditions.m_148352_().m_148355_().m_26893_().m_26885_(f_26135_, target)) {
            return false;
        }
        double follow = this.m_7623_();
        if (f_26135_.m_20280_(target) > follow * follow) {
            return false;
        }
        if (f_26136_) {
            if (f_26135_.m_142582_(target)) {
                unseenTicks = 0;
            } else if (++unseenTicks > this.m_183277_(f_26138_)) {
                return false;
            }
        }
        f_26135_.m_6710_(target);
        return true;
    }

    // getFollowDistance: the FOLLOW_RANGE attribute
    protected double m_7623_() {
        AttributeInstance range = f_26135_.m_21051_(Attributes.f_22277_);
        return range != null ? range.m_22135_() : 16.0D;
    }

    @Override
    public void m_8056_() {
        unseenTicks = 0;
    }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        f_26137_ = null;
    }

    // canAttack
    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) {
        return target != null && conditions.m_26885_(f_26135_, target);
    }
}
