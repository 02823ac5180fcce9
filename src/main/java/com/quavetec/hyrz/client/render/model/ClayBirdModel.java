/*
 * Gives GeckoLib the geometry, texture and animation for ClayBird from that class's static
 * constants, the same for every instance. After the inherited per-frame handling it turns the head
 * bone to the entity's pitch and yaw.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.jutsu.ClayBird;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ClayBirdModel extends DefaultedGeoModel<ClayBird> {

    public ClayBirdModel(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(ClayBird object) {
        return ClayBird.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ClayBird object) {
        return ClayBird.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ClayBird animatable) {
        return ClayBird.ANIMATION;
    }

    @Override
    public void setCustomAnimations(ClayBird animatable, long instanceId, AnimationState<ClayBird> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // Lower-case head here, unlike the Head used by some other models in this package; the
        // name must match a bone in ClayBird's geometry because the result is used without a null
        // check.
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");
        EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        // Degrees become radians through pi/180: a net yaw of 90 degrees gives about 1.571
        // radians.
        head.setRotX(entityModelData.headPitch() * 0.017453292F);
        head.setRotY(entityModelData.netHeadYaw() * 0.017453292F);
    }
}
