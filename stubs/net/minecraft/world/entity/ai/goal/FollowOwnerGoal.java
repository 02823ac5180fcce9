// Stand-in for net.minecraft.world.entity.ai.goal.FollowOwnerGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private LivingEntity owner;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    private final boolean canFly;
    private int timeToRecalcPath;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.canFly = canFly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // canUse: the owner is further than startDistance and the animal may move
    @Override
    public boolean m_8036_() {
        LivingEntity livingOwner = tamable.m_269323_();
        if (livingOwner == null || (livingOwner instanceof Player player && player.m_5833_())) {
            return false;
        }
        if (unableToMove() || tamable.m_20280_(livingOwner) < (double) (startDistance * startDistance)) {
            return false;
        }
        this.owner = livingOwner;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (tamable.m_21573_().m_26571_() || unableToMove()) {
            return false;
        }
        return tamable.m_20280_(owner) > (double) (stopDistance * stopDistance);
    }

    private boolean unableToMove() {
        // A leashed animal still counts as able to move in this stub. The game's check also stops
        // the goal while it is leashed.
        return tamable.m_21827_() || tamable.m_20202_() != null;
    }

    @Override
    public void m_8056_() {
        // This stub only resets the timer. The game's start also sets the water pathfinding malus
        // to zero, and its stop restores the old value.
        timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        owner = null;
        tamable.m_21573_().m_26573_();
    }

    // tick: look at the owner; every half second walk at it, or teleport next to it when 12 or more blocks away
    @Override
    public void m_8037_() {
        LookHelper.lookAt(tamable, owner.m_20185_(), owner.m_20188_(), owner.m_20189_(), 10.0F, 40.0F);
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = this.m_183277_(10);
            if (tamable.m_20280_(owner) >= 144.0D) {
                teleportToOwner();
            } else {
                tamable.m_21573_().m_5624_(owner, speedModifier);
            }
        }
    }

    private void teleportToOwner() {
        BlockPos ownerPos = owner.m_20183_();
        for (int i = 0; i < 10; ++i) {
            int dx = randomBetween(-3, 3);
            int dy = randomBetween(-1, 1);
            int dz = randomBetween(-3, 3);
            if (Math.abs(dx) < 2 && Math.abs(dz) < 2) {
                continue;
            }
            BlockPos pos = new BlockPos(ownerPos.m_123341_() + dx, ownerPos.m_123342_() + dy, ownerPos.m_123343_() + dz);
            if (canTeleportTo(pos)) {
                tamable.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
                tamable.m_21573_().m_26573_();
                return;
            }
        }
    }

    // a free two-block space, standing on a block unless the animal flies
    private boolean canTeleportTo(BlockPos pos) {
        Level level = tamable.m_9236_();
        // Only air counts as free space here, and any non-air block below counts as ground. The
        // game asks the walk node evaluator for a walkable spot, refuses leaves below an animal
        // that cannot fly, and checks the animal's box for collisions.
        if (!level.m_8055_(pos).m_60795_() || !level.m_8055_(new BlockPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_())).m_60795_()) {
            return false;
        }
        return canFly || !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    private int randomBetween(int min, int max) {
        return tamable.m_217043_().m_188503_(max - min + 1) + min;
    }
}
