// Stand-in for net.minecraft.client.renderer.entity.ArrowRenderer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.joml.Quaternionf;

public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    // render: the arrow turned along its flight, drawn as two crossed textured planes and a square back
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer,
                        int packedLight) {
        // Unlike vanilla ArrowRenderer, this stub adds no shake wobble after a hit, draws the back
        // once rather than on both sides, and draws the shaft as two planes where vanilla uses
        // four quads turned 90 degrees apart.
        poseStack.m_85836_();
        float yaw = entity.f_19859_ + (entity.m_146908_() - entity.f_19859_) * partialTick;
        float pitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * partialTick;
        poseStack.m_252781_(new Quaternionf().rotationY((float) Math.toRadians(yaw - 90.0F)));
        poseStack.m_252781_(new Quaternionf().rotationZ((float) Math.toRadians(pitch)));
        poseStack.m_85841_(0.05625F, 0.05625F, 0.05625F);
        poseStack.m_252880_(-4.0F, 0.0F, 0.0F);
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(m_5478_(entity)));
        PoseStack.Pose pose = poseStack.m_85850_();
        // the back: a 5x5 square across the shaft
        quad(vertexConsumer, pose, new float[][] {{-7, -2, -2}, {-7, -2, 2}, {-7, 2, 2}, {-7, 2, -2}},
                0.0F, 0.15625F, 0.15625F, 0.3125F, packedLight, -1, 0, 0);
        // the shaft: two planes along the arrow, crossed at right angles
        for (int plane = 0; plane < 2; plane++) {
            poseStack.m_85836_();
            poseStack.m_252781_(new Quaternionf().rotationX((float) Math.toRadians(45.0F + plane * 90.0F)));
            quad(vertexConsumer, poseStack.m_85850_(), new float[][] {{-8, -2, 0}, {8, -2, 0}, {8, 2, 0}, {-8, 2, 0}},
                    0.0F, 0.0F, 0.5F, 0.15625F, packedLight, 0, 0, 1);
            poseStack.m_85849_();
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    private static void quad(VertexConsumer consumer, PoseStack.Pose pose, float[][] corners, float u0, float v0,
                             float u1, float v1, int packedLight, float nx, float ny, float nz) {
        float[][] uv = {{u0, v0}, {u1, v0}, {u1, v1}, {u0, v1}};
        for (int i = 0; i < 4; i++) {
            consumer.vertex(pose, corners[i][0], corners[i][1], corners[i][2], 1.0F, 1.0F, 1.0F, 1.0F, uv[i][0], uv[i][1],
                    OverlayTexture.f_118083_, packedLight, nx, ny, nz);
        }
    }
}
