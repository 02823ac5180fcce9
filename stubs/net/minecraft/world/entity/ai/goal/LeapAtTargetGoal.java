// Stand-in for net.minecraft.world.entity.ai.goal.LeapAtTargetGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private final float yd;
    private LivingEntity target;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    // canUse: a target 2 to 4 blocks away, standing on the ground, now and then
    @Override
    public boolean m_8036_() {
        if (mob.m_20160_()) {
            return false;
        }
        target = mob.m_5448_();
        if (target == null) {
            return false;
        }
        double distance = mob.m_20280_(target);
        if (distance < 4.0D || distance > 16.0D || !mob.m_20096_()) {
            return false;
        }
        // The game rolls nextInt(reducedTickDelay(5)), which is nextInt(3), so it leaps more
        // often.
        return mob.m_217043_().m_188503_(5) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_20096_();
    }

    // start: jump toward the target
    @Override
    public void m_8056_() {
        Vec3 motion = mob.m_20184_();
        double dx = target.m_20185_() - mob.m_20185_();
        double dz = target.m_20189_() - mob.m_20189_();
        double length = Math.sqrt(dx * dx + dz * dz);
        if (length > 1.0E-4D) {
            dx = dx / length * 0.4D + motion.f_82479_ * 0.2D;
            dz = dz / length * 0.4D + motion.f_82481_ * 0.2D;
        } else {
            dx = motion.f_82479_;
            dz = motion.f_82481_;
        }
        mob.m_20334_(dx, yd, dz);
    }
}
