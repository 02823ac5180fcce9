// Stand-in for net.minecraft.client.renderer.block.ModelBlockRenderer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class ModelBlockRenderer {
    // the six faces of the unit cube: four corners each, and the face normal
    private static final float[][][] FACES = {
            {{0, 0, 1}, {0, 0, 0}, {1, 0, 0}, {1, 0, 1}, {0, -1, 0}},
            {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}, {0, 1, 0}},
            {{1, 1, 0}, {1, 0, 0}, {0, 0, 0}, {0, 1, 0}, {0, 0, -1}},
            {{0, 1, 1}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 0, 1}},
            {{0, 1, 0}, {0, 0, 0}, {0, 0, 1}, {0, 1, 1}, {-1, 0, 0}},
            {{1, 1, 1}, {1, 0, 1}, {1, 0, 0}, {1, 1, 0}, {1, 0, 0}}};
    private static final float[][] UV = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};

    // Forge: tesselateBlock(level, model, state, pos, poseStack, buffer, checkSides, random, seed, overlay, data, renderType):
    // the block's cube at the pose, one quad a face
    public void tesselateBlock(Level level, BakedModel model, BlockState state, BlockPos pos, PoseStack poseStack,
                               VertexConsumer buffer, boolean checkSides, RandomSource random, long seed,
                               int packedOverlay, ModelData modelData, RenderType renderType) {
        PoseStack.Pose pose = poseStack.m_85850_();
        int light = LightTexture.f_109883_;
        for (float[][] face : FACES) {
            float[] normal = face[4];
            for (int i = 0; i < 4; i++) {
                buffer.vertex(pose, face[i][0], face[i][1], face[i][2], 1.0F, 1.0F, 1.0F, 1.0F, UV[i][0], UV[i][1],
                        packedOverlay, light, normal[0], normal[1], normal[2]);
            }
        }
        System.out.println("[render] block " + state + " at " + pos + " " + renderType);
    }
}
