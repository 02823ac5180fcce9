/*
 * Supplies GeckoLib with fixed asset locations for the Susanoo weakness entity. Each getter
 * ignores the instance it is given and returns the matching static constant on
 * SusanooWeaknessEntity, so every such entity shares one model, texture and animation file.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.jutsu.SusanooWeaknessEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedGeoModel;

public class SusanooWeaknessModel extends DefaultedGeoModel<SusanooWeaknessEntity> {
    public SusanooWeaknessModel(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(SusanooWeaknessEntity object) {
        return SusanooWeaknessEntity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SusanooWeaknessEntity object) {
        return SusanooWeaknessEntity.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SusanooWeaknessEntity animatable) {
        return SusanooWeaknessEntity.ANIMATION;
    }
}
