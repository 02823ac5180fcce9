package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.effect.BaseEffect;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BleedEffect extends BaseEffect {
    private float attackValue = 1;

    private DamageSource damageSource;

    public void setData(DamageSource damageSource){
        this.damageSource = damageSource;
    }

    public BleedEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color,isInstant);
    }

    private int tick = 0; // 执行间隔的计数器（以游戏刻为单位）


    @Override
    protected boolean canApplyEffect(int remainingTicks, int level) {
        tick++;
        if (tick > 40) {
            tick = 0; // 重置计数器
            return true;
        }
        return false;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity == null) return;

        if(damageSource==null){
            damageSource =   pLivingEntity.m_9236_().m_269111_().m_269325_();
            attackValue = 1;
        }

        pLivingEntity.m_6469_(damageSource,attackValue);
    }

    @Override
    public boolean m_19486_() {
        return false;
    }
}
