// Stand-in for net.minecraft.client.model.PlayerModel: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

/**
 * Builds, reads and poses no ear or cloak part, unlike Minecraft's player model, so a mesh from
 * this createMesh has no cape and setupAnim moves only the five overlay parts with the limbs they
 * cover.
 */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    private final boolean slim;
    private final ModelPart leftSleeve;
    private final ModelPart rightSleeve;
    private final ModelPart leftPants;
    private final ModelPart rightPants;
    private final ModelPart jacket;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root, RenderType::m_110473_);
        this.slim = slim;
        this.leftSleeve = root.m_171324_("left_sleeve");
        this.rightSleeve = root.m_171324_("right_sleeve");
        this.leftPants = root.m_171324_("left_pants");
        this.rightPants = root.m_171324_("right_pants");
        this.jacket = root.m_171324_("jacket");
    }

    // createMesh(deformation, slim): the humanoid mesh on the 64x64 skin layout, with the outer layer parts
    public static MeshDefinition m_170825_(CubeDeformation deformation, boolean slim) {
        MeshDefinition mesh = HumanoidModel.m_170681_(deformation, 0.0F);
        PartDefinition root = mesh.m_171576_();
        float armWidth = slim ? 3.0F : 4.0F;
        float armY = slim ? 2.5F : 2.0F;
        CubeDeformation outer = deformation.m_171469_(0.25F);
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48)
                .m_171488_(-1.0F, -2.0F, -2.0F, armWidth, 12.0F, 4.0F, deformation), PartPose.m_171419_(5.0F, armY, 0.0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(4.0F - armWidth - 3.0F, -2.0F, -2.0F, armWidth, 12.0F, 4.0F, deformation), PartPose.m_171419_(-5.0F, armY, 0.0F));
        root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48)
                .m_171488_(-1.0F, -2.0F, -2.0F, armWidth, 12.0F, 4.0F, outer), PartPose.m_171419_(5.0F, armY, 0.0F));
        root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32)
                .m_171488_(4.0F - armWidth - 3.0F, -2.0F, -2.0F, armWidth, 12.0F, 4.0F, outer), PartPose.m_171419_(-5.0F, armY, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        root.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 48)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, outer), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        root.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 32)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, outer), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 32)
                .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, outer), PartPose.f_171404_);
        return mesh;
    }

    // bodyParts(): the humanoid parts and the outer layer
    @Override
    protected Iterable<ModelPart> m_5608_() {
        return List.of(f_102810_, f_102811_, f_102812_, f_102813_, f_102814_, f_102809_,
                leftPants, rightPants, leftSleeve, rightSleeve, jacket);
    }

    // setupAnim: the humanoid pose, with the outer layer following the limbs it covers
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        leftPants.m_104315_(f_102814_);
        rightPants.m_104315_(f_102813_);
        leftSleeve.m_104315_(f_102812_);
        rightSleeve.m_104315_(f_102811_);
        jacket.m_104315_(f_102810_);
    }

    // setAllVisible(boolean)
    @Override
    public void m_8009_(boolean visible) {
        super.m_8009_(visible);
        leftSleeve.f_104207_ = visible;
        rightSleeve.f_104207_ = visible;
        leftPants.f_104207_ = visible;
        rightPants.f_104207_ = visible;
        jacket.f_104207_ = visible;
    }
}
