// Stand-in for net.minecraft.world.level.block.AnvilBlock: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class AnvilBlock extends Block {
    public AnvilBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(HorizontalDirectionalBlock.f_54117_);
    }

    /** damage: the next more worn anvil, or null when a damaged anvil breaks */
    @Nullable
    public static BlockState m_48824_(BlockState state) {
        Block next = state.m_60713_(Blocks.f_50322_) ? Blocks.f_50323_
                : state.m_60713_(Blocks.f_50323_) ? Blocks.f_50324_ : null;
        return next == null ? null : next.m_49966_()
                .m_61124_(HorizontalDirectionalBlock.f_54117_, state.m_61143_(HorizontalDirectionalBlock.f_54117_));
    }
}
