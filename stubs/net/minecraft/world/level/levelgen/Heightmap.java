// Stand-in for net.minecraft.world.level.levelgen.Heightmap: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        /** the highest block that stops movement or holds a fluid */
        MOTION_BLOCKING_NO_LEAVES(state -> state.m_280555_() || !state.m_60819_().m_76178_());

        private final Predicate<BlockState> counts;

        Types(Predicate<BlockState> counts) {
            this.counts = counts;
        }
    }
}
