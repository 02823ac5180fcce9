// Stand-in for net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    // getPosition: a random spot whose ground is not water (up to ten tries)
    @Override
    protected Vec3 m_7037_() {
        for (int i = 0; i < 10; i++) {
            Vec3 pos = super.m_7037_();
            BlockPos ground = BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_).m_7495_();
            FluidState fluid = mob.m_9236_().m_6425_(ground);
            if (!fluid.m_192917_(Fluids.f_76193_) && !fluid.m_192917_(Fluids.f_76192_)) {
                return pos;
            }
        }
        return null;
    }
}
