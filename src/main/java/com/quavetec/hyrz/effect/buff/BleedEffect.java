/*
 * Harmful effect that damages its bearer on a cadence set by canApplyEffect. The damage is
 * attributed to a DamageSource stored per entity through setData, or to a source taken from the
 * bearer's level when none is stored.
 */
package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.effect.BaseEffect;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BleedEffect extends BaseEffect {
    private float attackValue = 1;

    /**
     * Weak keys let an entry drop once the entity is no longer referenced elsewhere; the
     * synchronized wrapper serialises puts and gets.
     */
    private final Map<LivingEntity, DamageSource> damageSources = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Sets which source this entity's bleed damage is attributed to; a later call for the same
     * entity replaces the earlier source.
     */
    public void setData(LivingEntity livingEntity, DamageSource damageSource){
        damageSources.put(livingEntity, damageSource);
    }

    public BleedEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color,isInstant);
    }

    /**
     * Example: with 200 ticks remaining, 200 % 41 = 36, so nothing happens; hits come when 164,
     * 123, 82 and 41 ticks remain.
     */
    @Override
    protected boolean canApplyEffect(int remainingTicks, int level) {
        return remainingTicks % 41 == 0; // 每41刻执行一次，按各实体自身效果的剩余时长计
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity == null) return;

        // The lookup is keyed on the entity object. A missing entry falls back to the level's
        // source and sets attackValue to 1; attackValue lives on the effect instance, not per
        // entity.
        DamageSource damageSource = damageSources.get(pLivingEntity);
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
