/*
 * Draws WindShearEntity with a WindShearEntityModel, built once from the context's layer for
 * WindShearEntityModel.LAYER_LOCATION, and always with the same texture. Each render call makes
 * pose-stack calls around the model draw, feeds the model a vertex buffer obtained for TEXTURE,
 * then passes the same arguments to the superclass render.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.WindShearEntityModel;
import com.quavetec.hyrz.entity.entities.jutsu.WindShearEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class WindShearEntityRender extends EntityRenderer<WindShearEntity> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz","textures/entity/windshear.png");
    /**
     * Built in the constructor from the context, so one model instance serves every entity this
     * renderer draws.
     */
    private final WindShearEntityModel model;
	
	
	public WindShearEntityRender(EntityRendererProvider.Context context) {
		super(context);
		this.model = new WindShearEntityModel(context.m_174023_(WindShearEntityModel.LAYER_LOCATION));
	}
	
	@Override
	public ResourceLocation m_5478_(WindShearEntity windshearentity) {
		return TEXTURE;
	}
	
	@Override
    public void m_7392_(WindShearEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252880_(0, 0 , 0);
        poseStack.m_85841_(0.01f, 0.01f, 0.01f);
        // OverlayTexture.f_118083_ and the four 1.0F values are fixed, so between entities only
        // packedLight and the pose stack change the result.
        model.m_7695_(poseStack, buffer.m_6299_(model.m_103119_(TEXTURE)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        // Runs after the model draw with the caller's original arguments, so any superclass work
        // happens once the model is already drawn.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
   }

}
