package com.quavetec.hyrz.helper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

/**
 * Lets a living entity stand on water and rise through it by adjusting its vertical speed on each
 * call. checkSteadyNormalFastPush tests three heights near the feet with thinkWaterCanWalk, and
 * updatePlayerMovement turns the result into an upward push or a stop to sinking. It then writes
 * back the new Y speed and keeps X and Z.
 */
public class MoveHelper {
    public record FindWater(boolean steadyCheck, boolean pushUpFast, boolean pushUpNormal) {
    }

    public static void updatePlayerMovement(LivingEntity player) {
        //上浮速度，LivingEntity的Y轴运行速度：
        double resultingYSpeed = 0.0D;
        FindWater checks = checkSteadyNormalFastPush(player);
        Vec3 vec = player.m_20184_();
        //移动速度
        resultingYSpeed = vec.m_7098_();
        // Fast beats normal, which beats steady. Fast adds 0.2, capped at 0.6: -0.3 becomes -0.1
        // and 0.5 becomes 0.6. Normal adds 0.1, capped at 0.2.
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
            player.m_183634_();
            player.m_6862_(true);
        }
        player.m_20334_(vec.m_7096_(), resultingYSpeed, vec.m_7094_());
    }


    private static FindWater checkSteadyNormalFastPush(LivingEntity player) {
        //水面平稳走动检测
        //半个方块离地面的时候检测水域
        int blockX = (int) Math.floor(player.m_20185_());
        int blockZ = (int) Math.floor(player.m_20189_());
        // At y = 64.0, round(63.44) gives 63, the block under the feet; block2 is round(64.0) =
        // 64, and block3 is round(63.53) = 64.
        int blockY = (int) Math.round(player.m_20186_() - 0.56F);
        //获取水上行走的可能性
        boolean steadyCheck = thinkWaterCanWalk(player.m_9236_(),new BlockPos(blockX,blockY,blockZ));
        //快速冲浪（跳跃上浮）
        int block2 = (int) Math.round(player.m_20186_());
        int beforeBlock2 = (int) Math.round(player.f_19791_);
        boolean pushUpFast = thinkWaterCanWalk(player.m_9236_(),new BlockPos(blockX,block2,blockZ));
        // Runs only on the client when f_19791_ is above the current y. If there is walkable water
        // below but none at f_19791_'s rounded height, and the drop is under 0.9, vertical speed
        // is zeroed and the entity is placed 0.05 above block2; otherwise steadyCheck is cleared.
        if(player.m_9236_().m_5776_() && player.f_19791_ > player.m_20186_()){
            boolean beforeYCheck = thinkWaterCanWalk(player.m_9236_(),new BlockPos(blockX,beforeBlock2,blockZ));
            if(!beforeYCheck && steadyCheck && player.f_19791_-player.m_20186_()<0.9F){
                //这有时会实现自动跳跃
                Vec3 vec = player.m_20184_();
                player.m_20334_(vec.m_7096_(), 0.0D, vec.m_7094_());
                player.m_6034_(player.m_20185_(), block2+0.05F, player.m_20189_());
            }else{
                steadyCheck = false;
            }
        }
        //快速冲浪的时候取消稳定行走的可能性
        //自动登陆
        int block3 = (int) Math.round(player.m_20186_() - 0.47F);
        boolean pushUpNormal = thinkWaterCanWalk(player.m_9236_(),new BlockPos(blockX,block3,blockZ));

        return new FindWater(steadyCheck, pushUpFast, pushUpNormal);
    }

    public static boolean thinkWaterCanWalk(Level level,BlockPos blockPos){
        BlockState blockState = level.m_8055_(blockPos);
        FluidState fluidState = level.m_6425_(blockPos);
        // True only when the fluid matches either Fluids constant and the block state's m_280555_
        // check is false.
        return (fluidState.m_192917_(Fluids.f_76193_) || fluidState.m_192917_(Fluids.f_76192_)) && !blockState.m_280555_();
    }
}
