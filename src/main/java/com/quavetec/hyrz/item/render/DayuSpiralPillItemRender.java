/*
 * Renders DayuSpiralPillItem through GeckoLib with a DayuSpiralPillItemModel; TEXTURE is the path
 * the client test expects the held item to report.
 */
package com.quavetec.hyrz.item.render;

import com.quavetec.hyrz.item.items.DayuSpiralPillItem;
import com.quavetec.hyrz.item.model.DayuSpiralPillItemModel;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class DayuSpiralPillItemRender extends GeoItemRenderer<DayuSpiralPillItem> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/item/dayuspiralpillitem.png");

    public DayuSpiralPillItemRender() {
        super(new DayuSpiralPillItemModel());
    }
}
