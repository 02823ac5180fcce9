/*
 * Harmful effect that acts on each cadence hit from canApplyEffect. It takes 1 health from a
 * bearer above 1 health, and adds blindness and slowness for 600 ticks if they are absent. Players
 * also get mining fatigue. A Mob whose target is a Player is retargeted to a random living entity
 * found nearby by getTarget. The amplifier is raised by one before use, so it sets both the
 * strength of the added effects and the search range.
 */
package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.effect.BaseEffect;
import com.quavetec.hyrz.helper.SelectHelper;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MonthlyReadingEffect extends BaseEffect {


    public MonthlyReadingEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color,isInstant);
    }

    @Override
    public boolean m_19486_() {
        return false;
    }



    @Override
    protected boolean canApplyEffect(int remainingTicks, int level) {
        // Same cadence as bleeding: with 100 ticks left nothing fires; it fires at 82 and 41.
        return remainingTicks % 41 == 0; // 每41刻执行一次，按各实体自身效果的剩余时长计
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        DamageSource damageSource =   pLivingEntity.m_9236_().m_269111_().m_269264_();
        // The check means a bearer at 1 health or less takes no damage from this step.
        if(pLivingEntity.m_21223_()>1) {
            pLivingEntity.m_6469_(damageSource, 1.0F);
        }

        // From here on the amplifier is one above the effect's own: effect amplifier 0 applies the
        // added effects at amplifier 1 and searches 10 blocks.
        pAmplifier++;
        // Each effect is added only when absent, so an instance the entity already has keeps its
        // own duration and strength.
        if(!pLivingEntity.m_21023_(MobEffects.f_19610_)){
            MobEffectInstance BLINDNESS = new MobEffectInstance(MobEffects.f_19610_,600,pAmplifier,false,false);
            pLivingEntity.m_7292_(BLINDNESS);
        }
        if(!pLivingEntity.m_21023_(MobEffects.f_19597_)){
            MobEffectInstance SLOWNESS = new MobEffectInstance(MobEffects.f_19597_,600,pAmplifier,false,false);
            pLivingEntity.m_7292_(SLOWNESS);
        }

        if(pLivingEntity instanceof Player){
            if(!pLivingEntity.m_21023_(MobEffects.f_19599_)){
                MobEffectInstance MINING_FATIGUE = new MobEffectInstance(MobEffects.f_19599_,600,pAmplifier,false,false);
                pLivingEntity.m_7292_(MINING_FATIGUE);
            }
        }

        // 攻击玩家的生物随机换一个附近的目标
        if(pLivingEntity instanceof Mob mob&&(mob.m_5448_()!=null&&mob.m_5448_()instanceof Player)){
            // Range is pAmplifier*10 after the increment, e.g. effect amplifier 2 gives 30. A null
            // from getTarget is passed straight to m_6710_.
            mob.m_6710_(getTarget(mob.m_9236_(),mob.m_20185_(),mob.m_20186_(),mob.m_20189_(),pAmplifier*10));
        }



    }
    /**
     * Picks a random entry from what SelectHelper returns around the point. A null list, an empty
     * list or a single entry gives null, so a target is only chosen when two or more entities are
     * found.
     */
    private LivingEntity getTarget(Level level,double x,double y ,double z,double range){
        List<LivingEntity> list = SelectHelper.getEntitiesAround(level,x,y,z,range);
        if(list!=null&&list.size()>1){
            int index =  level.f_46441_.m_216339_(0, list.size() );
            return list.get(index) ;

        }
        return null;
    }
}
