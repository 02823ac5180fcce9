/*
 * Serves one GeckoLib model for BelowNinjaExaminerEntity and the three other examiner classes it
 * tests for. Geometry and texture are chosen by the runtime class of each instance, while every
 * variant shares the Below animation file. After the inherited per-frame handling, a head bone is
 * rotated from the entity's look angles.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.biology.BelowNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.CenterNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.ShadowNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.UpNinjaExaminerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class NinjaExaminerModel extends DefaultedGeoModel<BelowNinjaExaminerEntity> {

    public NinjaExaminerModel(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(BelowNinjaExaminerEntity object) {
        // Checks run in the order Center, Up, Shadow, and anything matching none gets the Below
        // assets; if one checked class extends another, the first match in this order decides.
        if (object instanceof CenterNinjaExaminerEntity) return CenterNinjaExaminerEntity.MODEL;
        if (object instanceof UpNinjaExaminerEntity) return UpNinjaExaminerEntity.MODEL;
        if (object instanceof ShadowNinjaExaminerEntity) return ShadowNinjaExaminerEntity.MODEL;
        return BelowNinjaExaminerEntity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(BelowNinjaExaminerEntity object) {
        // Keeps the same order as the geometry checks, so each variant's texture is paired with
        // its own geometry.
        if (object instanceof CenterNinjaExaminerEntity) return CenterNinjaExaminerEntity.TEXTURE;
        if (object instanceof UpNinjaExaminerEntity) return UpNinjaExaminerEntity.TEXTURE;
        if (object instanceof ShadowNinjaExaminerEntity) return ShadowNinjaExaminerEntity.TEXTURE;
        return BelowNinjaExaminerEntity.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(BelowNinjaExaminerEntity animatable) {
        return BelowNinjaExaminerEntity.ANIMATION;
    }

    @Override
    public void setCustomAnimations(BelowNinjaExaminerEntity animatable, long instanceId, AnimationState<BelowNinjaExaminerEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // The head bone must exist in whichever geometry was chosen above, because it is used
        // without a check.
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");
        EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        // Degrees become radians through pi/180: a pitch of -45 degrees becomes about -0.785
        // radians.
        head.setRotX(entityModelData.headPitch() * 0.017453292F);
        head.setRotY(entityModelData.netHeadYaw() * 0.017453292F);
    }
}
