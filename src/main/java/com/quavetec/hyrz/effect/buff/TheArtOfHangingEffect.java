/*
 * Harmful effect that passes a zero vector to m_20334_ on its bearer whenever canApplyEffect
 * allows, which is every time it is asked.
 */
package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.effect.BaseEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class TheArtOfHangingEffect extends BaseEffect {
    public TheArtOfHangingEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color,isInstant);
    }

    @Override
    public boolean m_19486_() {
        return false;
    }


    @Override
    protected boolean canApplyEffect(int remainingTicks, int level) {
        return true;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        pLivingEntity.m_20334_(0.0,0.0,0.0);
    }
    /**
     * Returns true when the squared length of m_20184_ exceeds 0.01, a length above 0.1. Comparing
     * squares avoids taking a square root.
     */
    public boolean isWalking(LivingEntity pLivingEntity){
        double speedSqr = pLivingEntity.m_20184_().m_82556_();
        if(speedSqr>0.01f){
            return true;
        }
        return false;
    }
}
