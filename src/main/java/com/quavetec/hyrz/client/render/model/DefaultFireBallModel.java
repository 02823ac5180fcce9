/*
 * Supplies the GeckoLib model for the default fireball with its geometry, texture and animation
 * locations. Each getter ignores the entity passed in and returns a static constant from
 * DefaultFireBallEntity, so every fireball shares one set of assets, and changing those constants
 * changes what this model loads.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.jutsu.DefaultFireBallEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedGeoModel;

public class DefaultFireBallModel extends DefaultedGeoModel<DefaultFireBallEntity> {
    public DefaultFireBallModel(ResourceLocation assetSubpath) {
        // The asset subpath is passed to the superclass unchanged.
        super(assetSubpath);
    }

    /**
     * Layer key in the llpswhyrz namespace. No method in this class reads it, because the getters
     * below return their locations directly.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "fireball_default"), "main");

    @Override
    protected String subtype() {
        // Returns null as the subtype. The locations come from the three overridden getters
        // instead.
        return null;
    }

    @Override
    public ResourceLocation getModelResource(DefaultFireBallEntity object) {
        return DefaultFireBallEntity.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(DefaultFireBallEntity object) {
        return DefaultFireBallEntity.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(DefaultFireBallEntity animatable) {
        return DefaultFireBallEntity.ANIMATION;
    }
}
