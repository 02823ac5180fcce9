/*
 * Plays a sound, then takes the owner that m_6688_ returns for the acting entity. If there is
 * none, it stops. Otherwise it creates a SusanooWeaknessEntity, gives it the owner's UUID, makes
 * it follow that owner, and adds it to the same level.
 */
package com.quavetec.hyrz.susanootalent;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooWeaknessEntity;

import net.minecraft.world.entity.LivingEntity;

// 弱点透视
public class WeaknessTalent extends SusanooTalentSuperParent{
    /**
     * One-argument parent constructor, so this talent does not loop and only its cooldown is set.
     */
    public WeaknessTalent(int coolingSecond) {
        super(coolingSecond);
    }

    @Override
    public void serverInit(LivingEntity entityInitiative) {
        ModSounds.serverPlaySound(entityInitiative.m_20185_(), entityInitiative.m_20186_(), entityInitiative.m_20189_(), entityInitiative.m_9236_(), ModSounds.SUSANOO_USE_ACTIVITY.get(), 0.5f, 4.0f);
        LivingEntity owner = entityInitiative.m_6688_();
        // The sound has already played here, so it still plays when no entity is spawned.
        if(owner == null){
            return;
        }
        SusanooWeaknessEntity susanooWeaknessEntity = new SusanooWeaknessEntity(ModEntity.SUSANOOWEAKNESSENTITY.get(),entityInitiative.m_9236_());
        susanooWeaknessEntity.setOwnerUUID(owner.m_20148_());
        susanooWeaknessEntity.followOwner(owner);
        entityInitiative.m_9236_().m_7967_(susanooWeaknessEntity);
    }
}
