/*
 * Renders the BaiJue entity with GeckoLib, using a BaiJueModel built from RESOURCE and a 0.5
 * shadow radius. Two render layers are added, armor and then held items, and they are drawn after
 * the model in the order they were added.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.layer.BaiJueArmorLayer;
import com.quavetec.hyrz.client.render.layer.BaiJueItemLayer;
import com.quavetec.hyrz.client.render.model.BaiJueModel;
import com.quavetec.hyrz.entity.entities.biology.BaiJueEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaiJueRender extends GeoEntityRenderer<BaiJueEntity> {

    public final static ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz", "baijue");

    public BaiJueRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BaiJueModel(RESOURCE));
        this.f_114477_ = 0.5f;
        // 盔甲与手持物品
        addRenderLayer(new BaiJueArmorLayer(this));
        addRenderLayer(new BaiJueItemLayer(this));
    }
}
