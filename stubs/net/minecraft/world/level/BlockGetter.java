// Stand-in for net.minecraft.world.level.BlockGetter: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    /** getBlockState */
    BlockState m_8055_(BlockPos pos);

    /** getFluidState */
    default FluidState m_6425_(BlockPos pos) {
        return this.m_8055_(pos).m_60819_();
    }
}
