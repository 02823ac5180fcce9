/*
 * Draws the SusanooEntity model a second time each frame using SusanooRender.bodyRenderType. The
 * copy is tinted by the entity's own red, green and blue fields at full alpha, over whatever the
 * base renderer drew.
 */
package com.quavetec.hyrz.client.render.layer;

import com.quavetec.hyrz.client.render.render.SusanooRender;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class SusanooLayer extends GeoRenderLayer<SusanooEntity> {

    public SusanooLayer(GeoRenderer<SusanooEntity> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void render(PoseStack poseStack, SusanooEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // Reuses the default baked model and takes a fresh buffer for the glow type instead of the
        // passed-in buffer. It ignores packedLight and packedOverlay, passing
        // LightTexture.f_109883_ and OverlayTexture.f_118083_ so the copy's lighting does not
        // follow the entity's.
        RenderType glowRenderType = SusanooRender.bodyRenderType;
        getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, glowRenderType,
                bufferSource.m_6299_(glowRenderType), partialTick, LightTexture.f_109883_, OverlayTexture.f_118083_,
                animatable.red, animatable.green, animatable.blue,1);
    }
}
