// Stand-in for net.minecraft.world.entity.ai.goal.RandomStrollGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected int interval;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    // canUse: about once every interval ticks, with a spot to walk to
    @Override
    public boolean m_8036_() {
        if (mob.m_20160_()) {
            return false;
        }
        if (mob.m_217043_().m_188503_(interval) != 0) {
            return false;
        }
        Vec3 pos = this.m_7037_();
        if (pos == null) {
            return false;
        }
        wantedX = pos.f_82479_;
        wantedY = pos.f_82480_;
        wantedZ = pos.f_82481_;
        return true;
    }

    // getPosition: a random spot up to 10 blocks away on the mob's own level
    protected Vec3 m_7037_() {
        double x = mob.m_20185_() + (mob.m_217043_().m_188503_(21) - 10);
        double z = mob.m_20189_() + (mob.m_217043_().m_188503_(21) - 10);
        return new Vec3(x, mob.m_20186_(), z);
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_() && !mob.m_20160_();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26519_(wantedX, wantedY, wantedZ, speedModifier);
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }
}
