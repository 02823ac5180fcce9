/*
 * Supplies fixed GeckoLib resources for the spiral pill shuriken entity. The geometry and
 * animation come from constants on the entity class, and the texture comes from a constant on its
 * renderer, so every instance shares one asset set.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.client.render.render.SpiralPillShurikenRender;
import com.quavetec.hyrz.entity.entities.jutsu.SpiralPillShurikenEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedGeoModel;

public class SpiralPillShurikenModel extends DefaultedGeoModel<SpiralPillShurikenEntity> {
    public SpiralPillShurikenModel(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }

    /**
     * Returns null instead of a folder name, because all three resource getters below are
     * overridden with fixed constants.
     */
    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(SpiralPillShurikenEntity object) {
        return SpiralPillShurikenEntity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SpiralPillShurikenEntity object) {
        return SpiralPillShurikenRender.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SpiralPillShurikenEntity animatable) {
        return SpiralPillShurikenEntity.ANIMATION;
    }
}
