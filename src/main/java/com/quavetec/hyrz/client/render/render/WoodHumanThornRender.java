/*
 * Renders WoodHumanThornEntity by reusing ArrowRenderer's drawing and overriding only m_5478_ to
 * return one fixed PNG under the llpswhyrz entity textures.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.entity.entities.item.WoodHumanThornEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class WoodHumanThornRender extends ArrowRenderer<WoodHumanThornEntity>  {
	/**
	 * Public and static, so other classes can refer to the same path.
	 */
	public static final ResourceLocation RES_ARROW = new ResourceLocation("llpswhyrz",
			"textures/entity/woodhumanthorn.png");
    public WoodHumanThornRender(EntityRendererProvider.Context manager) {
        super(manager);
    }

    @Override
    public ResourceLocation m_5478_(WoodHumanThornEntity entity) {
        return RES_ARROW;
    }
}
