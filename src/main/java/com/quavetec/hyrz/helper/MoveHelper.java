package com.quavetec.hyrz.helper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public class MoveHelper {
    public record FindWater(boolean steadyCheck, boolean pushUpFast, boolean pushUpNormal) {
    }

    public static void updatePlayerMovement(LivingEntity player) {
        //上浮速度，LivingEntity的Y轴运行速度：
        double resultingYSpeed = 0.0D;
        FindWater checks = checkSteadyNormalFastPush(player);
        Vec3 vec = player.getDeltaMovement();
        //移动速度
        resultingYSpeed = vec.y();
        if (checks.pushUpFast) {
            resultingYSpeed += 0.2D;
            if (resultingYSpeed > 0.6D) {
                resultingYSpeed = 0.6D;
            }
        } else if (checks.pushUpNormal) {
            resultingYSpeed += 0.1D;
            if (resultingYSpeed > 0.2D) {
                resultingYSpeed = 0.2D;
            }
        } else if (checks.steadyCheck && resultingYSpeed < 0.0D) {
            //玩家脚下有水，但是玩家没有下沉
            resultingYSpeed = 0.0D;
            player.resetFallDistance();
            player.setJumping(true);
            float f = (float)Math.min(0.1D, player.getDeltaMovement().lengthSqr());
        }
        player.setDeltaMovement(vec.x(), resultingYSpeed, vec.z());
    }


    private static FindWater checkSteadyNormalFastPush(LivingEntity player) {
        //水面平稳走动检测
        //半个方块离地面的时候检测水域
        int blockX = (int) Math.floor(player.getX());
        int blockZ = (int) Math.floor(player.getZ());
        int blockY = (int) Math.round(player.getY() - 0.56F);
        //获取水上行走的可能性
        boolean steadyCheck = thinkWaterCanWalk(player.level(),new BlockPos(blockX,blockY,blockZ));
        //快速冲浪（跳跃上浮）
        int block2 = (int) Math.round(player.getY());
        int beforeBlock2 = (int) Math.round(player.yOld);
        boolean pushUpFast = thinkWaterCanWalk(player.level(),new BlockPos(blockX,block2,blockZ));
        if(player.level().isClientSide() && player.yOld > player.getY()){
            boolean beforeYCheck = thinkWaterCanWalk(player.level(),new BlockPos(blockX,beforeBlock2,blockZ));
            if(!beforeYCheck && steadyCheck && player.yOld-player.getY()<0.9F){
                //这有时会实现自动跳跃
                Vec3 vec = player.getDeltaMovement();
                player.setDeltaMovement(vec.x(), 0.0D, vec.z());
                player.setPos(player.getX(), (float)block2+0.05F, player.getZ());
            }else{
                steadyCheck = false;
            }
        }
        //快速冲浪的时候取消稳定行走的可能性
        //自动登陆
        int block3 = (int) Math.round(player.getY() - 0.47F);
        boolean pushUpNormal = thinkWaterCanWalk(player.level(),new BlockPos(blockX,block3,blockZ));

        return new FindWater(steadyCheck, pushUpFast, pushUpNormal);
    }

    public static boolean thinkWaterCanWalk(Level level,BlockPos blockPos){
        BlockState blockState = level.getBlockState(blockPos);
        FluidState fluidState = level.getFluidState(blockPos);
        return (fluidState.is(Fluids.WATER) || fluidState.is(Fluids.FLOWING_WATER)) && !blockState.blocksMotion();
    }
}
