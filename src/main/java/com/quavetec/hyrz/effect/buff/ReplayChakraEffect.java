package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.capacity.NinjaPoswerManager;
import com.quavetec.hyrz.effect.BaseEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ReplayChakraEffect extends BaseEffect {
    public ReplayChakraEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color,isInstant);
    }

    private int tick = 0; // 执行间隔的计数器（以游戏刻为单位）


    @Override
    protected boolean canApplyEffect(int remainingTicks, int level) {
        tick++;
        if (tick > 100) {
            tick = 0; // 重置计数器
            return true;
        }
        return false;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity == null) return;
        if(pLivingEntity.m_9236_().f_46443_) {
            return;
        }
        if(pLivingEntity instanceof Player) {
            Player player  =  (Player) pLivingEntity;
            pAmplifier++;
            NinjaPoswerManager.useChakra(player,pAmplifier*2);

        }
    }

    @Override
    public boolean m_19486_() {
        return true;
    }
}
