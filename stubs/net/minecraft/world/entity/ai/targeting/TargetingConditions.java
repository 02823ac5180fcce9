// Stand-in for net.minecraft.world.entity.ai.targeting.TargetingConditions: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    private boolean testInvisible = true;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    // forCombat
    public static TargetingConditions m_148352_() {
        return new TargetingConditions(true);
    }

    // forNonCombat
    public static TargetingConditions m_148353_() {
        return new TargetingConditions(false);
    }

    // range
    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    // ignoreLineOfSight
    public TargetingConditions m_148355_() {
        this.checkLineOfSight = false;
        return this;
    }

    // ignoreInvisibilityTesting
    public TargetingConditions m_26893_() {
        this.testInvisible = false;
        return this;
    }

    // test: whether the attacker (null for none) may pick the target under these conditions
    public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
        if (attacker == target || target == null || !target.m_6084_()) {
            return false;
        }
        if (target instanceof Player player && player.m_5833_()) {
            return false;
        }
        if (attacker == null) {
            return !isCombat || !(target instanceof Player player && player.m_7500_());
        }
        // Unlike the game, this stub does not rule out a target that is on the attacker's team.
        if (isCombat && (!attacker.m_6779_(target) || target instanceof Player player && player.m_7500_())) {
            return false;
        }
        if (range > 0.0D) {
            double visible = range;
            if (testInvisible && target.m_21023_(MobEffects.f_19609_)) {
                visible *= 0.07D;
            }
            if (target.m_6047_()) {
                visible *= 0.8D;
            }
            // The game never lets the reduced range fall below 2 blocks; this stub has no such
            // floor.
            if (attacker.m_20280_(target) > visible * visible) {
                return false;
            }
        }
        if (checkLineOfSight && attacker instanceof Mob mob && !mob.m_142582_(target)) {
            return false;
        }
        return true;
    }
}
