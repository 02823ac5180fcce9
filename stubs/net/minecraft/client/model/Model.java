// Stand-in for net.minecraft.client.model.Model: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    // renderType: the render type the model is drawn with for a texture
    protected final Function<ResourceLocation, RenderType> f_103107_;

    public Model(Function<ResourceLocation, RenderType> renderType) {
        this.f_103107_ = renderType;
    }

    // renderType(texture)
    public final RenderType m_103119_(ResourceLocation texture) {
        return f_103107_.apply(texture);
    }

    // renderToBuffer(poseStack, buffer, light, overlay, red, green, blue, alpha)
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                                 float red, float green, float blue, float alpha);
}
