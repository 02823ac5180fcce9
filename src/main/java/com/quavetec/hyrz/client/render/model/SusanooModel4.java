/*
 * Gives the grade-four Susanoo fixed GeckoLib assets taken from entity constants. During each
 * animation pass it rotates the head bone to match the entity's look direction, taking pitch and
 * yaw in degrees from the animation state's entity model data.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade4Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class SusanooModel4 extends DefaultedGeoModel<SusanooGrade4Entity> {
    public SusanooModel4(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(SusanooGrade4Entity object) {
        return SusanooGrade4Entity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SusanooGrade4Entity object) {
        return SusanooGrade4Entity.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SusanooGrade4Entity animatable) {
        return SusanooGrade4Entity.ANIMATION;
    }
    @Override
    public void setCustomAnimations(SusanooGrade4Entity animatable, long instanceId, AnimationState<SusanooGrade4Entity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // A bone named exactly "head" has to exist in the loaded geometry, since the returned bone
        // is used unchecked.
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");
        EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

        // Angles are assigned, not added, after converting degrees to radians with π/180. For
        // example, a pitch of 90 yields about 1.5708 on X.
        head.setRotX(entityModelData.headPitch() * 0.017453292f);
        head.setRotY(entityModelData.netHeadYaw() * 0.017453292f);
    }
}
