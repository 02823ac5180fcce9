/*
 * Draws a pair of eye overlays on each player whose PLAYER_USE_SHARINGAN flag in synched entity
 * data is true, picking one of six textures from PLAYER_USE_SHARINGAN_LEVEL. The left and right
 * eye models are cached per player UUID. Each is built on first use from horizontal and vertical
 * offsets that are also read from the entity data. When the flag is false, that player's cached
 * models are dropped, so the offsets are read only when a model is built. A change in the offsets
 * therefore shows only after the flag has been false for at least one render call and the models
 * have been rebuilt.
 */
package com.quavetec.hyrz.layer.layers;

import com.quavetec.hyrz.client.render.model.LeftEyeModel;
import com.quavetec.hyrz.client.render.model.RightEyeModel;
import com.quavetec.hyrz.publicpool.MixinDataPool;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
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

public class XieLunYanLayer extends RenderLayer<AbstractClientPlayer,PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation XIELUNYAN_1_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/eyes/x_1.png");
    private static final ResourceLocation XIELUNYAN_2_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/eyes/x_2.png");
    private static final ResourceLocation XIELUNYAN_3_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/eyes/x_3.png");
    private static final ResourceLocation WANHUATONGXIELUNYAN_1_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/eyes/xw_1.png");
    private static final ResourceLocation WANHUATONGXIELUNYAN_2_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/eyes/xw_2.png");
    private static final ResourceLocation WANHUATONGXIELUNYAN_3_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/eyes/xw_3.png");

    private static final ResourceLocation ZHUANSHENGYAN_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/eyes/zs.png");
    private static final ResourceLocation LUNHUIXIELUNYAN_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/eyes/lh_x.png");

    /**
     * Levels 1 to 3 select the x_1 to x_3 textures, and levels 4 to 6 select the xw_1 to xw_3
     * textures.
     */
    private static final RenderType XIELUNYAN_1_RENDER=RenderType.m_110473_(XIELUNYAN_1_TEXTURE);
    private static final RenderType XIELUNYAN_2_RENDER=RenderType.m_110473_(XIELUNYAN_2_TEXTURE);
    private static final RenderType XIELUNYAN_3_RENDER=RenderType.m_110473_(XIELUNYAN_3_TEXTURE);
    private static final RenderType WANHUATONGXIELUNYAN_1_RENDER=RenderType.m_110473_(WANHUATONGXIELUNYAN_1_TEXTURE);
    private static final RenderType WANHUATONGXIELUNYAN_2_RENDER=RenderType.m_110473_(WANHUATONGXIELUNYAN_2_TEXTURE);
    private static final RenderType WANHUATONGXIELUNYAN_3_RENDER=RenderType.m_110473_(WANHUATONGXIELUNYAN_3_TEXTURE);

    private LeftEyeModel leftEyeDefaultModel;
    private RightEyeModel rightEyeDefaultModel;

    /**
     * Cache of eye models per player; an entry lives from the first render with the flag set until
     * a render with the flag cleared.
     */
    private HashMap<UUID,LeftEyeModel> leftEyeModels;
    private HashMap<UUID,RightEyeModel> rightEyeModels;

    public XieLunYanLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);

        this.leftEyeDefaultModel=new LeftEyeModel(LeftEyeModel.createBodyLayer().m_171564_());
        this.rightEyeDefaultModel=new RightEyeModel(RightEyeModel.createBodyLayer().m_171564_());

        this.leftEyeModels=new HashMap<>();
        this.rightEyeModels=new HashMap<>();
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
            AbstractClientPlayer abstractClientPlayer, float limbSwing, float limbSwingAmount, float partialTick,
            float ageInTicks, float netHeadYaw, float headPitch) {

        if(abstractClientPlayer==null) return;

        UUID id=abstractClientPlayer.m_20148_();

        if(id==null) {
            return;
        }

        // Read before the flag check so the clearing branch can skip removal for players that were
        // never cached.
        boolean leftEye_contains=this.leftEyeModels.containsKey(id);
        boolean rightEye_contains=this.rightEyeModels.containsKey(id);
        
        SynchedEntityData entityData=abstractClientPlayer.m_20088_();

        boolean useSharingan=entityData.m_135370_(MixinDataPool.PLAYER_USE_SHARINGAN);

        // Dropping the cached models here makes the next activation rebuild them with whatever
        // offsets the entity data holds at that time.
        if(!useSharingan) {

            if(leftEye_contains) leftEyeModels.remove(id);
            if(rightEye_contains) rightEyeModels.remove(id);

            return;  
        } 

        LeftEyeModel leftEyeModel=null;

        if(!leftEye_contains) {
            // The offsets are baked into the model's geometry through createBodyLayer, so they
            // cannot change for as long as this model stays cached.
            float eyeLeftH=entityData.m_135370_(MixinDataPool.PLAYER_USE_SHARINGAN_LEFT_H);
            float eyeLeftV=entityData.m_135370_(MixinDataPool.PLAYER_USE_SHARINGAN_LEFT_V);

            leftEyeModel=new LeftEyeModel(LeftEyeModel.createBodyLayer(eyeLeftH,eyeLeftV).m_171564_());
            this.leftEyeModels.put(id, leftEyeModel);
        } else {
            leftEyeModel=this.leftEyeModels.get(id);
        }

        RightEyeModel rightEyeModel=null;

        if(!rightEye_contains) {
            float eyeRightH=entityData.m_135370_(MixinDataPool.PLAYER_USE_SHARINGAN_RIGHT_H);
            float eyeRightV=entityData.m_135370_(MixinDataPool.PLAYER_USE_SHARINGAN_RIGHT_V);

            rightEyeModel=new RightEyeModel(RightEyeModel.createBodyLayer(eyeRightH,eyeRightV).m_171564_());
            this.rightEyeModels.put(id, rightEyeModel);
        } else {
            rightEyeModel=this.rightEyeModels.get(id);
        }

        // Read fresh on every call, unlike the offsets, so a level change shows on the next frame.
        int level=entityData.m_135370_(MixinDataPool.PLAYER_USE_SHARINGAN_LEVEL);

        poseStack.m_85836_();

        // A fixed shift of (0, 0, -0.01) through m_252880_, applied to both eyes because they
        // share this one block.
        poseStack.m_252880_(0, 0, -0.01f);

        VertexConsumer vertexConsumer=null;

        // A level of 5 selects the xw_2 texture, while a level outside 1 to 6, such as 0 or 7,
        // falls back to the level-1 texture.
        if(level==1) {
            vertexConsumer=bufferSource.m_6299_(XIELUNYAN_1_RENDER);
        } else if(level==2) {
            vertexConsumer=bufferSource.m_6299_(XIELUNYAN_2_RENDER);
        } else if(level==3) {
            vertexConsumer=bufferSource.m_6299_(XIELUNYAN_3_RENDER);
        } else if(level==4) {
            vertexConsumer=bufferSource.m_6299_(WANHUATONGXIELUNYAN_1_RENDER);
        } else if(level==5) {
            vertexConsumer=bufferSource.m_6299_(WANHUATONGXIELUNYAN_2_RENDER);
        } else if(level==6) {
            vertexConsumer=bufferSource.m_6299_(WANHUATONGXIELUNYAN_3_RENDER);
        } else {
            vertexConsumer=bufferSource.m_6299_(XIELUNYAN_1_RENDER);
        } 

        // Called with the parent model, then set up with this frame's animation values, then drawn
        // with fixed light and opaque white.
        leftEyeModel.copyPropertiesTo(this.m_117386_());
        leftEyeModel.setupAnim(this.m_117386_(), abstractClientPlayer, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        leftEyeModel.m_7695_(poseStack, vertexConsumer, LightTexture.f_109883_, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

        // The same selection runs again so that the right eye is drawn with a consumer fetched
        // anew from bufferSource after the left eye's draw, using the same render type.
        if(level==1) {
            vertexConsumer=bufferSource.m_6299_(XIELUNYAN_1_RENDER);
        } else if(level==2) {
            vertexConsumer=bufferSource.m_6299_(XIELUNYAN_2_RENDER);
        } else if(level==3) {
            vertexConsumer=bufferSource.m_6299_(XIELUNYAN_3_RENDER);
        } else if(level==4) {
            vertexConsumer=bufferSource.m_6299_(WANHUATONGXIELUNYAN_1_RENDER);
        } else if(level==5) {
            vertexConsumer=bufferSource.m_6299_(WANHUATONGXIELUNYAN_2_RENDER);
        } else if(level==6) {
            vertexConsumer=bufferSource.m_6299_(WANHUATONGXIELUNYAN_3_RENDER);
        } else {
            vertexConsumer=bufferSource.m_6299_(XIELUNYAN_1_RENDER);
        } 

        rightEyeModel.copyPropertiesTo(this.m_117386_());
        rightEyeModel.setupAnim(this.m_117386_(), abstractClientPlayer, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        rightEyeModel.m_7695_(poseStack, vertexConsumer, LightTexture.f_109883_, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

        // This one call closes the block opened before the left eye, so both eyes share the offset
        // applied at its start.
        poseStack.m_85849_();
    }
    
}
