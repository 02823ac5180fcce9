/*
 * Draws WoodHumanEntity through GeckoLib's entity renderer. The constructor binds a WoodHumanModel
 * built from RESOURCE, and both texture lookups return TEXTURE. Each frame, m_7392_ scales the
 * pose by the entity's age and then hands off to defaultRender.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.WoodHumanModel;
import com.quavetec.hyrz.entity.entities.jutsu.WoodHumanEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WoodHumanRender extends GeoEntityRenderer<WoodHumanEntity> {
	public static final ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz","woodhuman");
	public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz","textures/entity/woodhuman.png");
	public WoodHumanRender(EntityRendererProvider.Context renderManager) {
		super(renderManager, new WoodHumanModel(RESOURCE));
		this.f_114477_ = 0.5f;
	}
	
	
	@Override
	public ResourceLocation m_5478_(WoodHumanEntity instance) {
		return TEXTURE;
	}
	
	@Override
    public void m_7392_(WoodHumanEntity entity, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource bufferSource, int packedLight) {
		// Sets the inherited animatable field to the entity being drawn before defaultRender runs.
		animatable = entity;
		// Make sure the render syncs with the animations
        stack.m_85836_();

        // Grow from almost nothing to full size over the first 40 ticks
        float scale = Mth.m_144920_(0.01F,1,entity.f_19797_/40f);
        // Worked example: at f_19797_ = 20 the third argument is 20/40 = 0.5, and from tick 40
        // onward it is 1 or more. The same factor goes to all three axes, so the proportions never
        // change.
        stack.m_85841_(scale, scale, scale);
        
        // Built from the same TEXTURE that m_5478_ returns, so the render type and the texture
        // lookup agree.
        RenderType renderType = RenderType.m_110452_(TEXTURE);
        VertexConsumer vertexConsumer = bufferSource.m_6299_(renderType);
        defaultRender(stack, entity, bufferSource, renderType, vertexConsumer, entityYaw, partialTick, packedLight);

        // Paired with the m_85836_ call at the top, so both stack calls wrap the scale and the
        // default render.
        stack.m_85849_();
    }

	/**
	 * The cast throws ClassCastException for any animatable that is not a WoodHumanEntity.
	 */
	public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
		return m_5478_((WoodHumanEntity) animatable);
	}
	
	
}
