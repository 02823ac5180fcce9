/*
 * Draws the rope entity with a plain model turned to face the entity's direction. The constructor
 * bakes SusanooRopeModel from its layer location, which must be registered for the bake to
 * succeed. m_7392_ pushes a pose, rotates it, draws the model with the fixed texture, pops the
 * pose and then calls the superclass.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.SusanooRopeModel;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooRopeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SusanooRopeRender extends EntityRenderer<SusanooRopeEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/susanoo_rope.png");
    private final SusanooRopeModel model;

    public SusanooRopeRender(EntityRendererProvider.Context context) {
        super(context);
        this.model = new SusanooRopeModel(context.m_174023_(SusanooRopeModel.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation m_5478_(SusanooRopeEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(SusanooRopeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // 绳索朝向实体的偏航与俯仰
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
        // Pitch is applied after yaw, so it tilts about the x axis that the yaw has already
        // turned.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));
        model.m_7695_(poseStack, buffer.m_6299_(model.m_103119_(TEXTURE)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        // Called after the pop, so whatever the superclass draws, such as a name tag, is not
        // rotated.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
