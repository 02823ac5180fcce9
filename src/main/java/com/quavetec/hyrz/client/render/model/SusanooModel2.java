/*
 * Gives the grade-two Susanoo fixed GeckoLib assets from entity constants. On each animation pass
 * it turns the head bone toward where the entity looks, using the pitch and yaw, in degrees, from
 * the entity model data in the animation state.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade2Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class SusanooModel2 extends DefaultedGeoModel<SusanooGrade2Entity> {
    public SusanooModel2(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(SusanooGrade2Entity object) {
        return SusanooGrade2Entity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SusanooGrade2Entity object) {
        return SusanooGrade2Entity.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SusanooGrade2Entity animatable) {
        return SusanooGrade2Entity.ANIMATION;
    }
    @Override
    public void setCustomAnimations(SusanooGrade2Entity animatable, long instanceId, AnimationState<SusanooGrade2Entity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // The geometry must contain a bone named exactly "head", because the lookup result is used
        // without a check.
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");
        EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

        // 0.017453292 is π/180 and turns degrees into radians. A pitch of 30 becomes about 0.5236,
        // and yaw is converted the same way onto the Y axis.
        head.setRotX(entityModelData.headPitch() * 0.017453292f);
        head.setRotY(entityModelData.netHeadYaw() * 0.017453292f);
    }
}
