// Stand-in for net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private Entity lookAt;
    private final float lookDistance;
    private int lookTime;
    private final float probability;
    private final Class<? extends LivingEntity> lookAtType;
    private final TargetingConditions lookAtContext;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
        this.lookAtContext = TargetingConditions.m_148353_().m_26883_(lookDistance).m_148355_();
    }

    // canUse: now and then, the mob's target or the nearest entity of the type in range
    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188501_() >= probability) {
            return false;
        }
        // With a target set, this stub looks at it at once. The game's canUse only notes the
        // target and then still replaces it with the nearest entity of the type it finds, or null.
        if (mob.m_5448_() != null) {
            lookAt = mob.m_5448_();
            return true;
        }
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity candidate : mob.m_9236_().m_45976_(lookAtType,
                mob.m_20191_().m_82377_(lookDistance, 3.0D, lookDistance))) {
            if (candidate == mob || !lookAtContext.m_26885_(mob, candidate)) {
                continue;
            }
            double d = mob.m_20280_(candidate);
            if (d < best) {
                best = d;
                nearest = candidate;
            }
        }
        lookAt = nearest;
        return nearest != null;
    }

    @Override
    public boolean m_8045_() {
        if (!lookAt.m_6084_()) {
            return false;
        }
        if (mob.m_20280_(lookAt) > (double) (lookDistance * lookDistance)) {
            return false;
        }
        return lookTime > 0;
    }

    @Override
    public void m_8056_() {
        lookTime = this.m_183277_(40 + mob.m_217043_().m_188503_(40));
    }

    @Override
    public void m_8041_() {
        lookAt = null;
    }

    @Override
    public void m_8037_() {
        if (lookAt.m_6084_()) {
            LookHelper.lookAt(mob, lookAt.m_20185_(), lookAt.m_20188_(), lookAt.m_20189_(), 10.0F, 40.0F);
        }
        --lookTime;
    }
}
