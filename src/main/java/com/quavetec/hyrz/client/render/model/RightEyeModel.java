/*
 * Reuses LeftEyeModel unchanged and adds only its own layer location, which hides
 * LeftEyeModel.LAYER_LOCATION when named through this class.
 */
package com.quavetec.hyrz.client.render.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

// 右眼：与左眼相同的一小块，位置由右眼的偏移给出
public class RightEyeModel extends LeftEyeModel {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "right_eye"), "main");

    public RightEyeModel(ModelPart root) {
        super(root);
    }
}
