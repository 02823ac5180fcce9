/*
 * Draws kunai entities with the arrow renderer inherited from the base class, replacing only the
 * texture with kunaiitem.png.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.entity.entities.item.KunaiEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class KunaiRender extends ArrowRenderer<KunaiEntity> {
    public static final ResourceLocation RES_ARROW = new ResourceLocation("llpswhyrz", "textures/entity/kunaiitem.png");

    public KunaiRender(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Returns the same texture for every kunai, whatever its state.
     */
    public ResourceLocation m_5478_(KunaiEntity entity) {
        return RES_ARROW;
    }
}
