/*
 * Supplies GeckoLib with the geometry, texture and animation locations for DayuSpiralPillItem. The
 * geometry and animation paths are new "llpswhyrz" resource locations built on each call. The
 * texture is the TEXTURE constant of DayuSpiralPillItemRender, so the model and renderer read one
 * location.
 */
package com.quavetec.hyrz.item.model;

import com.quavetec.hyrz.item.items.DayuSpiralPillItem;
import com.quavetec.hyrz.item.render.DayuSpiralPillItemRender;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DayuSpiralPillItemModel extends GeoModel<DayuSpiralPillItem> {
    @Override
    /**
     * 返回模型
     */
    public ResourceLocation getModelResource(DayuSpiralPillItem object) {
        return new ResourceLocation("llpswhyrz", "geo/dayuspiralpillitem.geo.json");
    }

    @Override
    /**
     * 返回物品纹理
     */
    public ResourceLocation getTextureResource(DayuSpiralPillItem object) {
        return DayuSpiralPillItemRender.TEXTURE;
    }

    @Override
    /**
     * 动画文件
     */
    public ResourceLocation getAnimationResource(DayuSpiralPillItem animatable) {
        return new ResourceLocation("llpswhyrz", "animations/dayuspiralpillitem.animation.json");
    }
}
