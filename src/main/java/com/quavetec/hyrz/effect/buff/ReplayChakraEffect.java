/*
 * Effect that, for players only, calls NinjaPowerManager.useChakra with twice its one-based level
 * each time canApplyEffect allows. It returns early when the level's f_46443_ flag is set, and
 * does nothing for other living entities.
 */
package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.effect.BaseEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ReplayChakraEffect extends BaseEffect {
    public ReplayChakraEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color,isInstant);
    }

    /**
     * Example: with 300 ticks remaining, it fires when 202 and 101 ticks remain.
     */
    @Override
    protected boolean canApplyEffect(int remainingTicks, int level) {
        return remainingTicks % 101 == 0; // 每101刻执行一次，按各实体自身效果的剩余时长计
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity == null) return;
        if(pLivingEntity.m_9236_().f_46443_) {
            return;
        }
        if(pLivingEntity instanceof Player) {
            Player player  =  (Player) pLivingEntity;
            // Amplifier 0 passes 2 to useChakra and amplifier 1 passes 4.
            pAmplifier++;
            NinjaPowerManager.useChakra(player,pAmplifier*2);

        }
    }

    @Override
    public boolean m_19486_() {
        return true;
    }
}
