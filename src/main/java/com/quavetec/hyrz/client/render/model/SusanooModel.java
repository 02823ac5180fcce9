/*
 * Points GeckoLib at fixed geometry, texture and animation locations held as constants on the
 * Susanoo entity, so each instance renders with the same assets and no custom bone posing.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.jutsu.SusanooEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedGeoModel;

public class SusanooModel extends DefaultedGeoModel<SusanooEntity> {
    public SusanooModel(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    /**
     * Null subtype, since every resource getter here returns a constant directly.
     */
    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(SusanooEntity object) {
        return SusanooEntity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SusanooEntity object) {
        return SusanooEntity.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SusanooEntity animatable) {
        return SusanooEntity.ANIMATION;
    }
}
