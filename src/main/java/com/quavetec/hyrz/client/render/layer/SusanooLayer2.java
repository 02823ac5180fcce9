/*
 * Adds a second pass over the SusanooGrade2Entity model each frame using
 * SusanooRender2.bodyRenderType. The pass is coloured by the entity's red, green and blue fields
 * at alpha 1.
 */
package com.quavetec.hyrz.client.render.layer;

import com.quavetec.hyrz.client.render.render.SusanooRender2;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade2Entity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class SusanooLayer2 extends GeoRenderLayer<SusanooGrade2Entity> {

    public SusanooLayer2(GeoRenderer<SusanooGrade2Entity> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void render(PoseStack poseStack, SusanooGrade2Entity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // The bakedModel and buffer arguments go unused: the model comes from getDefaultBakedModel
        // and the buffer from bufferSource for the glow type. LightTexture.f_109883_ and
        // OverlayTexture.f_118083_ replace packedLight and packedOverlay.
        RenderType glowRenderType = SusanooRender2.bodyRenderType;
        getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, glowRenderType,
                bufferSource.m_6299_(glowRenderType), partialTick, LightTexture.f_109883_, OverlayTexture.f_118083_,
                animatable.red, animatable.green, animatable.blue,1);
    }
}
