// Stand-in for net.minecraft.client.renderer.entity.layers.RenderLayer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.Entity;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    // renderer
    private final RenderLayerParent<T, M> f_117344_;

    public RenderLayer(RenderLayerParent<T, M> renderer) {
        this.f_117344_ = renderer;
    }

    // getParentModel()
    public M m_117386_() {
        return f_117344_.m_7200_();
    }

    // render(poseStack, buffer, light, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch)
    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                                 float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                                 float netHeadYaw, float headPitch);
}
