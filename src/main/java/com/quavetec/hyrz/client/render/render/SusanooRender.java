/*
 * Draws the first-grade Susanoo entity through GeckoLib: the constructor hands the base renderer a
 * model built from RESOURCE, then adds a SusanooLayer that receives this renderer.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.layer.SusanooLayer;
import com.quavetec.hyrz.client.render.model.SusanooModel;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SusanooRender extends GeoEntityRenderer<SusanooEntity> {

    /**
     * The client test sees this renderer draw geo/susanoo_model_1.geo.json.
     */
    public final static ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz", "susanoo");
    // 须佐能乎身体的半透明发光层，颜色由图层按查克拉颜色着色
    public static RenderType bodyRenderType = RenderType.m_110473_(SusanooEntity.TEXTURE);

    public SusanooRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SusanooModel(RESOURCE));
        // The layer gets this renderer; bodyRenderType is static, built once when the class loads.
        addRenderLayer(new SusanooLayer(this));
    }
}
