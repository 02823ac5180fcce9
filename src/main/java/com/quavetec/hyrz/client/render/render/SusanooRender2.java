/*
 * Draws the grade-2 Susanoo entity through GeckoLib, pairing a SusanooModel2 built from RESOURCE
 * with a SusanooLayer2 that is given this renderer.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.layer.SusanooLayer2;
import com.quavetec.hyrz.client.render.model.SusanooModel2;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade2Entity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SusanooRender2 extends GeoEntityRenderer<SusanooGrade2Entity> {

    /**
     * In the client test this renderer reports geo/susanoo_model_2.geo.json.
     */
    public final static ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz", "susanoo2");
    // 须佐能乎身体的半透明发光层，颜色由图层按查克拉颜色着色
    public static RenderType bodyRenderType = RenderType.m_110473_(SusanooGrade2Entity.TEXTURE);

    public SusanooRender2(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SusanooModel2(RESOURCE));
        // bodyRenderType is one static value shared by every instance of this renderer.
        addRenderLayer(new SusanooLayer2(this));
    }
}
