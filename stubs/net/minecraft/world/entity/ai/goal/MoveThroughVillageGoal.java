// Stand-in for net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumSet;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.npc.Villager;

// A village here is where villagers are: the mob walks from villager to villager it has not visited lately.
public class MoveThroughVillageGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private final boolean onlyAtNight;
    private final int distanceToPoi;
    /**
     * Stored but never read in this stub; the game's goal uses it to let the mob open doors along
     * its path.
     */
    private final BooleanSupplier canDealWithDoors;
    private final Deque<UUID> visited = new ArrayDeque<>();
    private Villager goal;

    public MoveThroughVillageGoal(PathfinderMob mob, double speedModifier, boolean onlyAtNight, int distanceToPoi,
            BooleanSupplier canDealWithDoors) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.onlyAtNight = onlyAtNight;
        this.distanceToPoi = distanceToPoi;
        this.canDealWithDoors = canDealWithDoors;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    // canUse: (at night if asked) an unvisited villager within the village range, further than the poi distance
    @Override
    public boolean m_8036_() {
        if (onlyAtNight && mob.m_9236_().m_46461_()) {
            return false;
        }
        if (mob.m_217043_().m_188503_(10) != 0) {
            return false;
        }
        double range = 32.0D + distanceToPoi;
        Villager nearest = null;
        double best = Double.MAX_VALUE;
        for (Villager villager : mob.m_9236_().m_45976_(Villager.class, mob.m_20191_().m_82377_(range, 8.0D, range))) {
            if (visited.contains(villager.m_20148_())) {
                continue;
            }
            double d = mob.m_20280_(villager);
            if (d < best) {
                best = d;
                nearest = villager;
            }
        }
        if (nearest == null || best <= (double) (distanceToPoi * distanceToPoi)) {
            return false;
        }
        goal = nearest;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return goal != null && goal.m_6084_() && !mob.m_21573_().m_26571_()
                && mob.m_20280_(goal) > (double) (distanceToPoi * distanceToPoi);
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26519_(goal.m_20185_(), goal.m_20186_(), goal.m_20189_(), speedModifier);
    }

    @Override
    public void m_8041_() {
        if (goal != null) {
            visited.addLast(goal.m_20148_());
            if (visited.size() > 15) {
                visited.removeFirst();
            }
        }
        goal = null;
        mob.m_21573_().m_26573_();
    }
}
