/*
 * Effect that does nothing while active and calls m_6074_ on its bearer from the removal handler,
 * after the base handler has run.
 */
package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.effect.BaseEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class WaitTimeKillEntityEffect extends BaseEffect {

    public WaitTimeKillEntityEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color,isInstant);
    }

    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6386_(pLivingEntity, pAttributeMap, pAmplifier);

        // Runs after super, so the base class's removal steps finish first.
        pLivingEntity.m_6074_();

    }

    @Override
    public boolean m_19486_() {
        return false;
    }


}
