/*
 * Gives GeckoLib the geometry, texture and animation locations for SpiralPillsItem. Geometry and
 * animation are fresh "llpswhyrz" resource locations on every call. The texture is
 * SpiralPillsRender.TEXTURE, so the model and renderer point at the same texture.
 */
package com.quavetec.hyrz.item.model;

import com.quavetec.hyrz.item.items.SpiralPillsItem;
import com.quavetec.hyrz.item.render.SpiralPillsRender;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SpiralPillsModel extends GeoModel<SpiralPillsItem> {
    @Override
    /**
     * 返回模型
     */
    public ResourceLocation getModelResource(SpiralPillsItem object) {
        return new ResourceLocation("llpswhyrz", "geo/spiralpillsitem.geo.json");
    }

    @Override
    /**
     * 返回物品纹理
     */
    public ResourceLocation getTextureResource(SpiralPillsItem object) {
        return SpiralPillsRender.TEXTURE;
    }

    @Override
    /**
     * 动画文件
     */
    public ResourceLocation getAnimationResource(SpiralPillsItem animatable) {
        return new ResourceLocation("llpswhyrz", "animations/spiralpillsitem.animation.json");
    }
}
