// Stand-in for net.minecraft.world.entity.ai.goal.FloatGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
        mob.m_21573_().m_7008_(true);
    }

    @Override
    public boolean m_8036_() {
        return mob.m_20069_();
    }

    // tick: swim up most ticks
    @Override
    public void m_8037_() {
        if (mob.m_217043_().m_188501_() < 0.8F) {
            Vec3 motion = mob.m_20184_();
            mob.m_20334_(motion.f_82479_, motion.f_82480_ + 0.04D, motion.f_82481_);
        }
    }
}
