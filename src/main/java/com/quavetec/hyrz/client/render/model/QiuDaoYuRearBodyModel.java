/*
 * Builds and draws a ring of nine cubes. createBodyLayer adds them as children of a main part that
 * has no cubes of its own; main is offset to (0, 6, 6), which becomes the ring's centre. The
 * constructor fetches main, and m_7695_ renders main and with it every ball.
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

public class QiuDaoYuRearBodyModel extends Model {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "qiudaoyurearbody"), "main");

    private final ModelPart main;

    public QiuDaoYuRearBodyModel(ModelPart root) {
        super(RenderType::m_110473_);
        this.main = root.m_171324_("main");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // 求道玉：背后环绕的九颗黑球
        PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.0F, 6.0F));

        for (int i = 0; i < 9; i++) {
            // Steps of 2π/9, or 40 degrees. i=0 gives (10, 0, 0) and i=1 gives about (7.66, 6.43,
            // 0), so all nine lie on a radius-10 circle in main's x-y plane.
            double angle = Math.PI * 2 * i / 9;
            // The names ball0 to ball8 are distinct, so no child replaces another. All nine share
            // texture offset 0,0, and a 3x3x3 box needs a 12 by 6 area, which fits the 16x16
            // sheet.
            main.m_171599_("ball" + i, CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F),
                    PartPose.m_171419_((float) Math.cos(angle) * 10.0F, (float) Math.sin(angle) * 10.0F, 0.0F));
        }

        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
