// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    // create(Context)
    EntityRenderer<T> m_174009_(Context context);

    public static class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;
        private final BlockRenderDispatcher blockRenderDispatcher;
        private final ModelManager modelManager;

        /**
         * Vanilla's Context also carries the item renderer, item-in-hand renderer, resource
         * manager, model set and font; this stub has only these three.
         */
        public Context(EntityRenderDispatcher entityRenderDispatcher, BlockRenderDispatcher blockRenderDispatcher,
                       ModelManager modelManager) {
            this.entityRenderDispatcher = entityRenderDispatcher;
            this.blockRenderDispatcher = blockRenderDispatcher;
            this.modelManager = modelManager;
        }

        // getEntityRenderDispatcher()
        public EntityRenderDispatcher m_174022_() {
            return entityRenderDispatcher;
        }

        // getBlockRenderDispatcher()
        public BlockRenderDispatcher m_234597_() {
            return blockRenderDispatcher;
        }

        // getModelManager()
        public ModelManager m_266367_() {
            return modelManager;
        }

        // bakeLayer(location): a fresh ModelPart tree from the layer definition registered for the location
        public ModelPart m_174023_(ModelLayerLocation location) {
            return ModelLayers.definition(location).m_171564_();
        }
    }
}
