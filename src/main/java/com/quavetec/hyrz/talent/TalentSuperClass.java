/*
 * Base with empty hooks for first getting a target list, upgrading with an eye level, and
 * restarting, which subclasses override.
 */
package com.quavetec.hyrz.talent;

import net.minecraft.server.level.ServerPlayer;

public class TalentSuperClass {
    // 入职
    public void firstGetTarget(String targetList, ServerPlayer player){

    }

    // 升级
    public void upgradeDo(int eyeLevel,ServerPlayer player){

    }

    // 重生
    public void restartTarget(String targetList, ServerPlayer player){

    }

}
