/*
 * Draws a BelowNinjaExaminerEntity with a GeckoLib model built from RESOURCE and picks one of four
 * textures by checking the entity's runtime type against the Center, Up and Shadow classes. The
 * GeckoLib texture lookup casts and forwards to m_5478_, so both lookup paths return the same
 * texture. m_7392_ stores the entity before handing off to defaultRender.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.NinjaExaminerModel;
import com.quavetec.hyrz.entity.entities.biology.BelowNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.CenterNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.ShadowNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.UpNinjaExaminerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NinjaExaminerRender extends GeoEntityRenderer<BelowNinjaExaminerEntity> {

    public final static ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz", "ninjaexaminerrender");

    public NinjaExaminerRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new NinjaExaminerModel(RESOURCE));
        this.f_114477_ = 0.5f;
    }


    @Override
    public ResourceLocation m_5478_(BelowNinjaExaminerEntity instance) {
        // The checks run in order and the first match wins. For example, a
        // ShadowNinjaExaminerEntity that is neither Center nor Up gets ninja4.png, and an instance
        // matching none of the three falls through to ninja1.png.
        if (instance instanceof CenterNinjaExaminerEntity) return new ResourceLocation("llpswhyrz", "textures/entity/ninja2.png");
        if (instance instanceof UpNinjaExaminerEntity) return new ResourceLocation("llpswhyrz", "textures/entity/ninja3.png");
        if (instance instanceof ShadowNinjaExaminerEntity) return new ResourceLocation("llpswhyrz", "textures/entity/ninja4.png");
        return new ResourceLocation("llpswhyrz", "textures/entity/ninja1.png");
    }

    @Override
    public void m_7392_(BelowNinjaExaminerEntity entity, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource bufferSource, int packedLight) {
        // The entity is stored as the current animatable before rendering so that the GeckoLib
        // render steps work on this entity.
        this.animatable = entity;
        stack.m_85841_(1, 1, 1);
        defaultRender(stack, entity, bufferSource, null, null, entityYaw, partialTick, packedLight);
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast requires a BelowNinjaExaminerEntity, and any other animatable throws a
        // ClassCastException here.
        return this.m_5478_((BelowNinjaExaminerEntity) animatable);
    }

}
