/*
 * Builds and draws a flat blade of two boxes. createBodyLayer defines a wide main box with a
 * narrower child named edge. The constructor fetches main from the baked root, and m_7695_ renders
 * main together with edge.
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

public class WindShearEntityModel extends Model {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "windshear"), "main");

    private final ModelPart main;

    public WindShearEntityModel(ModelPart root) {
        super(RenderType::m_110473_);
        this.main = root.m_171324_("main");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // 风刃：宽而薄的刀刃
        PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-48.0F, -2.0F, -8.0F, 96.0F, 4.0F, 16.0F), PartPose.f_171404_);

        // The edge box runs from z -12 to -8, ending on main's front face at z -8, and is 64 wide
        // against main's 96. Main's 96x4x16 box needs a texture area of 2*(96+16)=224 by 16+4=20,
        // which fills rows 0 to 19. The edge therefore starts at row 20 and takes 136 by 6, and
        // both fit the 256x64 sheet set below.
        main.m_171599_("edge", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-32.0F, -1.0F, -12.0F, 64.0F, 2.0F, 4.0F), PartPose.f_171404_);

        return LayerDefinition.m_171565_(meshdefinition, 256, 64);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
