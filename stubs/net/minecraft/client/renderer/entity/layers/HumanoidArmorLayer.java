// Stand-in for net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>>
        extends RenderLayer<T, M> {
    // innerModel (leggings), outerModel (helmet, chestplate, boots)
    private final A f_117071_;
    private final A f_117072_;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) {
        super(renderer);
        this.f_117071_ = innerModel;
        // The model manager is dropped here; vanilla takes the armour trim atlas from it, so this
        // stub draws no trims.
        this.f_117072_ = outerModel;
    }

    // render: each worn armour piece on the armour model of its slot, posed like the parent model
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        renderArmorPiece(poseStack, buffer, entity, EquipmentSlot.CHEST, packedLight, f_117072_);
        renderArmorPiece(poseStack, buffer, entity, EquipmentSlot.LEGS, packedLight, f_117071_);
        renderArmorPiece(poseStack, buffer, entity, EquipmentSlot.FEET, packedLight, f_117072_);
        renderArmorPiece(poseStack, buffer, entity, EquipmentSlot.HEAD, packedLight, f_117072_);
    }

    private void renderArmorPiece(PoseStack poseStack, MultiBufferSource buffer, T entity, EquipmentSlot slot,
                                  int packedLight, A model) {
        ItemStack stack = entity.m_6844_(slot);
        if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot) {
            return;
        }
        m_117386_().m_102872_(model);
        setPartVisibility(model, slot);
        ResourceLocation texture = armorTexture(armor, slot == EquipmentSlot.LEGS);
        System.out.println("[render] armor " + slot + " " + texture);
        // Vanilla also tints dyeable armour with its colour and adds the overlay layer, trims and
        // enchantment glint; this stub draws the base texture once, untinted.
        model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110431_(texture)), packedLight, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F);
    }

    // setPartVisibility(model, slot): only the parts the slot covers
    protected void setPartVisibility(A model, EquipmentSlot slot) {
        model.m_8009_(false);
        switch (slot) {
            case HEAD -> {
                model.f_102808_.f_104207_ = true;
                model.f_102809_.f_104207_ = true;
            }
            case CHEST -> {
                model.f_102810_.f_104207_ = true;
                model.f_102811_.f_104207_ = true;
                model.f_102812_.f_104207_ = true;
            }
            case LEGS -> {
                model.f_102810_.f_104207_ = true;
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
            }
            case FEET -> {
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
            }
            default -> {
            }
        }
    }

    // The material's armour texture: <namespace>:textures/models/armor/<name>_layer_<1|2>.png
    private static ResourceLocation armorTexture(ArmorItem armor, boolean inner) {
        String material = armor.m_40401_().m_6082_();
        String namespace = "minecraft";
        int colon = material.indexOf(':');
        if (colon >= 0) {
            namespace = material.substring(0, colon);
            material = material.substring(colon + 1);
        }
        // Forge passes this path through ForgeHooksClient.getArmorTexture so the item can supply
        // its own texture; this stub skips that hook and any overlay suffix.
        return new ResourceLocation(namespace, "textures/models/armor/" + material + "_layer_" + (inner ? 2 : 1) + ".png");
    }
}
