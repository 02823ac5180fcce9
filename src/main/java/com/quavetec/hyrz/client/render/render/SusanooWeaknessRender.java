/*
 * Supplies the GeckoLib renderer for SusanooWeaknessEntity by handing GeoEntityRenderer a
 * SusanooWeaknessModel built from one fixed resource location in the llpswhyrz namespace.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.SusanooWeaknessModel;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooWeaknessEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SusanooWeaknessRender extends GeoEntityRenderer<SusanooWeaknessEntity> {
	/**
	 * Shared by every instance and passed to the model constructor rather than used here directly,
	 * so the model decides what is looked up with it.
	 */
	public static final ResourceLocation RESOURCE = new ResourceLocation("llpswhyrz","susanoo_weakness_render");
	public SusanooWeaknessRender(EntityRendererProvider.Context renderManager) {
		super(renderManager, new SusanooWeaknessModel(RESOURCE));
		// Runs after the superclass constructor, so the zero placed in the inherited field
		// f_114477_ replaces whatever value that constructor set.
		this.f_114477_ = 0f;
	}

}
