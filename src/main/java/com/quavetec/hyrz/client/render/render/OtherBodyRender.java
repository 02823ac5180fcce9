/*
 * Draws an OtherBodyEntity as a PlayerModel wearing armor through a HumanoidArmorLayer, with arm
 * poses and texture chosen per entity. Each m_7392_ call first runs setModelProperties, which asks
 * getArmPose about both hands and writes the results into two fields of the model from m_7200_,
 * then hands off to the inherited m_7392_. m_5478_ uses a skin from SelectHelper when m_269323_
 * returns a Player, and OTHERBODYRESOURCE otherwise.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.entity.entities.biology.OtherBodyEntity;
import com.quavetec.hyrz.helper.SelectHelper;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;

public class OtherBodyRender extends HumanoidMobRenderer<OtherBodyEntity, PlayerModel<OtherBodyEntity>> {

    public final static ResourceLocation OTHERBODYRESOURCE = new ResourceLocation("llpswhyrz", "textures/entity/steve.png");


    public OtherBodyRender(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));

    }

    @Override
    public void m_7392_(OtherBodyEntity companion, float companionYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {

        // Runs before the inherited call so both arm-pose fields already hold this entity's values
        // when that call starts.
        this.setModelProperties(companion);

        super.m_7392_(companion, companionYaw, partialTicks, poseStack, buffer, packedLight);
    }


    /**
     * Both fields are written on every call, in either branch. When m_5737_ returns RIGHT, the
     * main hand fills f_102816_; otherwise the mapping flips, so a main-hand stack that resolves
     * to BOW_AND_ARROW ends up in f_102815_.
     */
    private void setModelProperties(OtherBodyEntity companion) {
        PlayerModel<OtherBodyEntity> companionModel = this.m_7200_();

        HumanoidModel.ArmPose mainArmPose = getArmPose(companion, InteractionHand.MAIN_HAND);
        HumanoidModel.ArmPose offArmPose = getArmPose(companion, InteractionHand.OFF_HAND);

        if (companion.m_5737_() == HumanoidArm.RIGHT) {
            companionModel.f_102816_ = mainArmPose;
            companionModel.f_102815_ = offArmPose;
        } else {
            companionModel.f_102816_ = offArmPose;
            companionModel.f_102815_ = mainArmPose;
        }
    }

    /**
     * Checks run in order. An empty stack gives EMPTY. If m_7655_ names this hand and m_21212_ is
     * positive, a BOW animation gives BOW_AND_ARROW and a CROSSBOW animation gives
     * CROSSBOW_CHARGE. Outside that state, a stack matching Items.f_42717_ with
     * CrossbowItem.m_40932_ true gives CROSSBOW_HOLD while f_20911_ is false. Every other
     * non-empty case, including an in-use item with some other animation, ends as ITEM.
     */
    private static HumanoidModel.ArmPose getArmPose(OtherBodyEntity companion, InteractionHand hand) {
        ItemStack itemStack = companion.m_21120_(hand);

        if (itemStack.m_41619_()) {
            return HumanoidModel.ArmPose.EMPTY;
        }

        if (companion.m_7655_() == hand && companion.m_21212_() > 0) {
            UseAnim useAnim = itemStack.m_41780_();

            if (useAnim == UseAnim.BOW) {
                return HumanoidModel.ArmPose.BOW_AND_ARROW;
            }

            if (useAnim == UseAnim.CROSSBOW && hand == companion.m_7655_()) {
                return HumanoidModel.ArmPose.CROSSBOW_CHARGE;
            }

        } else if (!companion.f_20911_ && itemStack.m_150930_(Items.f_42717_) && CrossbowItem.m_40932_(itemStack)) {
            return HumanoidModel.ArmPose.CROSSBOW_HOLD;
        }

        return HumanoidModel.ArmPose.ITEM;
    }

    /**
     * m_269323_ is called twice. A null result, a non-Player result, or a Player whose
     * SelectHelper lookup returns null all give OTHERBODYRESOURCE.
     */
    @Override
    public ResourceLocation m_5478_(OtherBodyEntity entity) {
        if (entity.m_269323_() == null) {
            return OTHERBODYRESOURCE;
        } else if (entity.m_269323_() instanceof Player player) {
            ResourceLocation skin = SelectHelper.getPlayerResourceLocation(player);
            return (skin == null) ? OTHERBODYRESOURCE : skin;
        } else {
            return OTHERBODYRESOURCE;
        }
    }

    @Override
    protected void m_7546_(OtherBodyEntity companion, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }

}
