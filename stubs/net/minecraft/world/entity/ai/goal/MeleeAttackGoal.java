// Stand-in for net.minecraft.world.entity.ai.goal.MeleeAttackGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    private final int attackInterval = 20;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // canUse: a living target (the straight-line path always reaches it)
    @Override
    public boolean m_8036_() {
        // Any living target qualifies in this stub. The game's canUse runs at most once per 20
        // ticks and also needs a path to the target, or the target already in reach.
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        if (!followingTargetEvenIfNotSeen) {
            return !mob.m_21573_().m_26571_();
        }
        // This stub skips the game's check that drops a target standing outside the mob's
        // restriction area.
        return !(target instanceof Player player && (player.m_5833_() || player.m_7500_()));
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_5624_(mob.m_5448_(), speedModifier);
        mob.m_21561_(true);
        ticksUntilNextPathRecalculation = 0;
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        LivingEntity target = mob.m_5448_();
        if (target instanceof Player player && (player.m_5833_() || player.m_7500_())) {
            mob.m_6710_(null);
        }
        mob.m_21561_(false);
        mob.m_21573_().m_26573_();
    }

    // tick: face the target, walk at it (re-aimed every few ticks) and hit it when in reach and the cooldown is over
    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            return;
        }
        LookHelper.lookAt(mob, target.m_20185_(), target.m_20188_(), target.m_20189_(), 30.0F, 30.0F);
        double distance = mob.m_20280_(target);
        ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
        // Re-aims whenever the timer runs out here. The game also waits until the target has moved
        // at least a block from the last aimed point, or a 5% chance comes up.
        if ((followingTargetEvenIfNotSeen || mob.m_142582_(target)) && ticksUntilNextPathRecalculation <= 0) {
            ticksUntilNextPathRecalculation = 4 + mob.m_217043_().m_188503_(7);
            if (distance > 1024.0D) {
                ticksUntilNextPathRecalculation += 10;
            } else if (distance > 256.0D) {
                ticksUntilNextPathRecalculation += 5;
            }
            if (!mob.m_21573_().m_5624_(target, speedModifier)) {
                ticksUntilNextPathRecalculation += 15;
            }
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        this.m_6739_(target, distance);
    }

    // checkAndPerformAttack
    protected void m_6739_(LivingEntity target, double distanceSqr) {
        if (distanceSqr <= this.m_6639_(target) && ticksUntilNextAttack <= 0) {
            this.m_25563_();
            mob.m_6674_(InteractionHand.MAIN_HAND);
            mob.m_7327_(target);
        }
    }

    // resetAttackCooldown
    protected void m_25563_() {
        ticksUntilNextAttack = this.m_183277_(attackInterval);
    }

    // getTicksUntilNextAttack
    protected int m_25565_() {
        return ticksUntilNextAttack;
    }

    // getAttackInterval
    protected int m_25566_() {
        return this.m_183277_(attackInterval);
    }

    // getAttackReachSqr: (twice the mob's width) squared plus the target's width
    protected double m_6639_(LivingEntity target) {
        double width = width(mob.m_20191_());
        return width * 2.0D * width * 2.0D + width(target.m_20191_());
    }

    private static double width(AABB box) {
        return box.f_82291_ - box.f_82288_;
    }
}
