/*
 * Supplies the GeckoLib model for WoodHumanEntity: the model, texture and animation lookups return
 * fixed locations held on WoodHumanEntity for any instance, and each frame turns the head bone
 * toward where the entity is looking.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.jutsu.WoodHumanEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class WoodHumanModel extends DefaultedGeoModel<WoodHumanEntity> {
    public WoodHumanModel(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {
        // Returns null; the three resource lookups below are overridden without calling the
        // parent, so none of them builds a path from this value.
        return null;
    }

    @Override
    public ResourceLocation getModelResource(WoodHumanEntity object) {
        return WoodHumanEntity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(WoodHumanEntity object) {
        return WoodHumanEntity.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(WoodHumanEntity animatable) {
        return WoodHumanEntity.ANIMATION;
    }

    @Override
    public void setCustomAnimations(WoodHumanEntity animatable, long instanceId, AnimationState<WoodHumanEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // The model must contain a bone named "head". The parent call above runs first, so this
        // rotation is set after the frame's keyframed animation.
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");
        EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        // 0.017453292 converts degrees to radians, so a pitch of 90 becomes about 1.571.
        head.setRotX(entityModelData.headPitch() * 0.017453292F);
        head.setRotY(entityModelData.netHeadYaw() * 0.017453292F);
    }
}
