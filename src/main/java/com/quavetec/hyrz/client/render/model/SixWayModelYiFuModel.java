/*
 * Draws an inflated humanoid mesh over the player as clothing. createBodyLayer supplies the mesh,
 * m_102872_ copies the player model's pose, and m_7695_ draws body, right arm, left arm, right leg
 * and left leg. The copy must run before drawing each frame, or the parts keep their last pose.
 * This class neither copies nor draws the head or the hat.
 */
package com.quavetec.hyrz.client.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

// 六道模式的衣服：比玩家模型略大一圈，跟随玩家的姿势
public class SixWayModelYiFuModel extends HumanoidModel<AbstractClientPlayer> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "sixwaymodelyifu_clothes"), "main");

    public SixWayModelYiFuModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Every cube grows by 0.25 on each side, so the player's 8x12x4 body box becomes
        // 8.5x12.5x4.5 and sits just outside the skin. The 0f is the mesh's y offset.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0.25F), 0f);
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    // 复制玩家模型的姿势
    @Override
    public void m_102872_(HumanoidModel<AbstractClientPlayer> playerModel) {
        // Replaces the full HumanoidModel copy. Three plain fields are copied first and three at
        // the end, with the five body and limb parts copied between them.
        this.f_102815_ = playerModel.f_102815_;
        this.f_102816_ = playerModel.f_102816_;
        this.f_102817_ = playerModel.f_102817_;
        this.f_102810_.m_104315_(playerModel.f_102810_);
        this.f_102811_.m_104315_(playerModel.f_102811_);
        this.f_102812_.m_104315_(playerModel.f_102812_);
        this.f_102813_.m_104315_(playerModel.f_102813_);
        this.f_102814_.m_104315_(playerModel.f_102814_);
        this.f_102608_ = playerModel.f_102608_;
        this.f_102609_ = playerModel.f_102609_;
        this.f_102610_ = playerModel.f_102610_;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.f_102810_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102811_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102812_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102813_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102814_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
