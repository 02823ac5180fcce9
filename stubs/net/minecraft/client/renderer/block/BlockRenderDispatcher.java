// Stand-in for net.minecraft.client.renderer.block.BlockRenderDispatcher: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelManager modelManager;
    // modelRenderer
    private final ModelBlockRenderer f_110900_ = new ModelBlockRenderer();

    public BlockRenderDispatcher(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    // getBlockModel(state)
    public BakedModel m_110910_(BlockState state) {
        return modelManager.blockModel(state);
    }

    // getModelRenderer()
    public ModelBlockRenderer m_110937_() {
        return f_110900_;
    }
}
