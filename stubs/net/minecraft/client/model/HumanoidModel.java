// Stand-in for net.minecraft.client.model.HumanoidModel: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.model;

import java.util.List;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Poses and draws a humanoid as Minecraft's model does for walking, riding, crouching and idle
 * arms, but this stub's setupAnim ignores its entity, so fall-flying head pitch and swimming are
 * never applied, and rendering never scales the head for young entities as Minecraft's model does.
 */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private static final float DEG_TO_RAD = (float) Math.PI / 180.0F;
    private static final float PI = (float) Math.PI;

    // head, hat, body, rightArm, leftArm, rightLeg, leftLeg
    public final ModelPart f_102808_;
    public final ModelPart f_102809_;
    public final ModelPart f_102810_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;
    public final ModelPart f_102813_;
    public final ModelPart f_102814_;
    // leftArmPose, rightArmPose
    public ArmPose f_102815_ = ArmPose.EMPTY;
    public ArmPose f_102816_ = ArmPose.EMPTY;
    // crouching
    public boolean f_102817_;

    public HumanoidModel(ModelPart root) {
        this(root, RenderType::m_110458_);
    }

    public HumanoidModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
        this.f_102808_ = root.m_171324_("head");
        this.f_102809_ = root.m_171324_("hat");
        this.f_102810_ = root.m_171324_("body");
        this.f_102811_ = root.m_171324_("right_arm");
        this.f_102812_ = root.m_171324_("left_arm");
        this.f_102813_ = root.m_171324_("right_leg");
        this.f_102814_ = root.m_171324_("left_leg");
    }

    // createMesh(deformation, yOffset): head, hat, body, two arms and two legs, 64x32 texture layout
    public static MeshDefinition m_170681_(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation), PartPose.m_171419_(0.0F, yOffset, 0.0F));
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation.m_171469_(0.5F)), PartPose.m_171419_(0.0F, yOffset, 0.0F));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16)
                .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(0.0F, yOffset, 0.0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(-5.0F, 2.0F + yOffset, 0.0F));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171555_(true)
                .m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(5.0F, 2.0F + yOffset, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(-1.9F, 12.0F + yOffset, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171555_(true)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(1.9F, 12.0F + yOffset, 0.0F));
        return mesh;
    }

    // headParts()
    protected Iterable<ModelPart> m_5607_() {
        return List.of(f_102808_);
    }

    // bodyParts()
    protected Iterable<ModelPart> m_5608_() {
        return List.of(f_102810_, f_102811_, f_102812_, f_102813_, f_102814_, f_102809_);
    }

    // setupAnim: head follows the look, arms and legs swing with the walk, then crouch, riding, arm poses and attack swing
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_102808_.f_104204_ = netHeadYaw * DEG_TO_RAD;
        f_102808_.f_104203_ = headPitch * DEG_TO_RAD;
        f_102810_.f_104204_ = 0.0F;
        f_102811_.f_104202_ = 0.0F;
        f_102811_.f_104200_ = -5.0F;
        f_102812_.f_104202_ = 0.0F;
        f_102812_.f_104200_ = 5.0F;

        float phase = limbSwing * 0.6662F;
        f_102811_.f_104203_ = (float) Math.cos(phase + PI) * limbSwingAmount;
        f_102812_.f_104203_ = (float) Math.cos(phase) * limbSwingAmount;
        f_102811_.f_104205_ = 0.0F;
        f_102812_.f_104205_ = 0.0F;
        f_102813_.f_104203_ = (float) Math.cos(phase) * 1.4F * limbSwingAmount;
        f_102814_.f_104203_ = (float) Math.cos(phase + PI) * 1.4F * limbSwingAmount;
        f_102813_.f_104204_ = 0.0F;
        f_102814_.f_104204_ = 0.0F;
        f_102813_.f_104205_ = 0.0F;
        f_102814_.f_104205_ = 0.0F;

        if (f_102609_) {
            f_102811_.f_104203_ -= PI / 5.0F;
            f_102812_.f_104203_ -= PI / 5.0F;
            f_102813_.f_104203_ = -1.4137167F;
            f_102813_.f_104204_ = PI / 10.0F;
            f_102813_.f_104205_ = 0.07853982F;
            f_102814_.f_104203_ = -1.4137167F;
            f_102814_.f_104204_ = -PI / 10.0F;
            f_102814_.f_104205_ = -0.07853982F;
        }

        f_102811_.f_104204_ = 0.0F;
        f_102812_.f_104204_ = 0.0F;
        poseArm(f_102811_, f_102816_, -1.0F);
        poseArm(f_102812_, f_102815_, 1.0F);

        // The attack swing always moves the right arm in this stub; Minecraft's model swings the
        // entity's attacking arm and mirrors the body turn when that arm is the left.
        if (f_102608_ > 0.0F) {
            float swing = f_102608_;
            f_102810_.f_104204_ = (float) Math.sin(Math.sqrt(swing) * PI * 2.0F) * 0.2F;
            f_102811_.f_104202_ = (float) Math.sin(f_102810_.f_104204_) * 5.0F;
            f_102811_.f_104200_ = -(float) Math.cos(f_102810_.f_104204_) * 5.0F;
            f_102812_.f_104202_ = -(float) Math.sin(f_102810_.f_104204_) * 5.0F;
            f_102812_.f_104200_ = (float) Math.cos(f_102810_.f_104204_) * 5.0F;
            float eased = 1.0F - swing;
            eased = 1.0F - eased * eased * eased * eased;
            float lift = (float) Math.sin(eased * PI);
            float follow = (float) Math.sin(swing * PI) * -(f_102808_.f_104203_ - 0.7F) * 0.75F;
            f_102811_.f_104203_ -= lift * 1.2F + follow;
            f_102811_.f_104204_ += f_102810_.f_104204_ * 2.0F;
            f_102811_.f_104205_ += (float) Math.sin(swing * PI) * -0.4F;
        }

        if (f_102817_) {
            f_102810_.f_104203_ = 0.5F;
            f_102811_.f_104203_ += 0.4F;
            f_102812_.f_104203_ += 0.4F;
            f_102813_.f_104202_ = 4.0F;
            f_102814_.f_104202_ = 4.0F;
            f_102813_.f_104201_ = 12.2F;
            f_102814_.f_104201_ = 12.2F;
            f_102808_.f_104201_ = 4.2F;
            f_102810_.f_104201_ = 3.2F;
            f_102812_.f_104201_ = 5.2F;
            f_102811_.f_104201_ = 5.2F;
        } else {
            f_102810_.f_104203_ = 0.0F;
            f_102813_.f_104202_ = 0.1F;
            f_102814_.f_104202_ = 0.1F;
            f_102813_.f_104201_ = 12.0F;
            f_102814_.f_104201_ = 12.0F;
            f_102808_.f_104201_ = 0.0F;
            f_102810_.f_104201_ = 0.0F;
            f_102812_.f_104201_ = 2.0F;
            f_102811_.f_104201_ = 2.0F;
        }

        if (f_102816_ == ArmPose.EMPTY && f_102608_ <= 0.0F) {
            f_102811_.f_104205_ += (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
            f_102811_.f_104203_ += (float) Math.sin(ageInTicks * 0.067F) * 0.05F;
        }
        if (f_102815_ == ArmPose.EMPTY) {
            f_102812_.f_104205_ -= (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
            f_102812_.f_104203_ -= (float) Math.sin(ageInTicks * 0.067F) * 0.05F;
        }
        f_102809_.m_104315_(f_102808_);
    }

    // One arm for its pose; side is -1 for the right arm, 1 for the left
    private void poseArm(ModelPart arm, ArmPose pose, float side) {
        // Each arm takes only its own pose here, with fixed angles; Minecraft's model sets both
        // arms for a two-handed bow or crossbow pose and animates a crossbow charge by how long
        // the item has been used.
        switch (pose) {
            case ITEM -> arm.f_104203_ = arm.f_104203_ * 0.5F - PI / 10.0F;
            case BOW_AND_ARROW, CROSSBOW_HOLD -> {
                arm.f_104204_ = side * -0.1F + f_102808_.f_104204_ + (side > 0 ? 0.4F : 0.0F);
                arm.f_104203_ = -PI / 2.0F + f_102808_.f_104203_;
            }
            case CROSSBOW_CHARGE -> {
                arm.f_104204_ = side * -0.8F;
                arm.f_104203_ = -0.97079635F;
            }
            default -> {
            }
        }
    }

    // copyPropertiesTo(model): this model's pose, arm poses and flags onto the other model
    public void m_102872_(HumanoidModel<T> model) {
        model.f_102608_ = f_102608_;
        model.f_102609_ = f_102609_;
        model.f_102610_ = f_102610_;
        model.f_102815_ = f_102815_;
        model.f_102816_ = f_102816_;
        model.f_102817_ = f_102817_;
        model.f_102808_.m_104315_(f_102808_);
        model.f_102809_.m_104315_(f_102809_);
        model.f_102810_.m_104315_(f_102810_);
        model.f_102811_.m_104315_(f_102811_);
        model.f_102812_.m_104315_(f_102812_);
        model.f_102813_.m_104315_(f_102813_);
        model.f_102814_.m_104315_(f_102814_);
    }

    // setAllVisible(boolean)
    public void m_8009_(boolean visible) {
        f_102808_.f_104207_ = visible;
        f_102809_.f_104207_ = visible;
        f_102810_.f_104207_ = visible;
        f_102811_.f_104207_ = visible;
        f_102812_.f_104207_ = visible;
        f_102813_.f_104207_ = visible;
        f_102814_.f_104207_ = visible;
    }

    // renderToBuffer: the head parts, then the body parts
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        for (ModelPart part : m_5607_()) {
            part.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        for (ModelPart part : m_5608_()) {
            part.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /**
     * Only five poses in this stub; Minecraft's enum also has others, such as BLOCK and
     * THROW_SPEAR.
     */
    public enum ArmPose {
        EMPTY(false),
        ITEM(false),
        BOW_AND_ARROW(true),
        CROSSBOW_CHARGE(true),
        CROSSBOW_HOLD(true);

        private final boolean twoHanded;

        ArmPose(boolean twoHanded) {
            this.twoHanded = twoHanded;
        }

        // isTwoHanded()
        public boolean m_102897_() {
            return twoHanded;
        }
    }
}
