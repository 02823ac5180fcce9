// Stand-in for net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

// Resets the anger of a mob whose target has died (and, if alertOthers, of nearby mobs of its class angry at it).
public class ResetUniversalAngerTargetGoal<T extends Mob> extends Goal {
    private final T mob;
    private final boolean alertOthersOfSameType;

    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
        this.mob = mob;
        this.alertOthersOfSameType = alertOthersOfSameType;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && !target.m_6084_();
    }

    @Override
    public void m_8056_() {
        LivingEntity target = mob.m_5448_();
        mob.m_6710_(null);
        if (alertOthersOfSameType && target != null) {
            for (Mob other : mob.m_9236_().m_45976_(mob.getClass(), mob.m_20191_().m_82377_(16.0D, 10.0D, 16.0D))) {
                if (other != mob && other.m_5448_() == target) {
                    other.m_6710_(null);
                }
            }
        }
        super.m_8056_();
    }
}
