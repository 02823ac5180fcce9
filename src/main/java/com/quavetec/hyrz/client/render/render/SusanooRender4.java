/*
 * Draws the grade-4 Susanoo entity through GeckoLib, pairing a SusanooModel4 built from RESOURCE
 * with a SusanooLayer4 that is given this renderer.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.layer.SusanooLayer4;
import com.quavetec.hyrz.client.render.model.SusanooModel4;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade4Entity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SusanooRender4 extends GeoEntityRenderer<SusanooGrade4Entity> {

    /**
     * The client test expects geo/susanoo_model_4.geo.json, but the grade-3 texture, from this
     * renderer.
     */
    public final static ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz", "susanoo4");
    // 须佐能乎身体的半透明发光层，颜色由图层按查克拉颜色着色
    public static RenderType bodyRenderType = RenderType.m_110473_(SusanooGrade4Entity.TEXTURE);

    public SusanooRender4(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SusanooModel4(RESOURCE));
        // The layer is added after the base renderer holds its model.
        addRenderLayer(new SusanooLayer4(this));
    }
}
