/*
 * Builds and draws a rope-shaped model. createBodyLayer defines one long box as the part "main",
 * the constructor picks that part out of the baked root, and the render override draws it with the
 * caller's light, overlay and colour.
 */
package com.quavetec.hyrz.client.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class SusanooRopeModel extends Model {

    /**
     * Identifies this layer; whatever bakes createBodyLayer and hands the root to the constructor
     * must use this same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "susanoo_rope"), "main");

    private final ModelPart main;

    public SusanooRopeModel(ModelPart root) {
        super(RenderType::m_110473_);
        // This string must stay the same as the "main" used in createBodyLayer.
        this.main = root.m_171324_("main");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // 绳索：沿z轴延伸的细长方块
        partdefinition.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 32.0F), PartPose.f_171404_);

        // The one box has corner (-1, -1, 0) and size 2×2×32: a 2-unit square cross-section
        // centred on the z axis, from z 0 to z 32. Its six four-vertex faces are the 24 vertices
        // the client test expects, and 128×64 is the texture size its UVs from offset 0,0 map
        // into.
        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
