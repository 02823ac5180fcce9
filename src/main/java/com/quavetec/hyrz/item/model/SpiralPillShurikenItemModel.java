/*
 * Supplies GeckoLib with the model, texture and animation files for the spiral pill shuriken item,
 * taking each from the entity or its renderer so the item and entity share resources.
 */
package com.quavetec.hyrz.item.model;

import com.quavetec.hyrz.client.render.render.SpiralPillShurikenRender;
import com.quavetec.hyrz.entity.entities.jutsu.SpiralPillShurikenEntity;
import com.quavetec.hyrz.item.items.SpiralPillShurikenItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SpiralPillShurikenItemModel extends GeoModel<SpiralPillShurikenItem> {
  @Override
  public ResourceLocation getModelResource(SpiralPillShurikenItem object) {
    // The item instance is ignored, so every shuriken item gets this one model.
    return SpiralPillShurikenEntity.MODEL;
  }

  @Override
  public ResourceLocation getTextureResource(SpiralPillShurikenItem object) {
    // The texture comes from the renderer class, unlike the other two files.
    return SpiralPillShurikenRender.TEXTURE;
  }

  @Override
  public ResourceLocation getAnimationResource(SpiralPillShurikenItem animatable) {
    return SpiralPillShurikenEntity.ANIMATION;
  }
}
