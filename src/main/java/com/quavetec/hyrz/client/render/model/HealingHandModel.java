/*
 * Builds a humanoid-shaped model for an AbstractClientPlayer in which only the right arm carries
 * geometry, lets it take on another humanoid model's pose, and outputs just that arm.
 * createBodyLayer declares the parts under fixed names, and the constructor finds four of them
 * again by those names and keeps them in fields. The copy method writes a source model's state
 * into those fields and into inherited ones, and the overridden output method sends only the right
 * arm to the vertex consumer.
 */
package com.quavetec.hyrz.client.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class HealingHandModel extends HumanoidModel<AbstractClientPlayer> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "sixwaymodelyifu"), "main");

    /**
     * Each field holds the part the constructor looked up by the matching string, so the copy and
     * output methods can reach it directly.
     */
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    public HealingHandModel(ModelPart root) {
        super(root);
        // These strings must match the names declared in createBodyLayer, or the lookup will not
        // find the part.
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
    }

    // Only the right arm has a cube; the other parts are empty placeholders required by HumanoidModel
    public static LayerDefinition createBodyLayer() {
        // The 0.001 passed here applies only to the right arm's box below, as no other part is
        // given a cube.
        CubeDeformation cube = CubeDeformation.f_171458_.m_171469_(0.001f);
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, cube), PartPose.m_171419_(-5.0f, 2.0f, 0.0f));

        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // hat, right_leg and left_leg have no field in this class, but they are still declared
        // because the HumanoidModel constructor reached through super(root) looks up all seven
        // names.
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    /**
     * This is not an override: it forwards every argument to the given player model, so it poses
     * that model and leaves this one untouched. This model follows that pose only once the copy
     * method runs afterward with that model.
     */
    public void setupAnim(PlayerModel<AbstractClientPlayer> playerModel, AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        playerModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }


    // Copies the pose of the given model into this one
    public void m_102872_(HumanoidModel<AbstractClientPlayer> playerModel) {
        // Three scalar values are copied along with the parts; the four parts held in this class
        // take the source's fields in the order head, body, right arm, left arm, while the other
        // three go through inherited fields of the same name on both sides.
        this.f_102815_ = playerModel.f_102815_;
        this.f_102816_ = playerModel.f_102816_;
        this.f_102817_ = playerModel.f_102817_;
        this.head.m_104315_(playerModel.f_102808_);
        this.f_102809_.m_104315_(playerModel.f_102809_);
        this.body.m_104315_(playerModel.f_102810_);
        this.rightArm.m_104315_(playerModel.f_102811_);
        this.leftArm.m_104315_(playerModel.f_102812_);
        this.f_102813_.m_104315_(playerModel.f_102813_);
        this.f_102814_.m_104315_(playerModel.f_102814_);
        this.f_102608_ = playerModel.f_102608_;
        this.f_102609_ = playerModel.f_102609_;
        this.f_102610_ = playerModel.f_102610_;
    }


    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The caller's pose stack, light, overlay and colour go to the right arm alone, so the
        // other six parts never reach the consumer, whatever pose they hold.
        this.rightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
