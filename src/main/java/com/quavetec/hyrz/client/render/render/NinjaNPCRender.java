/*
 * Renders the NinjaNPC entity with GeckoLib, using a NinjaNPCModel built from RESOURCE and a 0.5
 * shadow radius. Two render layers are added, armor and then held items, and they are drawn after
 * the model in the order they were added.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.layer.NinjaNPCArmorLayer;
import com.quavetec.hyrz.client.render.layer.NinjaNPCItemLayer;
import com.quavetec.hyrz.client.render.model.NinjaNPCModel;
import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NinjaNPCRender extends GeoEntityRenderer<NinjaNPCEntity> {

    public final static ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz", "ninja_npc");

    public NinjaNPCRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new NinjaNPCModel(RESOURCE));
        this.f_114477_ = 0.5f;
        // 盔甲与手持物品
        addRenderLayer(new NinjaNPCArmorLayer(this));
        addRenderLayer(new NinjaNPCItemLayer(this));
    }
}
