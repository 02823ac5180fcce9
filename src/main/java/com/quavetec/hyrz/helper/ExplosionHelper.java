package com.quavetec.hyrz.helper;

import com.quavetec.hyrz.Config;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Wraps explosion calls on a Level so that one config flag, Config.ExplosionDestroysType, decides
 * whether a blast may break blocks; when it is off, both methods use NONE.
 */
public class ExplosionHelper {

    //判断是否破坏范围
    public static void ExplosionFun(Level world, @Nullable Entity entity, double x, double y, double z, float level){
        if(Config.ExplosionDestroysType){
            world.m_255391_(entity, x, y, z, level, Level.ExplosionInteraction.BLOCK);
        }else{
            world.m_255391_(entity, x, y, z, level, Level.ExplosionInteraction.NONE);
        }
    }


    /**
     * Unlike ExplosionFun, the destructive case here uses MOB interaction, which in vanilla makes
     * block breaking depend on the mobGriefing game rule.
     */
    public static void  EntityExplosionFun(Level world, @Nullable Entity entity, double x, double y, double z, float level){
        if(Config.ExplosionDestroysType){
            world.m_255391_(entity, x, y, z, level, Level.ExplosionInteraction.MOB);
        }else{
            world.m_255391_(entity, x, y, z, level, Level.ExplosionInteraction.NONE);
        }
    }
}
