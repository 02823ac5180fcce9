/*
 * Renders ThousandBirdItem through GeckoLib with a ThousandBirdModel; TEXTURE is the path the
 * client test expects when the item is held.
 */
package com.quavetec.hyrz.item.render;

import com.quavetec.hyrz.item.items.ThousandBirdItem;
import com.quavetec.hyrz.item.model.ThousandBirdModel;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ThousandBirdRender extends GeoItemRenderer<ThousandBirdItem> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/item/thousandbirditem.png");

    public ThousandBirdRender() {
        super(new ThousandBirdModel());
    }
}
