/*
 * Maps ThousandBirdItem to its GeckoLib geometry and animation files in the "llpswhyrz" namespace.
 * It reuses ThousandBirdRender.TEXTURE, so the model reads the same texture location the renderer
 * holds.
 */
package com.quavetec.hyrz.item.model;

import com.quavetec.hyrz.item.items.ThousandBirdItem;
import com.quavetec.hyrz.item.render.ThousandBirdRender;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ThousandBirdModel extends GeoModel<ThousandBirdItem> {
    @Override
    public ResourceLocation getModelResource(ThousandBirdItem object) {
        return new ResourceLocation("llpswhyrz", "geo/thousandbirditem.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ThousandBirdItem object) {
        return ThousandBirdRender.TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ThousandBirdItem animatable) {
        return new ResourceLocation("llpswhyrz", "animations/thousandbirditem.animation.json");
    }
}
