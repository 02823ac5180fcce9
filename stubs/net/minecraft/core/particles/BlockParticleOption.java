// Stand-in for net.minecraft.core.particles.BlockParticleOption: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

/** A particle that shows a block state (block breaking dust and the like). */
public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public ParticleType<BlockParticleOption> m_6012_() {
        return this.type;
    }
}
