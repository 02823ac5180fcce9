/*
 * Draws a SoilFlowWallBlockEntity as the block state it carries by fetching that state's baked
 * model from the context's block render dispatcher and tessellating it once for each render type
 * the model reports. Nothing is drawn when the carried state is null, when its render shape is not
 * MODEL, or when the entity rests almost still inside a non-air block. In those cases the parent
 * render is skipped as well.
 */
package com.quavetec.hyrz.client.render.render;

import com.quavetec.hyrz.entity.entities.block.SoilFlowWallBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class SoilFlowWallBlockRender extends EntityRenderer<SoilFlowWallBlockEntity> {

    private final BlockRenderDispatcher dispatcher;


    public SoilFlowWallBlockRender(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5f;
        this.dispatcher = context.m_234597_();
    }

    @Override
    public ResourceLocation m_5478_(SoilFlowWallBlockEntity soilFlowWallBlockEntity) {
        //不需要纹理
        return null;
    }

    @Override
    public void m_7392_(SoilFlowWallBlockEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        BlockState blockState = entity.getBlockState();
        BlockState posState = entity.m_9236_().m_8055_(entity.m_20183_());
        // Skip rendering while resting inside a non-air block
        if (!posState.m_60795_() && entity.m_20184_().m_82556_() < 0.001F) {

        } else if (blockState == null) {
        } else if (blockState.m_60799_() == RenderShape.MODEL) {
            Level lvl = entity.m_9236_();
            // This push is matched by the pop after the loop, so the -0.5 shift does not leak into
            // the parent render or other entities.
            poseStack.m_85836_();
            BlockPos blockPos = BlockPos.m_274561_(entity.m_20185_(), entity.m_20191_().f_82292_, entity.m_20189_());
            // Shifting by half a block on x and z centres the model's corner-anchored unit cube on
            // the entity's position.
            poseStack.m_85837_(-0.5D, 0.0D, -0.5D);
            BakedModel bakedModel = this.dispatcher.m_110910_(blockState);

            // The render-type query and each tessellation both take a seed from the block state
            // and the entity's start position, so the chosen model variant stays the same while
            // the entity moves.
            for (RenderType renderType : bakedModel.getRenderTypes(blockState, RandomSource.m_216335_(blockState.m_60726_(entity.getStartPos())), ModelData.EMPTY)) {
                this.dispatcher.m_110937_().tesselateBlock(lvl, bakedModel, blockState, blockPos, poseStack, bufferSource.m_6299_(renderType), false, RandomSource.m_216327_(), blockState.m_60726_(entity.getStartPos()), OverlayTexture.f_118083_, ModelData.EMPTY, renderType);
            }
            poseStack.m_85849_();
            // The parent render runs only in this branch, after the pose has been restored.
            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        }
    }


}
