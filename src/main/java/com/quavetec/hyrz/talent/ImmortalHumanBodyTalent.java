/*
 * Adjusts a player by family membership: on first gain it raises max chakra if the family string
 * names QIANSHOU, XUANWO or both, and on restart it may apply two endless effects. The two flags
 * store what the first call found on this instance.
 */
package com.quavetec.hyrz.talent;

import com.quavetec.hyrz.Config;
import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.publicpool.FamilyPool;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class ImmortalHumanBodyTalent extends TalentSuperClass {
    public boolean hasXuanWo = false;
    public boolean hasQianShou = false;
    // 入职
    @Override
    public void firstGetTarget(String targetList, ServerPlayer player){
        // Membership is a substring test of each FamilyPool key against targetList.
        this.hasQianShou = targetList.contains(FamilyPool.getKey(FamilyPool.QIANSHOU));
        this.hasXuanWo = targetList.contains(FamilyPool.getKey(FamilyPool.XUANWO));

        int maxChakra = NinjaPowerManager.getMaxChakra(player);

        // With a max chakra of 1000, exactly one family gives 1300 and both give 1500; with
        // neither, the unchanged value is still written back.
        if(hasQianShou && !hasXuanWo || !hasQianShou && hasXuanWo){
            maxChakra += 300;
        }
        else if(hasQianShou && hasXuanWo){
            maxChakra += 500;
        }

        NinjaPowerManager.setMaxChakra(player,maxChakra);
    }

    // 重生
    @Override
    public void restartTarget(String targetList, ServerPlayer player){
        // Config.QXTalentGiveEffect gates the restart effects entirely.
        if (!Config.QXTalentGiveEffect){
            return;
        }

        // Duration is Integer.MAX_VALUE ticks at amplifier 0; both trailing flags are false.
        MobEffectInstance regeneration = new MobEffectInstance(MobEffects.f_19605_,Integer.MAX_VALUE,0,false,false);
        MobEffectInstance strength = new MobEffectInstance(MobEffects.f_19600_,Integer.MAX_VALUE,0,false,false);

        player.m_7292_(regeneration);
        player.m_7292_(strength);
    }
}
