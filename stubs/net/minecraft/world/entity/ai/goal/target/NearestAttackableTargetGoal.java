// Stand-in for net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    // targetType
    protected final Class<T> f_26048_;
    // randomInterval
    protected final int f_26049_;
    // target
    protected LivingEntity f_26050_;
    // targetConditions
    protected TargetingConditions f_26051_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
        this.f_26049_ = 10;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        this.f_26051_ = TargetingConditions.m_148352_().m_26883_(this.m_7623_());
        if (!mustSee) {
            this.f_26051_.m_148355_();
        }
    }

    // canUse: now and then, when a target is found
    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) {
            return false;
        }
        this.m_26073_();
        return f_26050_ != null;
    }

    // getTargetSearchArea
    protected AABB m_7255_(double range) {
        return f_26135_.m_20191_().m_82377_(range, 4.0D, range);
    }

    // findTarget: the nearest entity of the type in follow range that passes the conditions
    protected void m_26073_() {
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (T candidate : f_26135_.m_9236_().m_45976_(f_26048_, this.m_7255_(this.m_7623_()))) {
            if (!f_26051_.m_26885_(f_26135_, candidate)) {
                continue;
            }
            double d = f_26135_.m_20280_(candidate);
            if (d < best) {
                best = d;
                nearest = candidate;
            }
        }
        f_26050_ = nearest;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        super.m_8056_();
    }
}
