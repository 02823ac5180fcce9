/*
 * Draws a flat eye square that follows the player's head. createBodyLayer nests the eye box in an
 * empty head part, the constructor fetches that head, and m_7695_ draws it. Before drawing, a
 * caller must run setupAnim or copyPropertiesTo; both overwrite head's pose with the player
 * head's, and without that call the eye keeps its previous pose.
 */
package com.quavetec.hyrz.client.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

// 眼睛：贴在头部正面的一小块，随头部转动（右眼同样）
public class LeftEyeModel extends Model {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "left_eye"), "main");
    private final ModelPart head;

    public LeftEyeModel(ModelPart root) {
        super(RenderType::m_110473_);
        this.head = root.m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        return createBodyLayer(0f, 0f);
    }

    // eyeH、eyeV：眼睛在脸上的水平与垂直偏移
    public static LayerDefinition createBodyLayer(float eyeH, float eyeV) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition head = meshdefinition.m_171576_().m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // A 1x1 box of zero depth at z -4.01, which is 0.01 in front of the front face of a player
        // head spanning z -4 to 4. For example, eyeH -3 and eyeV -5 give a square from x -3 to -2
        // and y -5 to -4.
        head.m_171599_("eye", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(eyeH, eyeV, -4.01F, 1.0F, 1.0F, 0.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    // 复制玩家头部的姿势
    public void copyPropertiesTo(HumanoidModel<AbstractClientPlayer> playerModel) {
        this.head.m_104315_(playerModel.f_102808_);
    }

    public void setupAnim(PlayerModel<AbstractClientPlayer> playerModel, AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The player model is posed first so that its head already holds this frame's rotation
        // when it is copied on the next line.
        playerModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.head.m_104315_(playerModel.f_102808_);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
