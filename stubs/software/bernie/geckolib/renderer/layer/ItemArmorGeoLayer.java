// Stand-in for software.bernie.geckolib.renderer.layer.ItemArmorGeoLayer: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import javax.annotation.Nullable;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;

/** Renders the entity's worn armour on the bones the subclass names; each piece is logged, not drawn. */
public class ItemArmorGeoLayer<T extends LivingEntity & GeoAnimatable> extends GeoRenderLayer<T> {
    protected ItemStack mainHandStack;
    protected ItemStack offhandStack;
    protected ItemStack helmetStack;
    protected ItemStack chestplateStack;
    protected ItemStack leggingsStack;
    protected ItemStack bootsStack;
    private HumanoidModel<?> innerModel;
    private HumanoidModel<?> outerModel;

    public ItemArmorGeoLayer(GeoRenderer<T> geoRenderer) {
        super(geoRenderer);
    }

    @Override
    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource,
                          VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        this.mainHandStack = animatable.m_6844_(EquipmentSlot.MAINHAND);
        this.offhandStack = animatable.m_6844_(EquipmentSlot.OFFHAND);
        this.helmetStack = animatable.m_6844_(EquipmentSlot.HEAD);
        this.chestplateStack = animatable.m_6844_(EquipmentSlot.CHEST);
        this.leggingsStack = animatable.m_6844_(EquipmentSlot.LEGS);
        this.bootsStack = animatable.m_6844_(EquipmentSlot.FEET);
    }

    @Nullable
    protected ItemStack getArmorItemForBone(GeoBone bone, T animatable) {
        return null;
    }

    /** The slot the stack is worn in (chest when it is in none). */
    protected EquipmentSlot getEquipmentSlotForBone(GeoBone bone, ItemStack stack, T animatable) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // GeckoLib compares only the armour slots here. This stub also checks the hand slots,
            // so a stack that is held rather than worn gives MAINHAND or OFFHAND instead of a
            // default of CHEST.
            if (animatable.m_6844_(slot) == stack) {
                return slot;
            }
        }
        return EquipmentSlot.CHEST;
    }

    protected ModelPart getModelPartForBone(GeoBone bone, EquipmentSlot slot, ItemStack stack, T animatable, HumanoidModel<?> baseModel) {
        return baseModel.f_102810_;
    }

    /** The vanilla armour model for the slot: the inner layer for leggings, the outer one otherwise. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected HumanoidModel<?> getModelForItem(GeoBone bone, EquipmentSlot slot, ItemStack stack, T animatable) {
        GeoEntityRenderer<?> entityRenderer = (GeoEntityRenderer<?>) getRenderer();
        if (slot == EquipmentSlot.LEGS) {
            if (this.innerModel == null) {
                this.innerModel = new HumanoidModel(entityRenderer.getContext().m_174023_(ModelLayers.f_171164_));
            }
            return this.innerModel;
        }
        if (this.outerModel == null) {
            this.outerModel = new HumanoidModel(entityRenderer.getContext().m_174023_(ModelLayers.f_171165_));
        }
        return this.outerModel;
    }

    @Override
    public void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource,
                              VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        ItemStack armorStack = getArmorItemForBone(bone, animatable);
        if (armorStack == null) {
            return;
        }
        EquipmentSlot slot = getEquipmentSlotForBone(bone, armorStack, animatable);
        // The armour piece takes its pose from this vanilla model part; nothing is drawn.
        getModelPartForBone(bone, slot, armorStack, animatable, getModelForItem(bone, slot, armorStack, animatable));
        // GeckoLib draws the armour piece at this point. This stub only works out the slot and the
        // model part, then logs the piece.
        System.out.println("[render] " + getClass().getSimpleName() + " armor=" + armorStack + " bone=" + bone.getName() + " slot=" + slot);
    }
}
