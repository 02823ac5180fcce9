/*
 * Renders HealingJutsuEntity as a small spinning ball, using a DefaultWaterBallModel baked from
 * its layer location and the healing texture. Each frame lifts the pose to half the entity's
 * height and shrinks the model to a tenth. It then spins the model about two axes by an angle
 * driven by the entity's age, and draws it at full brightness with half alpha.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.DefaultWaterBallModel;
import com.quavetec.hyrz.entity.entities.jutsu.HealingJutsuEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class HealingJutsuEntityRender extends EntityRenderer<HealingJutsuEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/healingjutsu.png");
    private final DefaultWaterBallModel model;
    private static final RenderType renderType = RenderType.m_110488_(TEXTURE); // 使用一个包含发光效果的渲染类型

    public HealingJutsuEntityRender(EntityRendererProvider.Context context) {
        super(context);
        this.model = new DefaultWaterBallModel(context.m_174023_(DefaultWaterBallModel.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation m_5478_(HealingJutsuEntity entity) {
        return TEXTURE; // 使用定义的纹理
    }

    @Override
    public void m_7392_(HealingJutsuEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // The offset is applied before scaling, so it is measured in the entity's own units and is
        // not shrunk by the 0.1 scale.
        poseStack.m_252880_(0, entity.m_20206_() / 2, 0); // 平移到实体高度的一半处

        // Adding partialTicks keeps the spin smooth between ticks. The rotation argument below is
        // time * 5.5, which is 55 per tick: at age 2 with partialTicks 0.5, time is 25 and the
        // argument is 137.5.
        float time = (entity.f_19797_ + partialTicks) * 10.0f; // 使用实体的tick和partialTicks来模拟自转
        float scale = 0.1f; // 球的缩放比例
        poseStack.m_85841_(scale, scale, scale); // 将模型缩放

        poseStack.m_252781_(Axis.f_252403_.m_252977_(time * 5.5f)); // 旋转X轴
        poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 5.5f)); // 旋转Y轴

        // 设置亮度为最大值，以确保即使在黑暗中也能看到鲜艳的颜色
        packedLight = LightTexture.f_109883_;

        // Colour multipliers of 1 keep the texture's own colours, and the final 0.5 draws the ball
        // half transparent.
        model.m_7695_(poseStack, buffer.m_6299_(renderType), packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 0.5f);
        poseStack.m_85849_();
    }
}
