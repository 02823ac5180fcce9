/*
 * GeckoLib model for the shark jutsu that builds its three asset locations inline in the llpswhyrz
 * namespace rather than reading constants. A new ResourceLocation is made on every call, and the
 * entity argument is ignored.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.jutsu.SharkJutsuEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedGeoModel;

public class SharkJutsuModel extends DefaultedGeoModel<SharkJutsuEntity> {

    /**
     * Layer key in the llpswhyrz namespace. No method in this class reads it.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "sharkjutsu"), "main");

    public SharkJutsuModel(ResourceLocation assetSubpath) {
        super(assetSubpath);
    }


    @Override
    protected String subtype() {
        return null;
    }

    @Override
    public ResourceLocation getModelResource(SharkJutsuEntity object) {
        // The paths all use the base name sharkentity, so renaming those asset files means editing
        // all three strings.
        return new ResourceLocation("llpswhyrz", "geo/sharkentity.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SharkJutsuEntity object) {
        return new ResourceLocation("llpswhyrz", "textures/entity/sharkentity.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SharkJutsuEntity animatable) {
        return new ResourceLocation("llpswhyrz", "animations/sharkentity.animation.json");
    }
}
