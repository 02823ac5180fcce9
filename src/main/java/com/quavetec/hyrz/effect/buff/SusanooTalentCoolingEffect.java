/*
 * Defines a status effect that differs from its base only by returning false from m_19486_;
 * category, colour and the instant flag go to the base constructor.
 */
package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.effect.BaseEffect;

import net.minecraft.world.effect.MobEffectCategory;

public class SusanooTalentCoolingEffect extends BaseEffect {

    public SusanooTalentCoolingEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color,isInstant);


    }

    @Override
    public boolean m_19486_() {
        return false;
    }


}
