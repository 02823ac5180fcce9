/*
 * Draws a translucent hand model over a player while either of two healing flags in the player's
 * synched entity data is true, and varies its alpha in a repeating cycle. The render method reads
 * both flags and derives a phase from the player's f_19797_ counter. It shapes that phase with
 * calculateY, turns it into an alpha between 0.3 and 0.6, and mirrors that alpha in the second
 * half of each cycle.
 */
package com.quavetec.hyrz.layer.layers;

import com.quavetec.hyrz.client.render.model.HealingHandModel;
import com.quavetec.hyrz.publicpool.MixinDataPool;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class HealingHandLayer extends RenderLayer<AbstractClientPlayer,PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/healthing_hand.png");

    HealingHandModel model;

    /**
     * Built once from the texture, with both extra arguments 0f, and shared by every instance of
     * the layer.
     */
    private static final RenderType renderType=RenderType.m_110436_(TEXTURE, 0f, 0f);

    /**
     * Length of one full cycle in f_19797_ counts; the constructor recomputes halftime from it, so
     * only this value needs changing.
     */
    private float lifetime=60f;
    private float halftime=30f;

    public HealingHandLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);

        this.model=new HealingHandModel(HealingHandModel.createBodyLayer().m_171564_());

        halftime=lifetime/2;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                        AbstractClientPlayer abstractClientPlayer, float limbSwing, float limbSwingAmount, float partialTick,
                        float age, float netHeadYaw, float headPitch) {

        if(abstractClientPlayer==null) return;

        UUID id=abstractClientPlayer.m_20148_();

        if(id==null) {
            return;
        }

        SynchedEntityData entityData=abstractClientPlayer.m_20088_();

        boolean self_healing=entityData.m_135370_(MixinDataPool.PLAYER_USE_HEALTH_SELF);
        boolean other_healing=entityData.m_135370_(MixinDataPool.PLAYER_USE_HEALTH_OTHER);

        boolean healing=self_healing||other_healing;

        if(!healing) {
            return;
        }

        poseStack.m_85836_();

        // For a non-negative counter, tick stays in [0, halftime), so calculateY's early return is
        // never reached from here; with the default 60, a counter of 45 gives tick 15.
        float tick=abstractClientPlayer.f_19797_%halftime;

        float min=0.3f;
        float max=0.6f;

        float alpha=Mth.m_144920_(min,max,calculateY(tick, halftime));

        // A counter of 45 gives 45 % 60 = 45, which is at least halftime, so this is the second
        // half; because 0.9 equals min plus max, a value in [0.3, 0.6] maps to its mirror in the
        // same range, such as 0.4 to 0.5.
        if(abstractClientPlayer.f_19797_%lifetime>=halftime) {
            alpha=0.9f-alpha;
        }

        VertexConsumer vertexConsumer=bufferSource.m_6299_(renderType);

        this.model.m_102872_(this.m_117386_());

        // Uses the fixed LightTexture.f_109883_ rather than packedLight, with white colour so that
        // only alpha changes from frame to frame.
        this.model.m_7695_(poseStack, vertexConsumer, LightTexture.f_109883_, OverlayTexture.f_118083_, 1f, 1f, 1f, alpha);

        poseStack.m_85849_();
    }

    /**
     * Maps x in [0, xMax) onto an exponential ease-out curve rising from 0 toward 0.999, and
     * returns exactly 1 for any x at or past xMax.
     */
    public float calculateY(float x, float xMax) {
        if (x >= xMax) {
            return 1;
        }
        // 计算指数衰减系数k
        double k = -Math.log(1 - 0.999) / xMax;

        // 根据公式计算y值
        double y = 1 - Math.exp(-k * x);

        // k equals ln(1000)/xMax, so the curve would reach 0.999 at xMax; with xMax 30, k is about
        // 0.2303, and x = 15 gives 1 − e^(−3.454), about 0.968.
        return (float) y;
    }
}
