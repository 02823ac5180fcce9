// Stand-in for net.minecraft.client.resources.model.ModelManager: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

/** The baked models of block states, made on first use (there are no model files here). */
public class ModelManager {
    private final Map<BlockState, BakedModel> blockModels = new HashMap<>();

    /** The baked model of a block state. */
    public BakedModel blockModel(BlockState state) {
        return blockModels.computeIfAbsent(state, BlockStateModel::new);
    }

    /** A block state's model: the state's name, drawn in the solid render type. */
    private record BlockStateModel(BlockState state) implements BakedModel {
        @Override
        public String toString() {
            return "block model " + state;
        }
    }
}
