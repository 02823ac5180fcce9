/*
 * A fire projectile that flies along its owner's look direction, from tick eleven steers toward an
 * optional target point, scorches nearby entities every fifth tick and bursts when it hits a block
 * or a living entity, touches water, or outlives thirty ticks. The factory sets the owner, the
 * damage and the initial heading, and setTargetPos may add a point to home on. Damage is fixed at
 * creation from the owner's stats and saved, along with the target point, so a reloaded projectile
 * behaves the same. Every hit, periodic or final, goes through radiusHit, which scales fire time
 * by squared distance.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class HuoXianFengEntity extends AbstractHurtingProjectile {
	/**
	 * Lifetime in ticks. The check uses a strict greater-than, so the timed burst happens on tick
	 * 31.
	 */
	public int maxTime=30;
	/**
	 * Ticks of straight flight. From tick 11 on, setTargetMove resets the heading every tick while
	 * a target point is set.
	 */
	public int moveTime=10;
	private float attackValue;
	/**
	 * Blocks added to the bounding box on each axis when searching for entities to scorch.
	 */
	private int flameRadius;
	/**
	 * Optional homing point. While it is null, the projectile keeps the heading set by setMove.
	 */
	private Vec3 targetPos;
	public HuoXianFengEntity(EntityType<? extends AbstractHurtingProjectile> type, Level world) {
		super(type, world);
	 this.f_19794_=true;
	 this.flameRadius=2;
	}
	
	/**
	 * Builds a projectile for the player at x, y, z. The owner is set before setAttackValue and
	 * setMove because both of them read the owner's stats and look direction.
	 */
	public static HuoXianFengEntity getHuoXianFengEntityFun(ServerPlayer player,ServerLevel world,double x,double y,double z) {
		HuoXianFengEntity arrow = new HuoXianFengEntity(ModEntity.HUOXIANFENGENTITY.get(), player.m_9236_());
		arrow.m_6027_( x,  y,  z);
		arrow.m_5602_(player);
		arrow.setAttackValue();
		arrow.m_20090_();
		arrow.m_19915_(player.m_146908_(), player.m_146909_());
		arrow.m_37283_();
		arrow.setMove();
		return arrow;

	}
	
	/**
	 * Sets the acceleration to the given direction scaled to length 0.1. For example, (3,0,4) has
	 * length 5 and gives (0.06,0,0.08). A zero vector leaves the acceleration unchanged.
	 */
	public void setMove(Vec3 target) {
		 double length = Math.sqrt(target.f_82479_ * target.f_82479_ + target.f_82480_ * target.f_82480_ + target.f_82481_ * target.f_82481_);
		 if(length != 0) {
			 this.f_36813_=0.1*(target.f_82479_ / length);
			 this.f_36814_=0.1*(target.f_82480_ / length);
			 this.f_36815_=0.1*(target.f_82481_ / length);
		 }
	}
	public void setTargetPos(Vec3 pos) {
		this.targetPos=pos;
	}
	private void setMove() {
		// Same normalisation as setMove(Vec3), but it uses the owner's look vector, so an owner
		// must already be set.
		Vec3 target = this.m_19749_().m_20154_();
		 double length = Math.sqrt(target.f_82479_ * target.f_82479_ + target.f_82480_ * target.f_82480_ + target.f_82481_ * target.f_82481_);
		 if(length != 0) {
			 this.f_36813_=0.1*(target.f_82479_ / length);
			 this.f_36814_=0.1*(target.f_82480_ / length);
			 this.f_36815_=0.1*(target.f_82481_ / length);
		 }
	}
	private void setTargetMove() {
		if(targetPos == null) {
			return;
		}
		// Steers toward targetPos at 0.2, twice the initial strength. An offset of (0,3,4) gives
		// (0,0.12,0.16). Because it is recomputed from the current position every tick, the
		// heading keeps pointing at the target.
		Vec3 pos = this.targetPos.m_82546_(this.m_20182_());
		 double length = Math.sqrt(pos.f_82479_ * pos.f_82479_ + pos.f_82480_ * pos.f_82480_ + pos.f_82481_ * pos.f_82481_);
		 if(length != 0) {
			 this.f_36813_=0.2*(pos.f_82479_ / length);
			 this.f_36814_=0.2*(pos.f_82480_ / length);
			 this.f_36815_=0.2*(pos.f_82481_ / length);
		 }
	}
	@Override
	public void m_7380_(CompoundTag tag) {
	      super.m_7380_(tag);
	      tag.m_128350_("attackValue", this.attackValue);
	      // The target point is written only when it is set. Reading checks only targetPosX, which
	      // works because all three coordinates are written together.
	      if(this.targetPos != null) {
	    	  tag.m_128347_("targetPosX", this.targetPos.f_82479_);
	    	  tag.m_128347_("targetPosY", this.targetPos.f_82480_);
	    	  tag.m_128347_("targetPosZ", this.targetPos.f_82481_);
	      }
	}
	   
	   /**
	    * (abstract) Protected helper method to read subclass entity data from NBT.
	    */
	@Override
	public void m_7378_(CompoundTag tag) {
	      super.m_7378_(tag);
	      if (tag.m_128441_("attackValue")) {
	    	  this.attackValue = tag.m_128457_("attackValue");
	      }
	      if (tag.m_128441_("targetPosX")) {
	    	  this.targetPos =new Vec3 ( tag.m_128459_("targetPosX"),tag.m_128459_("targetPosY"),tag.m_128459_("targetPosZ"));
	      }
	}
	public void setAttackValue() {
		// Starts from the owner's attack, adds a fifth of max chakra for players, then raises the
		// result to at least 5. For example, attack 2 and max chakra 10 give 4, which is stored as
		// 5. An owner that is not living leaves the field's earlier value in place before the
		// floor is applied.
		if(this.m_19749_() instanceof LivingEntity) {
        	this.attackValue=(float)GetLivingDataHelper.getAttack((LivingEntity)this.m_19749_());
        }
		if(this.m_19749_() instanceof Player) {
			this.attackValue+=NinjaPowerManager.getMaxChakra((Player)this.m_19749_())*0.2F;
		}
		if(this.attackValue<5) {
			this.attackValue=5;
		}
	}
	@Override
	public void m_8119_() {
		super.m_8119_();
		// Water bursts the projectile before the client-side check. On the server, the remaining
		// steps still run in the same tick.
		if (this.m_20069_()) {
			this.result();
		}
		
		if (this.m_9236_().f_46443_) {
			return;
		}
		
		// The timed burst does not end this tick's work, so steering and the periodic hit below
		// can still run after it.
		if(this.f_19797_>this.maxTime) {
			this.result();
		}
		if(this.f_19797_>this.moveTime) {
			this.setTargetMove();
		}
		// The periodic scorch runs only on ticks divisible by 5 and uses the base damage. The
		// final burst uses 1.2 times that.
		if (this.f_19797_ % 5 != 0) {
			return;
		}
		this.radiusHit(flameRadius,this.attackValue);
	}
	@Override
	protected void m_8060_(BlockHitResult hitResult) {
		super.m_8060_(hitResult);
		this.result();
	}
	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
	}

	private void result() { 
		// The final area hit uses 1.2 times the base damage (10 becomes 12), and then the entity
		// is removed.
		this.radiusHit(flameRadius,this.attackValue*1.2f);
		this.m_146870_();
	}
	private void radiusHit(int flameRadius,float damage) {
		this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(flameRadius,flameRadius,flameRadius)).forEach(one -> {
			// This is the squared distance between positions, so both falloffs below are in
			// squared blocks.
			double distance =   this.m_20182_().m_82557_(one.m_20182_());
			if(SelectHelper.needNotDo(this,one)) {
				return;
			}
			
			// Fire lasts (8 - d²/6) seconds, converted to ticks: d² = 12 gives 6 seconds, or 120
			// ticks. It only lengthens a fire that is shorter, never shortens one.
			float fireTime = (float) (8.0 - distance / 6.0)*20;
			// fireHurt only decides whether damage is dealt. From d² = 48 on it is not positive
			// and no damage is dealt, while the amount dealt is always the passed damage, not
			// fireHurt.
			float fireHurt = (float) (12.0 - distance / 4.0);
			if (one.m_20094_() < fireTime)
				one.m_7311_(Math.round(fireTime));

			if (fireHurt > 0) {
				Entity owner =this.m_19749_();
				if(owner instanceof LivingEntity) {
					// Damage needs a living owner. An ownerless projectile still sets fire.
					one.m_6469_(this.m_9236_().m_269111_().m_269264_(), damage);
				}
				if(owner instanceof LivingEntity) {
					LivingEntity livingOwner=(LivingEntity)owner;
					// Applies the owner's post-hit enchantment effects to the struck entity.
					this.m_19970_(livingOwner, one);
				}
			}
		});
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity entity = result.m_82443_();
		if (entity == null) {
			return;
		}

		// Non-living entities and excluded entities are skipped, and the projectile keeps flying.
		if(!(result.m_82443_() instanceof LivingEntity)) {
			return;
		}
		
		if(SelectHelper.needNotDo(this,entity)) {
			return;
		}
		
		// A direct hit sets fire on the target before the area burst, and radiusHit may then
		// lengthen that fire.
		entity.m_7311_(3);
		
		super.m_5790_(result);
		this.result();
	}

	@Override
	protected ParticleOptions m_5967_() {
		return ParticleTypes.f_123796_;
	}

	/**
	 * The projectile is immune to fire.
	 */
	public boolean m_5825_() {
		return true;
	}

	protected boolean m_5931_() {
		return false;
	}
	
	/**
	 * Not pickable, so it cannot be selected or struck as a target.
	 */
	@Override
	public boolean m_6087_() {
		return false;
	}
	
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Any damage removes the projectile without a burst and reports the damage as not taken.
		this.m_146870_();
		return false;
	}
}
