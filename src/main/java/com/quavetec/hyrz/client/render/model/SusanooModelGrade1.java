/*
 * Builds and draws an extra model attached to a client player: a fixed mesh of cubes on a body
 * part and a separate right arm part, defined once by createBodyLayer and found by name in the
 * constructor. Pose state is copied in from the player's own model through m_102872_ (body) and
 * setupAnim (arm), and m_7695_ then draws both parts with the light, overlay and colour values it
 * is given. The two ModelPart fields are the state these methods share.
 */
package com.quavetec.hyrz.client.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class SusanooModelGrade1 extends HumanoidModel<AbstractClientPlayer> {
    /**
     * Joins the llpswhyrz namespace and susanoomodelgrade1 path with the main layer name; whatever
     * registers createBodyLayer and bakes the root for this model has to use this same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("llpswhyrz", "susanoomodelgrade1"), "main");
    private final ModelPart body;
    private final ModelPart right_arm;
    public float g = 0;
    public float r = 0;
    public float b = 1;

    /**
     * super(root) looks up the standard humanoid parts, so root must come from a mesh that has
     * them, as createBodyLayer's does; the two lookups below need the names body and right_arm to
     * be present too.
     */
    public SusanooModelGrade1(ModelPart root) {
        super(root);
        this.body  = root.m_171324_("body");
        this.right_arm  = root.m_171324_("right_arm");
    }
    /**
     * Copies state from another humanoid model so this one follows it; only the body part's pose
     * is taken here, while the arm is driven separately in setupAnim.
     */
    public void m_102872_(HumanoidModel<AbstractClientPlayer> pPlayerModel) {
        this.f_102817_ = pPlayerModel.f_102817_;
        // The body part takes its pose from the other model's f_102810_ part, so every cube hung
        // on body, including the four cube_r children, moves with it.
        this.body.m_104315_(pPlayerModel.f_102810_);
        this.f_102608_ = pPlayerModel.f_102608_;
        this.f_102609_ = pPlayerModel.f_102609_;
        this.f_102610_ = pPlayerModel.f_102610_;
    }

    /**
     * Every call builds a fresh definition; all cubes use a zero CubeDeformation, so none are
     * grown or shrunk.
     */
    public static LayerDefinition createBodyLayer() {
        CubeDeformation cubedeformation = CubeDeformation.f_171458_;
        // Starting from the humanoid mesh gives the root the other parts super(root) expects; body
        // and right_arm are then defined again under the same names below.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(cubedeformation, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // With the part offset at (0, 6, 0), this lays out a column at the back, with 4x2x4 cubes
        // at z 8 and 2x2x2 cubes at z 9 alternating every 2 units from y -11 up to y 13. It also
        // lays out three bands, 3 units tall, at y -11, -3 and 5, made of side blocks at x -12 and
        // 10 and front pieces at z -8.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-1.0F, -9.0F, 9.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(13, 18).m_171488_(-2.0F, -3.0F, 8.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 20).m_171488_(-1.0F, -5.0F, 9.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(13, 18).m_171488_(-2.0F, 1.0F, 8.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 20).m_171488_(-1.0F, -1.0F, 9.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(13, 18).m_171488_(-2.0F, 5.0F, 8.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 20).m_171488_(-1.0F, 3.0F, 9.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(13, 18).m_171488_(-2.0F, 9.0F, 8.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 20).m_171488_(-1.0F, 7.0F, 9.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 20).m_171488_(-1.0F, 11.0F, 9.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(13, 18).m_171488_(-2.0F, -11.0F, 8.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(13, 18).m_171488_(-2.0F, -7.0F, 8.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 14).m_171488_(-12.0F, -11.0F, -2.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 20).m_171488_(-10.0F, -11.0F, -8.0F, 5.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 20).m_171488_(5.0F, -11.0F, -8.0F, 5.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(4, 20).m_171488_(3.0F, -3.0F, -8.0F, 7.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(4, 20).m_171488_(3.0F, 5.0F, -8.0F, 7.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 20).m_171488_(-10.0F, -3.0F, -8.0F, 7.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 20).m_171488_(-10.0F, 5.0F, -8.0F, 7.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 14).m_171488_(-12.0F, -3.0F, -2.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 14).m_171488_(-12.0F, 5.0F, -2.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 14).m_171488_(10.0F, -11.0F, -2.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 14).m_171488_(10.0F, -3.0F, -2.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 14).m_171488_(10.0F, 5.0F, -2.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

        // Sits at (0, -11, 9) like cube_r2 to cube_r4; its rows at y 0, 8 and 16 land at -11, -3
        // and 5 in body space, matching the three bands above.
        body.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(6, 20).m_171488_(0.3107F, 16.0F, 0.4379F, 12.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 20).m_171488_(0.3107F, 8.0F, 0.4379F, 12.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 20).m_171488_(0.3107F, 0.0F, 0.4379F, 12.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(1, 15).m_171488_(13.7269F, 16.0F, -12.116F, 2.0F, 3.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(1, 15).m_171488_(13.7269F, 8.0F, -12.116F, 2.0F, 3.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(1, 15).m_171488_(13.7269F, 0.0F, -12.116F, 2.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.0F, 9.0F,
                0.0F, 0.3927F, 0.0F));

        // Takes the same pivot and rows as cube_r1 but passes -0.3927 where cube_r1 passes 0.3927,
        // with the cubes placed at negative x, so the two children sit on either side of the
        // column.
        body.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(6, 20).m_171488_(-12.4651F, 16.0F, 0.6892F, 12.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 20).m_171488_(-12.4651F, 8.0F, 0.6892F, 12.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(1, 15).m_171488_(-15.8574F, 16.0F, -12.1246F, 2.0F, 3.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(1, 15).m_171488_(-15.8574F, 8.0F, -12.1246F, 2.0F, 3.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(1, 15).m_171488_(-15.7269F, 0.0F, -12.116F, 2.0F, 3.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 20).m_171488_(-12.4651F, 0.0F, 0.6892F, 12.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.0F, 9.0F, 0.0F,
                -0.3927F, 0.0F));

        // Shares the pivot at the column's top with cube_r4; its pair of cubes repeats the
        // column's 4x2x4 and 2x2x2 shapes.
        body.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(13, 18).m_171488_(-2.0F, -2.6173F, -1.0761F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 20).m_171488_(-1.0F, -0.6173F, -0.0761F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.0F, 9.0F, 0.3927F,
                0.0F, 0.0F));

        // Passes 0.7854, twice cube_r3's 0.3927, in the same slot, so this single cube is set off
        // further from the column than cube_r3's pair.
        body.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-1.0F, -2.4522F, 0.6905F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.0F, 9.0F, 0.7854F, 0.0F, 0.0F));

        // The fractional parts cancel between part offset and cube corner: -14.7156 + -3.2844 =
        // -18, -4.3174 + -2.6826 = -7 and 1.4677 + -1.4677 = 0. This puts the 6x6x4 block at (-18,
        // -7, 0) in parent space, with two 16-long bars and 2x1x2 rungs every 3 units between them
        // hanging below it.
        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(8, 9).m_171488_(-3.2844F, -2.6826F, -1.4677F, 6.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 12).m_171488_(-2.2844F, -1.6826F, -2.4677F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 12).m_171488_(-2.2844F, -1.6826F, 2.5323F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(13, 11).m_171488_(-2.2844F, 2.3174F, -0.4677F, 1.0F, 16.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 11).m_171488_(-1.2844F, 5.3174F, -0.4677F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 11).m_171488_(-1.2844F, 8.3174F, -0.4677F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 11).m_171488_(-1.2844F, 11.3174F, -0.4677F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 11).m_171488_(-1.2844F, 14.3174F, -0.4677F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(13, 11).m_171488_(0.7156F, 2.3174F, -0.4677F, 1.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-14.7156F, -4.3174F, 1.4677F));

        // The pivot (-0.2844, 3.3174, 0.5323) added to the part offset gives (-15, -1, 2) in
        // parent space, a whole-number point like the block's corner.
        right_arm.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(12, 11).m_171488_(3.0179F, 8.2394F, -26.4026F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 11).m_171488_(0.0F, 8.007F, -26.4664F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 11).m_171488_(0.0F, 15.007F, -31.4664F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 7).m_171488_(4.0F, 15.007F, -31.4664F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 11).m_171488_(0.0F, 13.007F, -31.4664F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 7).m_171488_(4.0F, 13.007F, -31.4664F, 2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 11).m_171488_(0.0F, 11.007F, -31.4664F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 7).m_171488_(4.0F, 11.007F, -31.4664F, 2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 11).m_171488_(0.0F, 9.007F, -31.4664F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 7).m_171488_(4.0F, 09.007F, -31.4664F, 2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(2, 2).m_171488_(-1.0F, 09.007F, -29.4664F, 2.0F, 8.0F, 11.0F, new CubeDeformation(0.0F))
                .m_171514_(4, 4).m_171488_(-3.0F, 10.007F, -28.4664F, 1.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 12).m_171488_(-1.0F, 12.007F, -15.4664F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 12).m_171488_(-1.0F, 12.007F, -12.4664F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 12).m_171488_(-1.0F, 12.007F, -9.4664F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(1.0F, 12.007F, -19.4664F, 2.0F, 2.0F, 13.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-3.0F, 12.007F, -19.4664F, 2.0F, 2.0F, 13.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 11).m_171488_(-2.0F, 12.007F, -6.4664F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2844F, 3.3174F, 0.5323F,
                0.3491F, 0.0F, 0.0F));

        // Uses the same pivot as cube_r5 but passes 0.3927 instead of 0.3491 in the same slot, so
        // this one cube is set apart from the rest of cube_r5's group.
        right_arm.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(7, 6).m_171488_(-2.0F, 11.007F, -27.4664F, 1.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2844F, 3.3174F, 0.5323F,
                0.3927F, 0.0F, 0.0F));
        // The mesh is wrapped with the sizes 64 and 64.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Takes the player's model as its first argument, and the caller must pass the model whose
     * f_102811_ part the arm should follow.
     */
    public void setupAnim(PlayerModel<AbstractClientPlayer> pModel, AbstractClientPlayer pEntity,
                          float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {

        // These three values are copied in both branches below, so the arm stays anchored to the
        // player model's part even when the other values are fixed.
        this.right_arm.f_104200_ = pModel.f_102811_.f_104200_;
        this.right_arm.f_104201_ = pModel.f_102811_.f_104201_;
        this.right_arm.f_104202_ = pModel.f_102811_.f_104202_;
        // When either condition on the entity holds, the arm takes all of its pose from the player
        // model's part; otherwise only the three copied values follow it.
        if (pEntity.f_20911_ || pEntity.m_20142_()) {
            this.right_arm.m_104315_(pModel.f_102811_);
        } else {
            // Fixed values used outside that case: whatever the player model's part holds, the arm
            // gets -0.3, 0.3 and 0.6 here.
            this.right_arm.f_104203_ = -0.3F;
            this.right_arm.f_104204_ = 0.3F;
            this.right_arm.f_104205_ = 0.6F;
        }
    }

    /**
     * Draws body first and right_arm second with the same buffer, light, overlay and colour
     * arguments, so both parts share one colour and alpha per call.
     */
    public void m_7695_(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        this.body.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
        // Shifts by -0.6 on the first two axes only for the arm, leaving the body drawn without
        // this offset.
        pPoseStack.m_85837_(-0.6, -0.6, 0.0);
        this.right_arm.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
        // Passes the negated arguments of the earlier shift, so pPoseStack goes back to the caller
        // as it came in and later drawing on it is not offset.
        pPoseStack.m_85837_(0.6, 0.6, 0.0);
    }
}
