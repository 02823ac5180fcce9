/*
 * A projectile entity that stays on its owner and acts on the owner and on nearby living entities,
 * found through a stored UUID. On each m_8119_ call where the level's f_46443_ is unset, once
 * f_19797_ reaches 200 it clears the owner's jutsu animation and calls m_146870_. Until then it
 * moves to the owner, and on every 20th value it calls m_5634_(1) and spawns particles for the
 * owner and for other LivingEntity in range. m_6469_ also clears the animation and calls
 * m_146870_.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.helper.AnimatorHelper;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;

public class HealingJutsuEntity extends AbstractHurtingProjectile{
	
	/**
	 * Stays null until setOwner gets a non-null owner or an "OwnerUUID" key is read; while null,
	 * getOwner returns null.
	 */
	@Nullable
    private UUID ownerUUID;
	/**
	 * Passed as all three arguments to m_82377_ on m_20191_ when scanning for nearby entities.
	 */
	private int flameRadius = 1;

	public HealingJutsuEntity(EntityType<? extends AbstractHurtingProjectile> type, Level world) {
		super(type,world);
	}
	
	/**
	 * A null argument keeps any earlier UUID rather than clearing it.
	 */
	public void setOwner(@Nullable LivingEntity pOwner) {
	      if (pOwner != null) {
	    	  this.ownerUUID=pOwner.m_20148_();
	      }
	}

	@Nullable
    public LivingEntity getOwner()
    {
        // The lookup runs only in a ServerLevel; any other level yields null, even when a UUID is
        // stored.
        if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
	  	    return (LivingEntity)((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
	  	}
      return null;
	}

	   /**
	    * (abstract) Protected helper method to write subclass entity data to NBT.
	    */
	@Override
	public void m_7380_(CompoundTag pCompound) {
		// With no owner the key is not written, so m_7378_ then leaves ownerUUID as it was.
		if (this.ownerUUID != null) {
			pCompound.m_128362_("OwnerUUID", this.ownerUUID);
		}
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	public void m_7378_(CompoundTag pCompound) {
		if (pCompound.m_128441_("OwnerUUID")) {
			this.ownerUUID = pCompound.m_128342_("OwnerUUID");
		}
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		
		// This returns before the owner lookup, so none of the logic below runs.
		if (this.m_9236_().f_46443_) {
			return;
		}
		
		
		LivingEntity entity = this.getOwner();
		
		// This check comes before the owner checks, so an entity with no owner still reaches
		// m_146870_ at 200.
		if (this.f_19797_ >= 200) {
			if(entity != null && entity instanceof Player)
			{
				Player player = (Player)entity;
				AnimatorHelper.setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_KEY, false);
			}
			
			this.m_146870_();
			return;
		}
		
		// Neither early return sets the animation flag below.
		if (this.ownerUUID == null) {
			return;
		}
		
		if (entity == null) {
			return;
		}
		
	
		// Owner's m_20182_ plus the x and z of its m_20154_, with y raised by a fixed 1.2.
		this.m_146884_(entity.m_20182_().m_82520_(entity.m_20154_().f_82479_ , 1.2F, entity.m_20154_().f_82481_));
		
		// This fires at values such as 20, 40 and so on up to 180, since 200 exits above.
		if (this.f_19797_ % 20 == 0) { 
			ServerLevel level = (ServerLevel) entity.m_9236_();
			
			if ( entity.m_21223_() < entity.m_21233_()) {
				entity.m_5634_(1);
				// Three particles at the entity's coordinates, with m_216263_ offsets between -0.5
				// and 0.5 on x and z and between 0 and 0.5 on y.
				for (int i = 0; i < 3; i++) {
					double offsetX = Mth.m_216263_(level.m_213780_(), -0.5d, 0.5d);
					double offsetY = Mth.m_216263_(level.m_213780_(), 0d, 0.5d);
					double offsetZ = Mth.m_216263_(level.m_213780_(), -0.5d, 0.5d);
					level.m_8767_(ParticleTypes.f_123750_, entity.m_20185_() + offsetX, entity.m_20186_() + offsetY, entity.m_20189_() + offsetZ, 1, 0, 0, 0, 0);
				}
			}
			
			// The box is this entity's m_20191_ grown by flameRadius. Entries that are not
			// LivingEntity are skipped.
			this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(this.flameRadius,this.flameRadius,this.flameRadius)).forEach(one -> {
				if(one instanceof LivingEntity)
				{
					LivingEntity target = (LivingEntity)one;
					
					// The owner matches by UUID and is skipped here, so it gets only the one
					// m_5634_ call above per pass.
					if(target.m_20148_().equals(entity.m_20148_()))
			    	{
			    		return;
			    	}
			    	
			    	if ( target.m_21223_() < target.m_21233_()) {
						target.m_5634_(1);
						for (int i = 0; i < 3; i++) {
							double offsetX = Mth.m_216263_(level.m_213780_(), -0.5d, 0.5d);
							double offsetY = Mth.m_216263_(level.m_213780_(), 0d, 0.5d);
							double offsetZ = Mth.m_216263_(level.m_213780_(), -0.5d, 0.5d);
							level.m_8767_(ParticleTypes.f_123750_, target.m_20185_() + offsetX, target.m_20186_() + offsetY, target.m_20189_() + offsetZ, 1, 0, 0, 0, 0);
						}
					}
			    
				}
			});
		}
		
		
		// Only a non-null owner reaches this point, so the flag is set true on every such call
		// until the 200 cutoff or m_6469_ sets it false.
		if(entity != null && entity instanceof Player)
		{
			Player player = (Player)entity;
			AnimatorHelper.setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_KEY, true);
		}
		
		
	}
	

	protected boolean m_5931_() {
		return false;
	}

	@Override
	protected ParticleOptions m_5967_() {
		return ParticleTypes.f_123751_;
	}

	@Override
	@Nullable
	public Entity m_19749_() {
		// This goes through the UUID lookup, so the result is null outside a ServerLevel.
		return this.getOwner();
	}

	@Override
	public boolean m_6087_() {
		return false;
	}
	
	/**
	 * Any call clears the owner's animation and calls m_146870_. It returns false whatever pSource
	 * and pAmount are.
	 */
	public boolean m_6469_(DamageSource pSource, float pAmount) {
		
		LivingEntity entity = this.getOwner();
		if(entity != null && entity instanceof Player)
		{
			Player player = (Player)entity;
			AnimatorHelper.setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_KEY, false);
		}
		
		this.m_146870_();
		
	return false;
	}

	public boolean m_5825_() {
		return true;
	}

}
