/*
 * Draws a red, fading, enlarged copy of a SusanooGrade3Entity model for a short burst at the start
 * of each lifetime-tick cycle. It draws only while type is EnumManager.SusanooActivityType3 and
 * useActivity is set. The scale and alpha both follow calculateY, which rises from 0 toward 1 over
 * scaletime or alphatime ticks. The target scales are stored on the entity so they persist between
 * frames.
 */
package com.quavetec.hyrz.client.render.layer;

import com.quavetec.hyrz.client.render.render.SusanooRender3;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;
import com.quavetec.hyrz.publicpool.EnumManager;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class SusanooActivity3Layer3 extends GeoRenderLayer<SusanooGrade3Entity> {
    /**
     * Cycle length in ticks; only ticks 0 to scaletime of each cycle draw anything.
     */
    private float lifetime = 60;
    private float scaletime = 20;
    private float alphatime = 20;

    public SusanooActivity3Layer3(GeoRenderer<SusanooGrade3Entity> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void render(PoseStack poseStack, SusanooGrade3Entity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        if (!(animatable.type==EnumManager.SusanooActivityType3 && animatable.useActivity))return;

        poseStack.m_85836_();

          // Example: with f_19797_ at 130, tick is 130 % 60 = 10, which is within the 20-tick
          // window, so the layer draws.
          float tick = animatable.f_19797_ % lifetime;

        RenderType glowRenderType = SusanooRender3.bodyRenderTypeLayer;
        // This early exit calls m_85849_ like the normal path at the end, so each m_85836_ call is
        // matched.
        if (tick>scaletime){
            poseStack.m_85849_();
            return;
        }

        // Targets are drawn once, when all three are zero, as 0.5 times a value from m_188501_
        // plus 1.08. Later frames reuse them while any one of them is nonzero.
        if (animatable.targetScaleX==0&&animatable.targetScaleY==0&&animatable.targetScaleZ==0){
            RandomSource randomSource = animatable.m_217043_();
            animatable.targetScaleX = randomSource.m_188501_() * 0.5F + 1.08F;
            animatable.targetScaleY = randomSource.m_188501_() * 0.5F + 1.08F;
            animatable.targetScaleZ = randomSource.m_188501_() * 0.5F + 1.08F;
        }

        float expansionX = Mth.m_144920_(0, animatable.targetScaleX, calculateY(tick,scaletime));
        float expansionY = Mth.m_144920_(0, animatable.targetScaleY, calculateY(tick,scaletime));
        float expansionZ = Mth.m_144920_(0, animatable.targetScaleZ, calculateY(tick,scaletime));
        // Alpha is derived from 0.5 and 0 using the curve over alphatime. Since alphatime equals
        // scaletime here, scale and fade share one timing.
        float alpha = Mth.m_144920_(0.5f, 0, calculateY(tick,alphatime));

        poseStack.m_85841_(expansionX, expansionY, expansionZ);

        // The colour arguments are 1, 0, 0 plus the computed alpha, drawn in
        // SusanooRender3.bodyRenderTypeLayer.
        getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, glowRenderType,
                bufferSource.m_6299_(glowRenderType), partialTick, LightTexture.f_109883_, OverlayTexture.f_118083_, 1, 0, 0, alpha);

        poseStack.m_85849_();
    }

    /**
     * k makes exp(-k*xMax) equal the constant, so y nears 1 as x nears xMax and is exactly 1 from
     * xMax on; x = 0 gives 0. Example: with xMax 20 and x 10, k is about 0.345 and y = 1 - 0.0316,
     * about 0.968.
     */
    public float calculateY(float x, float xMax) {
        if (x >= xMax) {
            return 1.0f;
        }

        double k = -Math.log(0.0010000000000000009) / xMax;
        double y = 1 - Math.exp(-k * x);

        return (float) y;
    }
}
