/*
 * Model for the Kylin jutsu entity, built from five flat square sheets named one to five.
 * createBodyLayer defines them, and the constructor fetches each one by the same name. The sheets
 * differ only in height, which spaces them evenly. The entity setup method is empty. Each m_7695_
 * call only advances the f_104204_ field of every part by its own fixed step, some up and some
 * down.
 */
package com.quavetec.hyrz.client.render.model;

import com.quavetec.hyrz.entity.entities.jutsu.KylinJutsuEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class KylinJutsuEntityModel extends EntityModel<KylinJutsuEntity> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "kylinjutsuentity"), "main");
    /**
     * The parts are public, so any code holding the model sees the values that m_7695_
     * accumulates.
     */
    public final ModelPart one;
    public final ModelPart two;
    public final ModelPart three;
    public final ModelPart four;
    public final ModelPart five;


    public KylinJutsuEntityModel(ModelPart root) {
        this.one = root.m_171324_("one");
        this.two = root.m_171324_("two");
        this.three = root.m_171324_("three");
        this.four = root.m_171324_("four");
        this.five = root.m_171324_("five");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Each sheet starts at -128 with length 256 on the first and third axes and 0 on the
        // second, so it is centred and flat. It is grown by a CubeDeformation of 10 and uses
        // texture offset -256, 0.
        partdefinition.m_171599_("one", CubeListBuilder.m_171558_().m_171514_(-256, 0).m_171488_(-128, 0, -128, 256, 0, 256, new CubeDeformation(10)), PartPose.m_171419_(0, 24, 0));

        partdefinition.m_171599_("two", CubeListBuilder.m_171558_().m_171514_(-256, 0).m_171488_(-128, 0, -128, 256, 0, 256, new CubeDeformation(10)), PartPose.m_171419_(0, 18, 0));

        // 18 minus the starts 6, 12 and 18 gives levels 12, 6 and 0 for three, four and five. With
        // one at 24 and two at 18, the five sheets sit 6 apart.
        partdefinition.m_171599_("three", CubeListBuilder.m_171558_().m_171514_(-256, 0).m_171488_(-128, -6, -128, 256, 0, 256, new CubeDeformation(10)), PartPose.m_171419_(0, 18, 0));

        partdefinition.m_171599_("four", CubeListBuilder.m_171558_().m_171514_(-256, 0).m_171488_(-128, -12, -128, 256, 0, 256, new CubeDeformation(10)), PartPose.m_171419_(0, 18, 0));

        partdefinition.m_171599_("five", CubeListBuilder.m_171558_().m_171514_(-256, 0).m_171488_(-128, -18, -128, 256, 0, 256, new CubeDeformation(10)), PartPose.m_171419_(0, 18, 0));

        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * Left empty, so the entity, its age and its movement never affect the parts.
     */
    @Override
    public void m_6973_(KylinJutsuEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }


    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        // These sums build up on the shared model instance with every call. Their rate depends on
        // how often m_7695_ runs, not on the entity's age, and nothing here resets them.
        one.f_104204_ += 0.01f;
        two.f_104204_ += 0.015f;
        three.f_104204_ += 0.02f;
        // four and five step negatively, so they move the other way from the first three.
        four.f_104204_ -= 0.01f;
        five.f_104204_ -= 0.016f;
        poseStack.m_85849_();
    }
}
