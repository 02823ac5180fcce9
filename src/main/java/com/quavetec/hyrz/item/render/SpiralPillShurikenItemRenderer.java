/*
 * A GeckoLib item renderer that draws SpiralPillShurikenItem with a new
 * SpiralPillShurikenItemModel and adds nothing of its own.
 */
package com.quavetec.hyrz.item.render;

import com.quavetec.hyrz.item.items.SpiralPillShurikenItem;
import com.quavetec.hyrz.item.model.SpiralPillShurikenItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class SpiralPillShurikenItemRenderer extends GeoItemRenderer<SpiralPillShurikenItem> {
    public SpiralPillShurikenItemRenderer() {
        super(new SpiralPillShurikenItemModel());
    }
}
