/*
 * GeckoLib model for the Rasengan shuriken ball. The geometry and animation locations come from
 * constants on RasenganShurikenBallEntity, but the texture comes from
 * RasenganShurikenBallEntityRender. This model therefore depends on both classes.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.client.render.render.RasenganShurikenBallEntityRender;
import com.quavetec.hyrz.entity.entities.jutsu.RasenganShurikenBallEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedGeoModel;

public class RasenganShurikenBallEntityModel extends DefaultedGeoModel<RasenganShurikenBallEntity> {


    public RasenganShurikenBallEntityModel(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {
        // Returns null as the subtype. The three getters below supply every location.
        return null;
    }

    @Override
    public ResourceLocation getModelResource(RasenganShurikenBallEntity object) {
        return RasenganShurikenBallEntity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(RasenganShurikenBallEntity object) {
        // Unlike the other two getters, this one reads the renderer's constant instead of the
        // entity's.
        return RasenganShurikenBallEntityRender.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(RasenganShurikenBallEntity animatable) {
        return RasenganShurikenBallEntity.ANIMATION;
    }
}
