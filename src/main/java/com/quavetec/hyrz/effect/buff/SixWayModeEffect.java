/*
 * Effect that, every time it is polled, calls m_5634_(1) while m_21223_ is below m_21233_. When
 * m_5776_ is true it also emits one or two SIXWAY_PARTICLE particles on every twentieth tick,
 * unless a random roll skips them. Adding the effect raises the f_22281_ base value by 50 per
 * level and calls m_7911_(100f). It also turns flight on through GetPlayerDataHelper for players
 * for whom neither m_7500_ nor m_5833_ holds. Removal reverses each of these with the same amount,
 * so both handlers must see the same amplifier for the base value to end where it began.
 */
package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.effect.BaseEffect;
import com.quavetec.hyrz.helper.playerdata.GetPlayerDataHelper;
import com.quavetec.hyrz.particle.ModParticle;

import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class SixWayModeEffect extends BaseEffect {

    public SixWayModeEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color, isInstant);
    }

    @Override
    protected boolean canApplyEffect(int remainingTicks, int level) {
        // Returning true every time means m_6742_ runs as often as canApplyEffect is asked.
        return true;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity == null) return;

        if (pLivingEntity.m_21223_() < pLivingEntity.m_21233_()) {
            pLivingEntity.m_5634_(1);
        }
        if (pLivingEntity.m_9236_().m_5776_()) {
            // f_19797_ % 20 limits bursts to one tick in twenty of that entity's own counter.
            if (pLivingEntity.f_19797_ % 20 == 0) {
                RandomSource randomSource = pLivingEntity.m_217043_();
                // Four separate draws are taken; if any one lands on 2, 4, 6 or 8, this tick's
                // burst is skipped.
                if (randomSource.m_216339_(1, 10) == 2 || randomSource.m_216339_(1, 10) == 4 || randomSource.m_216339_(1, 10) == 6 || randomSource.m_216339_(1, 10) == 8) {
                    return;
                }

                // m_188503_(2) adds 0 or 1, giving one or two particles.
                int count = 1 + randomSource.m_188503_(2);
                for (int i = 0; i < count; i++) {
                    // Offsets are a random fraction divided by 5 for x and z, or by 3 for y, with
                    // a random sign. x and z are also shifted by minus half of m_20154_'s x and z
                    // parts.
                    double x = pLivingEntity.m_20185_() + (randomSource.m_188501_() / 5f * (randomSource.m_188499_() ? 1 : -1)) - 0.5 * pLivingEntity.m_20154_().f_82479_;
                    double y = pLivingEntity.m_20188_() + (randomSource.m_188501_() / 3f * (randomSource.m_188499_() ? 1 : -1));
                    double z = pLivingEntity.m_20189_() + (randomSource.m_188501_() / 5f * (randomSource.m_188499_() ? 1 : -1)) - 0.5 * pLivingEntity.m_20154_().f_82481_;
                    pLivingEntity.m_9236_().m_7106_(ModParticle.SIXWAY_PARTICLE.get(), x, y,
                           z,
                            0, 0, 0);
                }
            }
        }
    }

    @Override
    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6385_(pLivingEntity, pAttributeMap, pAmplifier);
        pAmplifier++;
        // Level 0 adds 50 and level 2 adds 150 to the base value.
        pAmplifier = pAmplifier * 50;
        // The base value is edited directly rather than through a modifier, so the subtraction in
        // m_6386_ is the only thing that restores it.
        if (pAttributeMap.m_22146_(Attributes.f_22281_) != null)
            pAttributeMap.m_22146_(Attributes.f_22281_).m_22100_(pAttributeMap.m_22146_(Attributes.f_22281_).m_22115_() + pAmplifier);

        pLivingEntity.m_7911_(100f);
        if(pLivingEntity instanceof Player player){
            // Players for whom m_7500_ or m_5833_ holds keep their flight state untouched.
            if(player.m_7500_()||player.m_5833_()){

            }else {
                GetPlayerDataHelper.setFly(true,player);
            }
        }



    }

    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6386_(pLivingEntity, pAttributeMap, pAmplifier);
        pAmplifier++;
        pAmplifier = pAmplifier * 50;

        if (pAttributeMap.m_22146_(Attributes.f_22281_) != null)
            pAttributeMap.m_22146_(Attributes.f_22281_).m_22100_(pAttributeMap.m_22146_(Attributes.f_22281_).m_22115_() - pAmplifier);

        // Sets 0 rather than the value held before the effect was added.
        pLivingEntity.m_7911_(0f);
        if(pLivingEntity instanceof Player player){
            if(player.m_7500_()||player.m_5833_()){

            }else {
                GetPlayerDataHelper.setFly(false,player);
            }
        }

    }

    @Override
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        // Scales each modifier amount by the one-based level, e.g. amount 2 at amplifier 1 gives
        // 4.
        return modifier.m_22218_() * (amplifier + 1);
    }

    @Override
    public boolean m_19486_() {
        return true;
    }
}
