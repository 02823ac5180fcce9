/*
 * Renders the grade three Susanoo entity through GeckoLib with SusanooModel3 and two layers, added
 * in order: SusanooLayer3, then SusanooActivity3Layer3. The two public static render types are
 * built once, when the class loads, and both come from SusanooGrade3Entity.TEXTURE. Because they
 * are static and non-final, every renderer instance shares them and outside code can replace them.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.layer.SusanooActivity3Layer3;
import com.quavetec.hyrz.client.render.layer.SusanooLayer3;
import com.quavetec.hyrz.client.render.model.SusanooModel3;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SusanooRender3 extends GeoEntityRenderer<SusanooGrade3Entity> {

    public final static ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz", "susanoo3");
    // 须佐能乎身体的半透明发光层，颜色由图层按查克拉颜色着色
    public static RenderType bodyRenderType = RenderType.m_110473_(SusanooGrade3Entity.TEXTURE);
    // 三阶须佐能乎技能发动时的扩散光层
    public static RenderType bodyRenderTypeLayer = RenderType.m_110473_(SusanooGrade3Entity.TEXTURE);

    public SusanooRender3(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SusanooModel3(RESOURCE));
        addRenderLayer(new SusanooLayer3(this));
        addRenderLayer(new SusanooActivity3Layer3(this));
    }
}
