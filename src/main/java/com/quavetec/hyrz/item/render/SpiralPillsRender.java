/*
 * Renders SpiralPillsItem through GeckoLib with a SpiralPillsModel; TEXTURE is the path the client
 * test expects when the item is held.
 */
package com.quavetec.hyrz.item.render;

import com.quavetec.hyrz.item.items.SpiralPillsItem;
import com.quavetec.hyrz.item.model.SpiralPillsModel;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class SpiralPillsRender extends GeoItemRenderer<SpiralPillsItem> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/item/spiralpillsitem.png");

    public SpiralPillsRender() {
        super(new SpiralPillsModel());
    }
}
