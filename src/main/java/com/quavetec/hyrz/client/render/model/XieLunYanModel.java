/*
 * Builds a humanoid-shaped mesh on a 64 by 64 texture and draws only the part named "head" from
 * it. m_102872_ copies three flags from another humanoid model and hands each of that model's
 * parts to the matching own part through m_104315_. The render override then draws only this.head,
 * so the other parts are used only as copy targets.
 */
package com.quavetec.hyrz.client.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class XieLunYanModel extends HumanoidModel<AbstractClientPlayer> {

    /**
     * Key under which the layer definition from createBodyLayer must be registered so the
     * constructor's root can be baked from it.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz","xielunyan"), "main");
    private final ModelPart head;

    public XieLunYanModel(ModelPart root) {
        super(root);
        // Looked up once by name from the baked root; the name must exist in the mesh that
        // createBodyLayer produces.
        this.head = root.m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        CubeDeformation cube = CubeDeformation.f_171458_;
        // Passes the deformation constant and a zero offset to the humanoid mesh helper, so the
        // cubes keep the helper's default sizes.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(cube,0f);
        // UVs in the mesh are laid out against a 64 by 64 texture, so the skin image must use that
        // size.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Forwards every argument to the given player model's m_6973_, so only that model is posed and
     * this model's own parts are left untouched.
     */
    public void setupAnim(PlayerModel<AbstractClientPlayer> playerModel, AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        playerModel.m_6973_(entity,limbSwing,limbSwingAmount,ageInTicks,netHeadYaw,headPitch);
    }

    @Override
    public void m_102872_(HumanoidModel<AbstractClientPlayer> modelPart) {
        this.f_102815_ = modelPart.f_102815_;
        this.f_102816_ = modelPart.f_102816_;
        this.f_102817_ = modelPart.f_102817_;

        // Only the head reads from f_102808_; the six calls below pair each field with the same
        // field on the given model.
        this.head.m_104315_(modelPart.f_102808_);

        this.f_102809_.m_104315_(modelPart.f_102809_);
        this.f_102810_.m_104315_(modelPart.f_102810_);
        this.f_102811_.m_104315_(modelPart.f_102811_);
        this.f_102812_.m_104315_(modelPart.f_102812_);
        this.f_102813_.m_104315_(modelPart.f_102813_);
        this.f_102814_.m_104315_(modelPart.f_102814_);
        this.f_102608_ = modelPart.f_102608_;
        this.f_102609_ = modelPart.f_102609_;
        this.f_102610_ = modelPart.f_102610_;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
