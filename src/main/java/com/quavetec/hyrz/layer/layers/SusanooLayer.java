/*
 * Keeps per-player state for a translucent overlay model, keyed by UUID, and draws the overlay for
 * each player that has an entry. Other code switches it on with setRender and off with setClose.
 * The render method draws nothing for a player until setRender has been called for that UUID with
 * grade 1. Grade 1 is the only grade handled: both setters ignore any other value, and the render
 * method draws only entries whose grade is 1.
 */
package com.quavetec.hyrz.layer.layers;

import com.quavetec.hyrz.client.render.model.SusanooModelGrade1;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SusanooLayer extends RenderLayer<AbstractClientPlayer,PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation SUSANOO_GRADE1_TEXTURE=new ResourceLocation("llpswhyrz","textures/entity/susanoo_grade_1.png");

    private static final RenderType GRADE1=RenderType.m_110473_(SUSANOO_GRADE1_TEXTURE);

    /**
     * One model per player, so each keeps its own r, g and b values.
     */
    private HashMap<UUID,SusanooModelGrade1> susanooModel1List;

    /**
     * The render method checks this map first; a UUID without an entry here is skipped before any
     * drawing.
     */
    private HashMap<UUID,Integer> susanooGradeList=new HashMap<>();

    public SusanooLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
        
        this.susanooModel1List=new HashMap<>();
    }

    /**
     * The model is created only on the first call for an id, so later calls leave its colour
     * unchanged; a new colour takes effect only after setClose(id, 1) removes the old model. The
     * grade entry is written on every grade-1 call.
     */
    public void setRender(UUID id,float r,float g,float b,int grade) {
        if(id==null) return;
        
        if(grade==1) {
            if(!this.susanooModel1List.containsKey(id)) {
                SusanooModelGrade1 susanooModel1=new SusanooModelGrade1(SusanooModelGrade1.createBodyLayer().m_171564_());
                susanooModel1.r=r;
                susanooModel1.g=g;
                susanooModel1.b=b;
                this.susanooModel1List.put(id, susanooModel1);
            }
            this.susanooGradeList.put(id, grade);
        }
    }

    /**
     * Level 1 clears both maps for the id, and removing an id that is absent does nothing; any
     * other level changes nothing.
     */
    public void setClose(UUID id, int level) {
        if(id==null) return;

        if(level==1) {
            if(this.susanooModel1List.containsKey(id)) {
                this.susanooModel1List.remove(id);
            }
            if(this.susanooGradeList.containsKey(id)) {
                this.susanooGradeList.remove(id);
            }
        } 
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light,
            AbstractClientPlayer abstractClientPlayer, float limbSwing, float limbSwingAmount, float partialTick,
            float ageInTicks, float netHeadYaw, float headPitch) {

        if(abstractClientPlayer==null) return;
        
        UUID uuid=abstractClientPlayer.m_20148_();

        if(uuid==null) return;

        if(!this.susanooGradeList.containsKey(uuid)) return;

        if(this.susanooGradeList.get(uuid)==1) {
            
            poseStack.m_85836_();

            SusanooModelGrade1 susanooModel1=this.susanooModel1List.get(uuid);

            if(susanooModel1==null)return;

            // Offsets the pose by (0, 0.5, 0) through m_252880_ before drawing, so the overlay
            // sits apart from the player model.
            poseStack.m_252880_(0, 0.5f, 0);

            susanooModel1.m_102872_(this.m_117386_());
            // Receives the parent model and this frame's limb, age and head values, so the model
            // is set up again on every draw.
            susanooModel1.setupAnim(this.m_117386_(),abstractClientPlayer, limbSwing,limbSwingAmount,ageInTicks,netHeadYaw,headPitch);

            VertexConsumer vertexConsumer=bufferSource.m_6299_(GRADE1);
            // Colour comes from the r, g and b stored when the model was made, alpha is fixed at
            // 0.5, and the light is the value passed to the layer.
            susanooModel1.m_7695_(poseStack, vertexConsumer, light, OverlayTexture.f_118083_, susanooModel1.r, susanooModel1.g, susanooModel1.b, 0.5f);
            
            poseStack.m_85849_();
        }
    }
    
}
