/*
 * Builds a blocky ball for the default water ball with the vanilla model builders. createBodyLayer
 * defines a root part named "main" with five child boxes. The constructor fetches that part by the
 * same name from the baked root, so the two names must stay identical. m_7695_ draws main under a
 * fixed uniform scale, between m_85836_ and m_85849_ calls on the same pose stack, and those calls
 * must stay paired.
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

public class DefaultWaterBallModel extends Model {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "waterball_default"), "main");

    private final ModelPart main;

    public DefaultWaterBallModel(ModelPart root) {
        // The superclass receives a function from a texture location to a render type, given here
        // as a method reference on RenderType.
        super(RenderType::m_110446_);
        this.main = root.m_171324_("main");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Each box pairs a start with a length twice its size, for example -9 with 18 and -11 with
        // 22, so every box is centred on the origin. This one is 22 long on its third axis.
        PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_().m_171555_(true).m_171514_(0, 0).m_171481_(-9.0F, -9.0F, -11.0F, 18.0F, 18.0F, 22.0F), PartPose.f_171404_);

        // Shape2 and Shape3 repeat the 18, 18, 22 box with the long side moved to the first and
        // then the second axis, so the three boxes share an 18-wide core and reach 11 out along
        // each axis.
        main.m_171599_("Shape2", CubeListBuilder.m_171558_().m_171555_(true).m_171514_(0, 0).m_171481_(-11.0F, -9.0F, -9.0F, 22.0F, 18.0F, 18.0F), PartPose.f_171404_);

        main.m_171599_("Shape3", CubeListBuilder.m_171558_().m_171555_(true).m_171514_(0, 0).m_171481_(-9.0F, -11.0F, -9.0F, 18.0F, 22.0F, 18.0F), PartPose.f_171404_);

        // Shape4 to Shape6 are 10 by 10 by 26 bars, one along each axis. They reach 13 out, which
        // is 2 beyond the larger boxes on each side.
        main.m_171599_("Shape4", CubeListBuilder.m_171558_().m_171555_(true).m_171514_(0, 0).m_171481_(-13.0F, -5.0F, -5.0F, 26.0F, 10.0F, 10.0F), PartPose.f_171404_);

        main.m_171599_("Shape5", CubeListBuilder.m_171558_().m_171555_(true).m_171514_(0, 0).m_171481_(-5.0F, -13.0F, -5.0F, 10.0F, 26.0F, 10.0F), PartPose.f_171404_);

        main.m_171599_("Shape6", CubeListBuilder.m_171558_().m_171555_(true).m_171514_(0, 0).m_171481_(-5.0F, -5.0F, -13.0F, 10.0F, 10.0F, 26.0F), PartPose.f_171404_);

        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        // Every axis gets the same factor, so the outermost bar end at 13 ends up at 31.2.
        float scale = 2.4f;
        poseStack.m_85841_(scale, scale, scale);
        main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

}
