/*
 * Renders a SharkJutsuEntity through GeckoLib with one fixed texture and render type. Its m_7392_
 * does not call the inherited one. It stores the entity in animatable, fetches a buffer for
 * renderType, then calls defaultRender between m_85836_ and m_85849_, after passing (4, 4, 4) to
 * m_85841_.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.SharkJutsuModel;
import com.quavetec.hyrz.entity.entities.jutsu.SharkJutsuEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SharkJutsuRender extends GeoEntityRenderer<SharkJutsuEntity> {

    public final static ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/sharkentity.png");
    public final static ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz", "sharkentity");

    /**
     * Built once from TEXTURE and shared by every instance; m_7392_ always draws with it and a
     * buffer fetched for it.
     */
    public final static RenderType renderType = RenderType.m_110473_(TEXTURE);

    public SharkJutsuRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SharkJutsuModel(RESOURCE));
        this.f_114477_ = 0.5f;
    }


    @Override
    public ResourceLocation m_5478_(SharkJutsuEntity instance) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(SharkJutsuEntity entity, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource bufferSource, int packedLight) {
        // Set before defaultRender so the animatable field already refers to this entity during
        // the GeckoLib pass.
        this.animatable = entity;
        VertexConsumer vertexConsumer = bufferSource.m_6299_(renderType);
        //的确超大。好叭
        stack.m_85836_();
        stack.m_85841_(4, 4, 4);
        defaultRender(stack, entity, bufferSource, renderType, vertexConsumer, entityYaw, partialTick, packedLight);
        stack.m_85849_();
    }

    /**
     * The argument must be a SharkJutsuEntity or the cast throws ClassCastException; every valid
     * argument gets TEXTURE.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((SharkJutsuEntity) animatable);
    }

}
