/*
 * On server activation, plays a sound at the caster and binds nearby living entities by spawning a
 * rope entity on each, stopping after 15. SelectHelper supplies the candidates (range argument
 * 50.0) and drops any that needNotDo rejects, while the cooldown seconds go to
 * SusanooTalentSuperParent.
 */
package com.quavetec.hyrz.susanootalent;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooRopeEntity;
import com.quavetec.hyrz.helper.SelectHelper;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// 束缚 给周围生物施加束缚，最多15个
public class RopeTalent extends SusanooTalentSuperParent{
    public RopeTalent(int coolingSecond) {
        super(coolingSecond);
    }

    @Override
    public void serverInit(LivingEntity entityInitiative) {
            Level world = entityInitiative.m_9236_();
            ModSounds.serverPlaySound(entityInitiative.m_20185_(), entityInitiative.m_20186_(), entityInitiative.m_20189_(), world, ModSounds.SUSANOO_USE_ACTIVITY.get(), 0.5f, 4.0f);  // 得到周围实体
            List<LivingEntity> targetList= SelectHelper.getEntitiesAround(
                    world,
                    entityInitiative.m_20185_(),
                    entityInitiative.m_20186_(),
                    entityInitiative.m_20189_(),
                    50.0);
            // A null or empty list ends the call here, after the sound has already played.
            if (targetList == null || targetList.size() <= 0) {
                return;
            }
            int count = 0;
            for (int i = 0; i < targetList.size(); i++) {
                LivingEntity target = targetList.get(i);
                // Null targets, targets failing m_6084_, and targets needNotDo rejects are skipped
                // and never count toward the cap.
                if(target != null && target.m_6084_() &&
                        !SelectHelper.needNotDo(entityInitiative,target)
                ){
                    // The cap is checked before incrementing, so 15 ropes are spawned at most and
                    // the 16th qualifying target stops the loop; list order decides which ones are
                    // bound.
                    if(count >= 15){
                        break;
                    }
                    ++count;
                    SusanooRopeEntity.getSusanooRopeEntity(world,target, entityInitiative);
                }
            }
    }
}
