/*
 * Renders KylinJutsuEntity as five parts of KylinJutsuEntityModel, each with its own texture on a
 * translucent render type, growing and fading with the entity's age. Each frame recomputes scale
 * and alpha from the tick count plus partialTicks. The model grows until it reaches twenty times
 * its size, fades in until tick 180, then fades out toward maxLiveTick. All parts share the same
 * scale and alpha and are drawn at full brightness inside a saved pose state.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.client.render.model.KylinJutsuEntityModel;
import com.quavetec.hyrz.entity.entities.jutsu.KylinJutsuEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class KylinJutsuEntityRender extends EntityRenderer<KylinJutsuEntity> {

    private static ResourceLocation TEXTURE1 = new ResourceLocation("llpswhyrz", "textures/entity/general_1.png");
    private static ResourceLocation TEXTURE2 = new ResourceLocation("llpswhyrz", "textures/entity/general_2.png");
    private static ResourceLocation TEXTURE3 = new ResourceLocation("llpswhyrz", "textures/entity/general_3.png");
    private static ResourceLocation TEXTURE4 = new ResourceLocation("llpswhyrz", "textures/entity/general_4.png");
    private static ResourceLocation TEXTURE5 = new ResourceLocation("llpswhyrz", "textures/entity/general_5.png");
    private static ResourceLocation TEXTURE6 = new ResourceLocation("llpswhyrz", "textures/entity/general_6.png");

    // 使用透明渲染类型来支持透明度
    private static RenderType bodyRender1 = RenderType.m_110473_(TEXTURE1);
    private static RenderType bodyRender2 = RenderType.m_110473_(TEXTURE2);
    private static RenderType bodyRender3 = RenderType.m_110473_(TEXTURE3);
    private static RenderType bodyRender4 = RenderType.m_110473_(TEXTURE4);
    private static RenderType bodyRender5 = RenderType.m_110473_(TEXTURE5);
    private static RenderType bodyRender6 = RenderType.m_110473_(TEXTURE6);

    private KylinJutsuEntityModel model;

    /**
     * Divisor for both the growth and the fade-in, not the entity's life span; the fade-out uses
     * maxLiveTick instead.
     */
    private static float lifetime = 100f;

    public KylinJutsuEntityRender(EntityRendererProvider.Context context) {
        super(context);
        this.model = new KylinJutsuEntityModel(context.m_174023_(KylinJutsuEntityModel.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation m_5478_(KylinJutsuEntity kylinJutsuEntity) {
        return TEXTURE1; // 此处返回的纹理在此场景下不会被实际使用
    }

    @Override
    public void m_7392_(KylinJutsuEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // 自定义渲染逻辑
        float scaleValue = Mth.m_14036_((entity.f_19797_ + partialTicks) / lifetime * 10.0F, 0.0F, 20.0F);
        float alpha;

        // 计算透明度
        if (entity.f_19797_ < 180) {
            // Fade-in gives age/100*0.5, for example 0.5 at tick 100 and close to 0.9 just before
            // tick 180, so the upper clamp of 1 is never reached in this branch.
            alpha = Mth.m_14036_((entity.f_19797_ + partialTicks) / lifetime * 0.5F , 0.0F, 1.0F);
        } else {
            // Fade-out starts at 0.9 at tick 180, matching the fade-in's end so alpha does not
            // jump, and falls linearly to 0 at maxLiveTick. With maxLiveTick 280, tick 230 gives
            // 50/100*0.9 = 0.45.
            alpha = Mth.m_14036_((entity.maxLiveTick - entity.f_19797_ - partialTicks) / (entity.maxLiveTick - 180) * 0.9F , 0.0F, 1.0F);
        }

        poseStack.m_85836_();
        // scaleValue is age/100*10 clamped to 0..20, so at tick 40 the model is 4 times its size,
        // and it stops growing at tick 200.
        poseStack.m_85841_(scaleValue, scaleValue, scaleValue);


        // 渲染每个层，注意替换当前的透明值
        model.one.m_104306_(poseStack, buffer.m_6299_(bodyRender1), LightTexture.f_109883_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
        // Parts two to five repeat part one's call and differ only in part and render type, so
        // every part uses the current scale, alpha and fixed light.
        model.two.m_104306_(poseStack, buffer.m_6299_(bodyRender2), LightTexture.f_109883_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
        model.three.m_104306_(poseStack, buffer.m_6299_(bodyRender3), LightTexture.f_109883_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
        model.four.m_104306_(poseStack, buffer.m_6299_(bodyRender4), LightTexture.f_109883_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
        model.five.m_104306_(poseStack, buffer.m_6299_(bodyRender5), LightTexture.f_109883_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);

        model.m_7695_(poseStack,null, LightTexture.f_109883_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0f);

        // Pairs with the call before the scaling, so the scale does not carry over to whatever is
        // rendered next.
        poseStack.m_85849_();
    }
}
