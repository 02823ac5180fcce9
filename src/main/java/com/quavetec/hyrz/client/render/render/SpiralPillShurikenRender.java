/*
 * Renders a SpiralPillShurikenEntity through GeckoLib with its own defaultRender, lit with
 * FULL_BRIGHT in place of the packedLight argument. Color and alpha both come from getRenderColor,
 * and insertRenderType plus a buffer from bufferSource stand in for null arguments. The layer,
 * model and post-render steps run only when firePreRenderEvent returns true; renderFinal runs
 * after m_85849_ in either case.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.SpiralPillShurikenModel;
import com.quavetec.hyrz.entity.entities.jutsu.SpiralPillShurikenEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SpiralPillShurikenRender extends GeoEntityRenderer<SpiralPillShurikenEntity> {
    public final static ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/spiralpillshuriken.png");
    public final static ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz", "spiralpillshurikenrender");
    /**
     * Used only when defaultRender receives a null renderType; being static, it is a single value
     * for every instance of this renderer.
     */
    public static RenderType insertRenderType = RenderType.m_110473_(TEXTURE);

    public SpiralPillShurikenRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SpiralPillShurikenModel(RESOURCE));
        this.f_114477_ = 0.0f;
    }

    @Override
    public void defaultRender(PoseStack poseStack, SpiralPillShurikenEntity animatable, MultiBufferSource bufferSource, @Nullable RenderType renderType, @Nullable VertexConsumer buffer, float yaw, float partialTick, int packedLight) {
        poseStack.m_85836_();
        final int FULL_BRIGHT = 0xF000F0;
        Color renderColor = this.getRenderColor(animatable, partialTick, FULL_BRIGHT);
        float red = renderColor.getRedFloat();
        float green = renderColor.getGreenFloat();
        float blue = renderColor.getBlueFloat();
        // Unlike the fixed 0.5 in RasenganShurikenBallEntityRender, alpha here is whatever
        // getRenderColor reports, passed unchanged to every step below.
        float alpha = renderColor.getAlphaFloat();
        int packedOverlay = this.getPackedOverlay(animatable, 0);
        BakedGeoModel model = this.getGeoModel().getBakedModel(this.getGeoModel().getModelResource(animatable));

        // The order matters: the buffer below is obtained for the render type settled here, so two
        // null arguments yield a buffer for insertRenderType.
        if (renderType == null) {
            renderType = insertRenderType;
        }

        if (buffer == null) {
            buffer = bufferSource.m_6299_(renderType);
        }

        preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, FULL_BRIGHT, packedOverlay, red, green, blue, alpha);

        if (firePreRenderEvent(poseStack, model, bufferSource, partialTick, FULL_BRIGHT)) {
            preApplyRenderLayers(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, FULL_BRIGHT, packedOverlay);
            actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, false, partialTick, FULL_BRIGHT, packedOverlay, red, green, blue, alpha);
            applyRenderLayers(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, FULL_BRIGHT, packedOverlay);
            postRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, FULL_BRIGHT, packedOverlay, red, green, blue, alpha);
            firePostRenderEvent(poseStack, model, bufferSource, partialTick, FULL_BRIGHT);
        }

        poseStack.m_85849_();
        // Receives the same packedOverlay from getPackedOverlay(animatable, 0) that the earlier
        // steps used.
        renderFinal(poseStack, animatable, model, bufferSource, buffer, partialTick, FULL_BRIGHT, packedOverlay, red, green, blue, alpha);
    }
}
