/*
 * Draws BaiJueEntity's held items on its two hand bones. preRender stores the current m_21205_ and
 * m_21206_ stacks in fields on each frame. getStackForBone hands those stored references to the
 * bones. renderStackForBone then tells the main hand from the off hand by comparing the given
 * stack against them with ==, so it relies on preRender running first in the same frame.
 */
package com.quavetec.hyrz.client.render.layer;

import com.quavetec.hyrz.entity.entities.biology.BaiJueEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class BaiJueItemLayer extends BlockAndItemGeoLayer<BaiJueEntity> {
    /**
     * Set in preRender and read by the later per-bone calls. renderStackForBone checks these by
     * identity, not by content.
     */
    protected ItemStack mainHandItem;
    protected ItemStack offhandItem;
    protected final String leftBoneName = "LeftArmHand";
    protected final String rightBoneName = "RightArmHand";

    public BaiJueItemLayer(GeoRenderer<BaiJueEntity> renderer) {
        super(renderer);
    }

    @Override
    public void preRender(PoseStack poseStack, BaiJueEntity animatable, BakedGeoModel bakedModel,
                          RenderType renderType,
                          MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight,
                          int packedOverlay) {
        this.mainHandItem = animatable.m_21205_();
        this.offhandItem = animatable.m_21206_();
    }

    @Nullable
    @Override
    protected ItemStack getStackForBone(GeoBone bone, BaiJueEntity animatable) {
        return switch (bone.getName()) {
            // When m_21526_ returns true the sides swap: the left bone gets the main-hand stack
            // and the right bone gets the offhand one. Any other bone gets null.
            case leftBoneName -> animatable.m_21526_() ? this.mainHandItem : this.offhandItem;
            case rightBoneName -> animatable.m_21526_() ? this.offhandItem : this.mainHandItem;
            default -> null;
        };
    }

    @Override
    protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, BaiJueEntity animatable) {
        return switch (bone.getName()) {
            // Both hand bones use THIRD_PERSON_RIGHT_HAND, so the item on the left bone is not
            // given a left-hand transform.
            case leftBoneName, rightBoneName -> ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
            default -> ItemDisplayContext.NONE;
        };
    }

    @Override
    protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, BaiJueEntity animatable,
                                      MultiBufferSource bufferSource, float partialTick, int packedLight,
                                      int packedOverlay) {
        // Each hand's item is first tilted -90 degrees around the f_252529_ axis. A stack that
        // matches neither stored reference is not drawn at all.
        if (stack == this.mainHandItem) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));

            if (stack.m_41720_() instanceof ShieldItem) {
                // A shield in the main hand is shifted 0.125 along y and -0.25 along z before
                // drawing.
                poseStack.m_85837_(0.0, 0.125, -0.25);
            }

            super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight,
                    packedOverlay);
        } else if (stack == this.offhandItem) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));

            if (stack.m_41720_() instanceof ShieldItem) {
                // The offhand shield uses the opposite z shift, +0.25, and is then turned 180
                // degrees about f_252436_ so it faces the other way from the main-hand one.
                poseStack.m_85837_(0.0, 0.125, 0.25);
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            }

            super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight,
                    packedOverlay);
        }
    }
}
