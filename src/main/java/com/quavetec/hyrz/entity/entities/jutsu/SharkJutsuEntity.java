/*
 * An Animal-based GeckoLib entity that explodes through ExplosionHelper.ExplosionFun, either when
 * its lifetime runs out or when a target comes near. On the m_5776_-false side, and while m_6084_
 * holds, each m_8119_ call shifts it by targetVec3 if that is set and calls result once f_19797_
 * passes maxLivingTime. Every 11th call it runs hurtAroundEntity, which scans flameRadius.
 * getSharkJutsuEntityFun must set the owner before setAttackValue, because attackValue (kept
 * between 3 and 7) is derived from the entity that getOwner returns. ownerUUID, targetVec3 and
 * attackValue are saved in the CompoundTag.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.helper.ExplosionHelper;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SharkJutsuEntity extends Animal implements GeoEntity{
	@Nullable
	public UUID ownerUUID; // Entity that cast the jutsu.
	private RawAnimation WALK = RawAnimation.begin().thenPlay("walk");// Variable defining an animation named "walk"

	private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Radius passed to getEntitiesAround in hurtAroundEntity; it is fixed at 6 by the constructor
	 * and is not saved.
	 */
	private int flameRadius;
	/**
	 * Strength passed to ExplosionHelper.ExplosionFun; it defaults to 3 and setAttackValue keeps
	 * it between 3 and 7.
	 */
	private float attackValue=3;
	/**
	 * When set, it is added to the position on every server-side m_8119_ call, so it acts as a
	 * per-call step rather than a destination.
	 */
	private Vec3 targetVec3 = null;
	private float maxLivingTime=200;

	/**
	 * Counts m_8119_ calls between target checks; it is not saved, so it restarts at 0 after
	 * loading.
	 */
	private int hurtBeginClock=0;

	public SharkJutsuEntity(EntityType<? extends Animal> type, Level world) {
		super(type, world);
		this.flameRadius =6;
		this.m_7910_(0.8F);
	}

	@Override
	public void m_7380_(CompoundTag pCompound) {
		super.m_7380_(pCompound);
		if (this.ownerUUID != null) {
			pCompound.m_128362_("Owner", this.ownerUUID);
		}
		if(targetVec3!=null){
			pCompound.m_128347_("targetx",targetVec3.f_82479_);
			pCompound.m_128347_("targety",targetVec3.f_82480_);
			pCompound.m_128347_("targetz",targetVec3.f_82481_);
		}

		// A value under 3 is not written, so loading such an entity falls back to the default of
		// 3.
		if( this.attackValue>=3f)
			pCompound.m_128350_("attackValue", this.attackValue );
	}

	@Override
	public void m_7378_(CompoundTag pCompound) {
		super.m_7378_(pCompound);
		if (pCompound.m_128441_("Owner")) {
			this.ownerUUID = pCompound.m_128342_("Owner");
		}

		// All three keys must be present; a partial set leaves targetVec3 unchanged.
		if(pCompound.m_128441_("targetx") &&pCompound.m_128441_("targety")&&pCompound.m_128441_("targetz"))
			this.targetVec3 = new Vec3(pCompound.m_128459_("targetx"),pCompound.m_128459_("targety"),pCompound.m_128459_("targetz"));
		if( pCompound.m_128441_("attackValue"))
			this.attackValue = pCompound.m_128457_("attackValue");
	}

	/**
	 * A null owner is ignored, and any earlier ownerUUID is kept.
	 */
	public void setOwner(@Nullable Entity pOwner) {
		if (pOwner != null) {
			this.ownerUUID = pOwner.m_20148_();
		}
	}

	@Nullable
	public Entity getOwner() {
		// Returns null when ownerUUID is unset or the level is not a ServerLevel; otherwise it
		// looks the UUID up again on every call.
		if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
			return ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
		}
		return null;
	}
	public void setTargetVec3(double x,double y,double z){
		this.targetVec3 = new Vec3(x,y,z);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!m_9236_().m_5776_() && m_6084_()) {
			if( this.targetVec3!=null){
				// The arguments are targetVec3 plus m_20182_, component by component: a targetVec3
				// of (0.5, 0, 0) from (10, 64, 10) gives (10.5, 64, 10), then (11, 64, 10) on the
				// next call. This runs before the expiry check.
				this.m_20343_( this.targetVec3.f_82479_+this.m_20182_().f_82479_,this.targetVec3.f_82480_+this.m_20182_().f_82480_,this.targetVec3.f_82481_+this.m_20182_().f_82481_);
				this.m_20090_();
			}
			// With maxLivingTime at 200, f_19797_ 201 is the first value that reaches result.
			if(this.f_19797_>this.maxLivingTime){
				this.result();
				return;
			}
			this.hurtBeginClock++;
			// The clock resets to 0 after firing, so hurtAroundEntity runs on every 11th call:
			// counts 1 to 10 wait, and 11 checks.
			if( this.hurtBeginClock>10){
				this.hurtAroundEntity();
				this.hurtBeginClock=0;
			}
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Any m_6469_ call removes the entity without calling result, so there is no explosion,
		// and false is always returned.
		this.m_146870_();
		return false;
	}

	private void result(){
		ExplosionHelper.ExplosionFun( this.m_9236_(), this, this.m_20185_(), this.m_20186_(),this.m_20189_(),this.attackValue);
		this.m_146870_();
	}

	/**
	 * Reads the owner through getOwner, so setOwner must run first; without a living owner the
	 * previous value is kept before clamping. Example: getAttack 2 with max chakra 30 gives 2 + 3
	 * = 5, and getAttack 4 with max chakra 100 gives 14, which is cut to 7.
	 */
	public void setAttackValue(){
		if( this.getOwner() instanceof LivingEntity ){
			this.attackValue=(float)GetLivingDataHelper.getAttack(((LivingEntity)this.getOwner()));
		}
		if(this.getOwner() instanceof Player player){
			this.attackValue+=NinjaPowerManager.getMaxChakra(player)*0.1F;
		}
		if( this.attackValue <3f){
			this.attackValue=3f;
		}
		if( this.attackValue>7f){
			this.attackValue=7f;
		}
	}

	// Explodes as soon as any valid target is within range.
	private void hurtAroundEntity(){
		List<LivingEntity> entities = SelectHelper.getEntitiesAround(this.m_9236_(),this.m_20185_(),this.m_20186_(),this.m_20189_(),this.flameRadius);
		// A null or empty list skips the loop, so there is no explosion on that check.
		if(entities!=null&&entities.size()>0){
			boolean needNotDo;
			for( int i=0;i<entities.size();i++){
				LivingEntity entity = entities.get(i);
				needNotDo = SelectHelper.needNotDo(this,entity);
				if( !needNotDo ){
					this.result();
					return;
				}
			}
		}
	}

	public static AttributeSupplier.Builder prepareAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22281_, 8.5D).m_22268_(Attributes.f_22279_, 0.60D).m_22268_(Attributes.f_22278_, 0.95D);
	}
	public static SharkJutsuEntity getSharkJutsuEntityFun(ServerPlayer player, ServerLevel world, double x, double y, double z) {
		SharkJutsuEntity sharkJutsuEntity = new SharkJutsuEntity(ModEntity.SHARKJUTSUENTITY.get(),player.m_9236_());
		sharkJutsuEntity.m_20242_(true);
		sharkJutsuEntity.m_6027_( x, y, z);
		// setOwner comes before setAttackValue because the attack value is derived from the owner.
		sharkJutsuEntity.setOwner(player);
		sharkJutsuEntity.setAttackValue();
		sharkJutsuEntity.m_20090_();
		sharkJutsuEntity.m_19915_(player.m_146908_(),player.m_146909_());
		return sharkJutsuEntity;
	}

	private <E extends GeoAnimatable> PlayState predicate(AnimationState<E> state) {
		// Sets WALK only when no animation or a different one is current, so the animation is not
		// restarted on every call.
		if (state.getController().getCurrentRawAnimation()==null ||  !state.getController().getCurrentRawAnimation().equals(WALK))
			state.getController().setAnimation(WALK);
		return PlayState.CONTINUE ;
	}
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<GeoAnimatable>(this, "sharkentitycontroller", 0, this::predicate));
	}
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.factory;
	}

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }
}
