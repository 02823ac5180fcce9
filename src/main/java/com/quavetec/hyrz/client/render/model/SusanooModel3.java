/*
 * Gives the grade-three Susanoo fixed GeckoLib assets from entity constants. On every animation
 * pass it aims the head bone along the entity's view, reading pitch and yaw in degrees from the
 * entity model data carried by the animation state.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class SusanooModel3 extends DefaultedGeoModel<SusanooGrade3Entity> {
    public SusanooModel3(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(SusanooGrade3Entity object) {
        return SusanooGrade3Entity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SusanooGrade3Entity object) {
        return SusanooGrade3Entity.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SusanooGrade3Entity animatable) {
        return SusanooGrade3Entity.ANIMATION;
    }
    @Override
    public void setCustomAnimations(SusanooGrade3Entity animatable, long instanceId, AnimationState<SusanooGrade3Entity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // The lookup relies on the model defining a bone called exactly "head", and its result is
        // not checked before use.
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");
        EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

        // Multiplying by π/180 converts degrees to radians. A netHeadYaw of -45 gives about
        // -0.7854 on Y, and pitch maps to X the same way.
        head.setRotX(entityModelData.headPitch() * 0.017453292f);
        head.setRotY(entityModelData.netHeadYaw() * 0.017453292f);
    }
}
