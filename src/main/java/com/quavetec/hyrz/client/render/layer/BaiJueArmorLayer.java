/*
 * Tells GeckoLib's item-armor layer which equipped stack, equipment slot and vanilla HumanoidModel
 * part belong to each named bone of the BaiJueEntity model. All three overrides switch on the same
 * eight bone-name fields, so a bone is matched only by its exact name. Names outside that set get
 * null for the stack, and they get the superclass answer for the slot and the model part.
 */
package com.quavetec.hyrz.client.render.layer;

import com.quavetec.hyrz.entity.entities.biology.BaiJueEntity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.ItemArmorGeoLayer;

public class BaiJueArmorLayer extends ItemArmorGeoLayer<BaiJueEntity> {
    /**
     * The case labels below need these to be compile-time constants. That holds because they are
     * final and set from string literals. If a bone is renamed in the model, the matching string
     * here must change too, or that bone falls through to the default branch.
     */
    protected final String leftFootArmorLayer = "LeftFootArmorLayer";
    protected final String rightFootArmorLayer = "RightFootArmorLayer";
    protected final String leftLegArmorLayer = "LeftLegArmorLayer";
    protected final String rightLegArmorLayer = "RightLegArmorLayer";
    protected final String bodyArmorLayer = "BodyArmorLayer";
    protected final String rightArmArmorLayer = "RightArmArmorLayer";
    protected final String leftArmArmorLayer = "LeftArmArmorLayer";
    protected final String headArmorLayer = "HeadArmorLayer";

    public BaiJueArmorLayer(GeoRenderer<BaiJueEntity> renderer) {
        super(renderer);
    }

    @Nullable
    @Override
    protected ItemStack getArmorItemForBone(GeoBone bone, BaiJueEntity animatable) {
        // Left and right variants share a stack, so a pair of bones always draws the same boots or
        // leggings. Both arm bones and the body bone take the chestplate stack.
        return switch (bone.getName()) {
            case leftFootArmorLayer, rightFootArmorLayer -> bootsStack;
            case leftLegArmorLayer, rightLegArmorLayer -> leggingsStack;
            case bodyArmorLayer, rightArmArmorLayer, leftArmArmorLayer -> chestplateStack;
            case headArmorLayer -> helmetStack;
            default -> null;
        };
    }

    @Nonnull
    @Override
    protected EquipmentSlot getEquipmentSlotForBone(GeoBone bone, ItemStack stack, BaiJueEntity animatable) {
        return switch (bone.getName()) {
            case leftFootArmorLayer, rightFootArmorLayer -> EquipmentSlot.FEET;
            case leftLegArmorLayer, rightLegArmorLayer -> EquipmentSlot.LEGS;
            case rightArmArmorLayer -> animatable.m_21526_() ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
            case leftArmArmorLayer -> animatable.m_21526_() ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
            case bodyArmorLayer -> EquipmentSlot.CHEST;
            case headArmorLayer -> EquipmentSlot.HEAD;
            default -> super.getEquipmentSlotForBone(bone, stack, animatable);
        };
    }

    @Nonnull
    @Override
    protected ModelPart getModelPartForBone(GeoBone bone, EquipmentSlot slot, ItemStack stack, BaiJueEntity animatable,
                                            HumanoidModel<?> baseModel) {
        return switch (bone.getName()) {
            // Foot and leg bones on the same side map to the same model part: f_102814_ on the
            // left and f_102813_ on the right.
            case leftFootArmorLayer -> baseModel.f_102814_;
            case rightFootArmorLayer -> baseModel.f_102813_;
            case leftLegArmorLayer -> baseModel.f_102814_;
            case rightLegArmorLayer -> baseModel.f_102813_;
            case rightArmArmorLayer -> baseModel.f_102811_;
            case leftArmArmorLayer -> baseModel.f_102812_;
            case bodyArmorLayer -> baseModel.f_102810_;
            case headArmorLayer -> baseModel.f_102808_;
            default -> super.getModelPartForBone(bone, slot, stack, animatable, baseModel);
        };
    }
}
