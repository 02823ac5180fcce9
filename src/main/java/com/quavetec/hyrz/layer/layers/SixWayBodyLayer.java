/*
 * Draws two extra models on a player whenever the PLAYER_USE_SIXWAY_MODEL flag in the player's
 * synched entity data is true: a rear-body model that spins without limit, and a clothing model.
 * Each model is drawn between its own matching m_85836_/m_85849_ pair on the pose stack. The
 * models and render types are static, so every instance of the layer and every player share the
 * same model objects.
 */
package com.quavetec.hyrz.layer.layers;

import com.quavetec.hyrz.client.render.model.QiuDaoYuRearBodyModel;
import com.quavetec.hyrz.client.render.model.SixWayModelYiFuModel;
import com.quavetec.hyrz.publicpool.MixinDataPool;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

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

public class SixWayBodyLayer extends RenderLayer<AbstractClientPlayer,PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation QIUDAOYU_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/qiudaoyurearbody.png");
    private static final ResourceLocation SIXWAYMODELYIFU_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/sixwaymodelyifu.png");

    /**
     * Built once when the class loads and shared by all players, so its state is not kept per
     * player.
     */
    private static final SixWayModelYiFuModel swmyf_model= new SixWayModelYiFuModel(SixWayModelYiFuModel.createBodyLayer().m_171564_());

    private static final QiuDaoYuRearBodyModel qdy_model=new QiuDaoYuRearBodyModel(QiuDaoYuRearBodyModel.createBodyLayer().m_171564_());

    private static final RenderType renderQiuDaoYuType=RenderType.m_110458_(QIUDAOYU_TEXTURE);
    private static final RenderType renderClothingType=RenderType.m_110473_(SIXWAYMODELYIFU_TEXTURE);

    public SixWayBodyLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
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

        boolean useSixWayModel=entityData.m_135370_(MixinDataPool.PLAYER_USE_SIXWAY_MODEL);

        if(!useSixWayModel) {
            return;
        }

        // Adding partialTick to the whole-number counter lets the angle change between counter
        // steps; a counter of 10 with partialTick 0.5 gives 10.5, which becomes 52.5 below.
        float time=abstractClientPlayer.f_19797_+partialTick;

        poseStack.m_85836_();

        // The rotation argument grows by 5 per counter step about Axis.f_252403_, and it is
        // applied only inside the first pair.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(time*5f));

        VertexConsumer vertexConsumer=bufferSource.m_6299_(renderQiuDaoYuType);

        // Takes the packedLight passed to the layer, unlike the clothing, which uses a fixed light
        // value.
        this.qdy_model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);

        poseStack.m_85849_();

        // A second pair starts only after the first has closed, so the clothing is drawn outside
        // the block in which the rotation was applied.
        poseStack.m_85836_();

        vertexConsumer=bufferSource.m_6299_(renderClothingType);

        // Passes the parent's model from m_117386_ to m_102872_ before drawing, the same step the
        // other layers here take for their models.
        this.swmyf_model.m_102872_(this.m_117386_());

        this.swmyf_model.m_7695_(poseStack, vertexConsumer, LightTexture.f_109883_, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

        poseStack.m_85849_();
    }

}
