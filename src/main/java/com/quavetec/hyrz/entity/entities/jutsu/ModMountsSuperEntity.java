/*
 * A base mount that hurts entities along its rider's line of sight. Two synced flags mark the
 * swing and skill animations. They are changed only on the server, are never both turned on at
 * once, and each change is copied into a plain field on every side when the data syncs.
 * OnOwnerAttack turns the swing flag on and ignores further attacks while either flag is on.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.helper.GameHelper;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;

import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ModMountsSuperEntity extends Animal {
	
    /**
     * Synced so that clients can play the swing animation. It is set only through setSwingAnim.
     */
    protected static final EntityDataAccessor<Boolean> SWING_ANIM = SynchedEntityData.m_135353_(ModMountsSuperEntity.class,
            EntityDataSerializers.f_135035_);
    
    protected static final EntityDataAccessor<Boolean> USING_SKILL_ANIM = SynchedEntityData.m_135353_(ModMountsSuperEntity.class,
            EntityDataSerializers.f_135035_);

    
	/**
	 * Range and distance values passed to the line-of-sight search in OnOwnerAttack.
	 */
	protected double MAX_RANGE = 3d;
	protected double MAX_DISTANCE = 20d;
    public double attackScaleValue = 5D;
	
	/**
	 * Local copies of the synced flags, refreshed whenever the synced data updates.
	 */
	protected boolean swingAnim = false;
	protected boolean usingSkillAnim = false;
	
	protected ModMountsSuperEntity(EntityType<? extends Animal> entityType, Level world) {
		super(entityType, world);
	}

	/**
	 * Returns no offspring, so breeding produces no child.
	 */
	@Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
		return null;
	}

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both animation flags start off.
        this.f_19804_.m_135372_(SWING_ANIM, false);
        this.f_19804_.m_135372_(USING_SKILL_ANIM, false);
    }
    
	public void setSwingAnim(boolean state) {
		
		
		if(this.m_9236_().m_5776_()) {
			return;
		}
		
		
		if (this.f_19804_.m_135370_(SWING_ANIM) ==state) {
			return;
		}

		// A swing cannot start while the skill animation is on, but turning the swing off is
		// always allowed.
		if(state && this.f_19804_.m_135370_(USING_SKILL_ANIM)) {
			return;
		}
		this.f_19804_.m_135381_(SWING_ANIM, state);
	}
	
	public void setUsingSkillAnim(boolean state) {
		if (this.m_9236_().m_5776_()) {
			return;
		}
		if (this.f_19804_.m_135370_(USING_SKILL_ANIM) == state) {
			return;
		}
		// The same rule in reverse: the skill animation cannot start while a swing is on.
		if (state && this.f_19804_.m_135370_(SWING_ANIM)) {
			return;
		}
		this.f_19804_.m_135381_(USING_SKILL_ANIM, state);
	}
	
	
    public boolean getEntityDataAnimState(EntityDataAccessor<Boolean> type) {
    	return this.f_19804_.m_135370_(type);
    }
	
    public void OnOwnerAttack() {
    	
    	LivingEntity owner =this.m_6688_();

		// Only acts on the server and only with a living rider.
		if (this.m_9236_().m_5776_() || owner == null || !owner.m_6084_()) {
			return;
		}
		
		// Attacks are ignored while either animation is on, so the swing flag has to be cleared
		// before another attack can land.
		if (this.getEntityDataAnimState(USING_SKILL_ANIM) || this.getEntityDataAnimState(SWING_ANIM)) {
			return;
		}
		
		this.setSwingAnim(true);
		
		Vec3 startPos = owner.m_146892_();
		Vec3 lookVec = owner.m_20154_();

		// Entities are picked along the rider's look direction, starting from the rider's eye
		// position, using MAX_RANGE 3 and MAX_DISTANCE 20.
		List<LivingEntity> entityList=SelectHelper.tryGetLivingEntitiesByHitResult(MAX_RANGE, MAX_DISTANCE, lookVec, startPos,this);

		if (entityList != null && entityList.size()>0) {
			
			for (int j = 0; j < entityList.size(); j++) {
				LivingEntity entity=entityList.get(j);
				if(SelectHelper.needNotDoNotCheckWall(this, entity)){
					 continue;
			    }
				
				// Damage is the mount's attack plus the rider's (6 + 4 gives 10), dealt as mob
				// damage from the mount.
				float attackValue = (float) (GetLivingDataHelper.getAttack(this) + GetLivingDataHelper.getAttack(owner)); 
				entity.m_6469_(GameHelper.getMobDamageSource(this), attackValue);
			}

		}
    }
    
    public void OnUseSkill() {
    	
    }
	
    
	@Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Runs on both sides when a synced value changes and keeps the local fields equal to the
        // synced flags.
        if(SWING_ANIM.equals(key)) {
        	this.swingAnim = this.f_19804_.m_135370_(SWING_ANIM);
        } else if(USING_SKILL_ANIM.equals(key)) {
        	this.usingSkillAnim = this.f_19804_.m_135370_(USING_SKILL_ANIM);
        }
    }
}
