/*
 * Defines a mob effect whose m_6742_ keeps other effects on its bearer and turns aside mobs that
 * are targeting a player, but only while the world's f_46443_ flag is false and the bearer still
 * holds this effect. From level 1, f_19610_ is added; from level 4, f_19613_ is added too. Players
 * also get f_19604_. A Monster or other Mob targeting a player is given a new target picked at
 * random by getTarget from SelectHelper.getEntitiesAround.
 */
package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.effect.BaseEffect;
import com.quavetec.hyrz.helper.SelectHelper;

import java.util.List;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class XieLunYanHallucinationEffect
    extends BaseEffect
{

    public XieLunYanHallucinationEffect(MobEffectCategory type, int color, boolean isInstant)
    {
        super(type, color, isInstant);
    }

    public boolean m_19486_()
    {
        return false;
    }

    @Override
    protected boolean canApplyEffect(int remainingTicks, int level)
    {
        // Returns true whatever remainingTicks and level are.
        return true;
    }

    /**
     * 施加失明(4级起再加虚弱); 玩家额外反胃, 以玩家为目标的生物改为随机攻击周围的实体.
     */
    @Override
    public void m_6742_(LivingEntity entity, int amplifier)
    {
        if (entity.m_9236_().f_46443_) { return; }
        MobEffectInstance effect = entity.m_21124_(this);
        // Stops when m_21124_(this) returns null, that is, when the entity no longer holds an
        // instance of this effect.
        if (effect == null) { return; }
        // level is one above amplifier: amplifier 0 gives level 1, and amplifier 3 gives level 4,
        // the first level that also adds f_19613_. level is also used as the amplifier of every
        // added effect.
        int level = amplifier + 1;
        // Each effect is added only when absent, so a running 600-tick instance is not refreshed
        // on every call. The two false arguments are MobEffectInstance's ambient and visible
        // flags.
        if (!entity.m_21023_(MobEffects.f_19610_))
        {
            MobEffectInstance blindnessInstance = new MobEffectInstance(MobEffects.f_19610_, 600, level, false, false);
            entity.m_7292_(blindnessInstance);
        }
        if (level >= 4 && !entity.m_21023_(MobEffects.f_19613_))
        {
            MobEffectInstance weaknessInstance = new MobEffectInstance(MobEffects.f_19613_, 600, level, false, false);
            entity.m_7292_(weaknessInstance);
        }
        if (entity instanceof Player)
        {
            if (!entity.m_21023_(MobEffects.f_19604_))
            {
                MobEffectInstance nauseaInstance =
                    new MobEffectInstance(MobEffects.f_19604_, 600, level, false, false);
                entity.m_7292_(nauseaInstance);
            }
        }
        else if (entity instanceof Monster monster)
        {
            if (monster.m_5448_() != null && monster.m_5448_() instanceof Player)
            {
                // The search range is level * 10; for example, level 2 searches 20. getTarget can
                // return null, and that null is passed to m_6710_ as it is.
                monster.m_6710_(getTarget(monster.m_9236_(), monster.m_20185_(), monster.m_20186_(),
                    monster.m_20189_(), level * 10));
            }
        }
        else if (entity instanceof Mob mob)
        {
            if (mob.m_5448_() != null && mob.m_5448_() instanceof Player)
            {
                mob.m_6710_(getTarget(mob.m_9236_(), mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), level * 10));
            }
        }
    }

    /**
     * 获取攻击对象.
     */
    private LivingEntity getTarget(Level world, double x, double y, double z, double range)
    {
        List<LivingEntity> list = SelectHelper.getEntitiesAround(world, x, y, z, range);
        // Needs at least two entities; with a null list, none or one, the method returns null.
        // With three entities, the index comes from the world's f_46441_ via m_216339_(0, 3).
        if (list != null && list.size() > 1)
        {
            int index = world.f_46441_.m_216339_(0, list.size());
            return list.get(index);
        }
        return null;
    }
}
