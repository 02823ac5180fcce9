/*
 * Draws DefaultFireBallEntity through GeckoLib, using a DefaultFireBallModel built from a fixed
 * resource location and always the fire ball's own texture. Each frame it records the entity as
 * the current animatable and applies a uniform scale inside a saved pose state. It then hands the
 * translucent layer's buffer to defaultRender at a fixed light level, ignoring the world light
 * passed in.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.DefaultFireBallModel;
import com.quavetec.hyrz.entity.entities.jutsu.DefaultFireBallEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DefaultFireBallRender extends GeoEntityRenderer<DefaultFireBallEntity> {

    // 可穿透渲染层（透明部分可以被其他物体遮罩）
    public static final RenderType renderTranslucentType = RenderType.m_110473_(DefaultFireBallEntity.TEXTURE);
    // 眼睛渲染层（不受光照影响）
    public static final RenderType renderEyesType = RenderType.m_110488_(DefaultFireBallEntity.TEXTURE);

    public final static ResourceLocation RESOURCE =
        new ResourceLocation("llpswhyrz", "fireball_default_resourse");

    // 构造函数，传入上下文和自定义模型
    public DefaultFireBallRender(EntityRendererProvider.Context context) {
        super(context, new DefaultFireBallModel(RESOURCE));
    }

    // 获取实体的纹理资源
    @Override
    public ResourceLocation m_5478_(DefaultFireBallEntity entity) {
        return DefaultFireBallEntity.TEXTURE;
    }

    // 自定义渲染实体的方法
    @Override
    public void m_7392_(DefaultFireBallEntity entity, float entityYaw, float partialTick, PoseStack stack,
                        MultiBufferSource bufferSource, int packedLight) {

        // Set before defaultRender so the renderer works on this frame's entity rather than the
        // last one drawn.
        this.animatable = entity;

        // 在渲染实体之前，保存当前的 PoseStack 状态
        stack.m_85836_();


        // At 1.0 the model keeps its authored size; any other value shrinks or enlarges it equally
        // on all three axes.
        float scale = 1.0f; // 或其他你需要的缩放值

        stack.m_85841_(scale, scale, scale);

        // 获取可穿透渲染层的顶点消费者
        VertexConsumer vertexConsumer = bufferSource.m_6299_(renderTranslucentType);

        // 渲染模型的不同部分
        defaultRender(stack, entity, bufferSource, renderTranslucentType, vertexConsumer, entityYaw, partialTick,LightTexture.f_109883_);

        // 渲染完成后，恢复 PoseStack 状态
        stack.m_85849_();
    }

    /**
     * Casts to DefaultFireBallEntity, so passing any other animatable throws ClassCastException;
     * the result is always the fire ball texture.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_ ((DefaultFireBallEntity) animatable);
    }
}
