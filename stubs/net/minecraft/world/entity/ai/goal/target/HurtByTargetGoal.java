// Stand-in for net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_26893_();
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    // canUse: hurt again since last time, by something attackable and not of an ignored class
    @Override
    public boolean m_8036_() {
        int lastHurt = f_26135_.m_21213_();
        LivingEntity attacker = f_26135_.m_21188_();
        // Unlike the game's goal, this stub has no universal-anger game rule check, so a player
        // who hurts the mob is never skipped for that rule.
        if (lastHurt == timestamp || attacker == null) {
            return false;
        }
        for (Class<?> ignored : toIgnoreDamage) {
            if (ignored.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return this.m_26150_(attacker, HURT_BY_TARGETING);
    }

    // setAlertOthers: nearby mobs of the same class join in, except those of the given classes
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
        f_26137_ = f_26135_.m_5448_();
        timestamp = f_26135_.m_21213_();
        f_26138_ = 300;
        if (alertSameType) {
            alertOthers();
        }
        super.m_8056_();
    }

    protected void alertOthers() {
        LivingEntity attacker = f_26135_.m_21188_();
        if (attacker == null) {
            return;
        }
        double range = this.m_7623_();
        for (Mob other : f_26135_.m_9236_().m_45976_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(range, 10.0D, range))) {
            // The game also skips mobs that are allied with the attacker; this stub skips only the
            // attacker itself.
            if (other == f_26135_ || other.m_5448_() != null || other == attacker) {
                continue;
            }
            if (f_26135_ instanceof TamableAnimal tame && other instanceof TamableAnimal otherTame
                    && !java.util.Objects.equals(tame.m_21805_(), otherTame.m_21805_())) {
                continue;
            }
            boolean ignored = false;
            for (Class<?> type : toIgnoreAlert) {
                if (type == other.getClass()) {
                    ignored = true;
                    break;
                }
            }
            if (!ignored) {
                other.m_6710_(attacker);
            }
        }
    }
}
