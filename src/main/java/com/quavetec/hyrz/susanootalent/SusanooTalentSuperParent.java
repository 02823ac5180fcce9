/*
 * Base for timed talents, with empty client and server hooks for the start, each update and the
 * end, which subclasses override. The constructors turn seconds into ticks at 20 per second. For
 * example, (10, 30) gives loopTick 200 and coolingTick 600.
 */
package com.quavetec.hyrz.susanootalent;

import net.minecraft.world.entity.LivingEntity;

public class SusanooTalentSuperParent{
    public boolean isLoop;
    /**
     * These 120-tick defaults never last, since both constructors assign both fields.
     */
    public int coolingTick = 120;
    public int loopTick = 120;

    public void clientInit(LivingEntity entityInitiative){
    }

    public void serverInit(LivingEntity entityInitiative){
    }

    public void clientUpdate(LivingEntity entityInitiative){
    }

    public void serverUpdate(LivingEntity entityInitiative){
    }

    public void clientOver(LivingEntity entityInitiative){
    }

    public void serverOver(LivingEntity entityInitiative){
    }


    // 非循环天赋，秒转换为tick
    public SusanooTalentSuperParent(int coolingSecond){
        this.isLoop = false;
        coolingSecond = coolingSecond * 20;
        // A non-loop talent gets a fixed loopTick of 20, one second.
        this.loopTick = 20;
        this.coolingTick = coolingSecond;
    }

    // 循环天赋，秒转换为tick
    public SusanooTalentSuperParent(int loopSecond, int coolingSecond){
        this.isLoop = true;
        loopSecond = loopSecond * 20;
        coolingSecond = coolingSecond * 20;
        this.loopTick = loopSecond;
        this.coolingTick = coolingSecond;
    }

}
