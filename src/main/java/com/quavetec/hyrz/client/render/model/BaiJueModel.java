/*
 * Supplies GeckoLib with the geometry, texture and animation locations for BaiJueEntity, taking
 * all three from that class's static constants so every instance shares the same assets. Each
 * frame it also turns the bone named Head so the model looks where the entity looks.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.biology.BaiJueEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class BaiJueModel extends DefaultedGeoModel<BaiJueEntity> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "baijue"), "main");
    public BaiJueModel(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }


    @Override
    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(BaiJueEntity object) {
        return BaiJueEntity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(BaiJueEntity object) {
        return BaiJueEntity.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(BaiJueEntity animatable) {
        return BaiJueEntity.ANIMATION;
    }

    public void setCustomAnimations(BaiJueEntity animatable, long instanceId, AnimationState<BaiJueEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // The bone name is case-sensitive and must match a bone in the BaiJue geometry file, since
        // the result is dereferenced at once without a check.
        CoreGeoBone head = this.getAnimationProcessor().getBone("Head");
        EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        // Both angles arrive in degrees and 0.017453292 is pi/180, so a pitch of 30 degrees
        // becomes about 0.524 radians; the set calls replace the bone's X and Y rotation rather
        // than adding to it.
        head.setRotX(entityModelData.headPitch() * 0.017453292F);
        head.setRotY(entityModelData.netHeadYaw() * 0.017453292F);
    }
}
