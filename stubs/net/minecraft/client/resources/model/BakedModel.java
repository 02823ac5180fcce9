// Stand-in for net.minecraft.client.resources.model.BakedModel: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public interface BakedModel {
    // Forge: getRenderTypes(state, random, data): the chunk render types the model is drawn in
    default List<RenderType> getRenderTypes(BlockState state, RandomSource random, ModelData data) {
        return List.of(RenderType.m_110451_());
    }
}
