/*
 * Renders clay bird entities through GeckoLib, using a ClayBirdModel built from one shared
 * resource location and a reduced shadow.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.ClayBirdModel;
import com.quavetec.hyrz.entity.entities.jutsu.ClayBird;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ClayBirdRender extends GeoEntityRenderer<ClayBird> {

    /**
     * Passed to every new ClayBirdModel as its asset subpath.
     */
    public final static ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz", "clay_bird_render");

    // 构造函数
    public ClayBirdRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ClayBirdModel(RESOURCE));
        this.f_114477_ = 0.2F; //影子大小
    }

}
