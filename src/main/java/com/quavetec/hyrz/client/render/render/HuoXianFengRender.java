/*
 * Draws the HuoXianFeng entity with a baked model at half size, spinning about X and Y by its age.
 * It has no vertical offset, uses a render type built once for all instances, and ignores the
 * world light in favour of a fixed light value.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.HuoXianFengModel;
import com.quavetec.hyrz.entity.entities.jutsu.HuoXianFengEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class HuoXianFengRender extends EntityRenderer<HuoXianFengEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/huo_xian_feng.png");
    private final HuoXianFengModel model;
    /**
     * Created once when the class loads and shared by every renderer instance, since the texture
     * never changes.
     */
    private static RenderType renderType = RenderType.m_173235_(TEXTURE);

    public HuoXianFengRender(EntityRendererProvider.Context context) {
        super(context);
        this.model = new HuoXianFengModel(context.m_174023_(HuoXianFengModel.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation m_5478_(HuoXianFengEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(HuoXianFengEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        float scale = 0.5f;

        poseStack.m_85841_(scale, scale, scale);

        // With the factor 1.5 below, the angle grows by 15 per tick; at tick 4 with partialTicks
        // 0.5, time is 45 and the angle is 67.5.
        float time = (entity.f_19797_ + partialTicks) * 10.0f; // 使用实体的tick和partialTicks来模拟自转
        poseStack.m_252781_(Axis.f_252403_.m_252977_(time * 1.5f)); // 旋转X轴
        poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 1.5f)); // 旋转Y轴

        VertexConsumer vertexConsumer = buffer.m_6299_(renderType);

        // LightTexture.f_109883_ stands in for packedLight, so the model's brightness does not
        // depend on the light where the entity is.
        model.m_7695_(poseStack, vertexConsumer, LightTexture.f_109883_, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();
    }

}
