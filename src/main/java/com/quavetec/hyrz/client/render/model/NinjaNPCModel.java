/*
 * Gives GeckoLib the assets for NinjaNPCEntity: geometry and animation come from that class's
 * static constants, while the texture is read through the entity instance and filled in when it is
 * still null. Each frame the Head bone is then turned to the entity's pitch and yaw, converted
 * from degrees to radians.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class NinjaNPCModel extends DefaultedGeoModel<NinjaNPCEntity> {

    public NinjaNPCModel(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(NinjaNPCEntity object) {
        return NinjaNPCEntity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(NinjaNPCEntity object) {
        // The texture is resolved lazily on first use
        if(object.TEXTURE == null){
            // The return value is ignored; the read below relies on this call having set TEXTURE,
            // and if it did not, null is returned.
            object.getTexture();
        }
        return object.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(NinjaNPCEntity animatable) {
        return NinjaNPCEntity.ANIMATION;
    }

    @Override
    public void setCustomAnimations(NinjaNPCEntity animatable, long instanceId, AnimationState<NinjaNPCEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // Capital H, as in BaiJueModel but not in the lower-case head of the other models here;
        // the bone must exist in NinjaNPCEntity's geometry.
        CoreGeoBone head = this.getAnimationProcessor().getBone("Head");
        EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        // A pitch of 15 degrees times pi/180 gives about 0.262 radians.
        head.setRotX(entityModelData.headPitch() * 0.017453292F);
        head.setRotY(entityModelData.netHeadYaw() * 0.017453292F);
    }
}
