// Stand-in for net.minecraft.client.renderer.entity.player.PlayerRenderer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(context.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim), 0.5F);
        // Vanilla also adds held-item, stuck-arrow, cape, custom-head, elytra, parrot and
        // bee-stinger layers; this stub adds only armour.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    // getTextureLocation(player): the player's skin
    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player) {
        return player.m_108560_();
    }

    // render: crouch and arm poses from the player, then the living entity drawing
    @Override
    public void m_7392_(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        PlayerModel<AbstractClientPlayer> model = m_7200_();
        // Vanilla also hides skin parts the player turned off, and everything but the head in
        // spectator mode; this stub sets only crouching and arm poses.
        model.f_102817_ = player.m_6047_();
        HumanoidModel.ArmPose mainPose = armPose(player, InteractionHand.MAIN_HAND);
        HumanoidModel.ArmPose offPose = armPose(player, InteractionHand.OFF_HAND);
        if (mainPose.m_102897_()) {
            offPose = player.m_21206_().m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
        }
        if (player.m_5737_() == HumanoidArm.RIGHT) {
            model.f_102816_ = mainPose;
            model.f_102815_ = offPose;
        } else {
            model.f_102816_ = offPose;
            model.f_102815_ = mainPose;
        }
        super.m_7392_(player, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    // scale: players are drawn at 15/16
    @Override
    protected void m_7546_(AbstractClientPlayer player, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }

    private static HumanoidModel.ArmPose armPose(AbstractClientPlayer player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_()) {
            return HumanoidModel.ArmPose.EMPTY;
        }
        if (player.m_7655_() == hand && player.m_21212_() > 0) {
            UseAnim anim = stack.m_41780_();
            if (anim == UseAnim.BOW) {
                return HumanoidModel.ArmPose.BOW_AND_ARROW;
            }
            if (anim == UseAnim.CROSSBOW) {
                return HumanoidModel.ArmPose.CROSSBOW_CHARGE;
            }
        }
        return HumanoidModel.ArmPose.ITEM;
    }
}
