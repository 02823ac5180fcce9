/*
 * A GeckoLib-animated AbstractHurtingProjectile that getSpiralPillShurikenEntity creates for a
 * ServerPlayer, passing the player's m_20154_ components to m_20334_. On every fifth f_19797_
 * value it applies m_6469_ with attackValue to each nearby entity that SelectHelper.needNotDo does
 * not exclude, provided its owner is a LivingEntity. Four events call result: passing maxTime, a
 * low m_82556_ value, a block hit, or a hit on a living, non-excluded entity. result spawns a
 * RasenganShurikenBallEntity with the same owner at this position and removes this one.
 * attackValue is the only field this class adds to the CompoundTag.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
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

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SpiralPillShurikenEntity extends AbstractHurtingProjectile implements GeoEntity {

	/**
	 * Given the check in m_8119_, f_19797_ 81 is the first value that ends the flight through
	 * result.
	 */
	private int maxTime = 80;
	private DamageSource damageSource;
	/**
	 * Amount dealt to every entity caught by the periodic sweep; it is at least 50 after
	 * setAttackValue and is saved with the entity.
	 */
	private float attackValue;
	private int flameRadius;
	private RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");// Variable defining an animation named "idle"
	private RawAnimation SCALE = RawAnimation.begin().thenPlay("scale");// Variable defining an animation named "scale"
	public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz","geo/spiralpillshuriken.geo.json"); // Model location
	public static final ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz","animations/spiralpillshuriken.animation.json"); // Animation file location
	private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);

	public SpiralPillShurikenEntity(EntityType<? extends AbstractHurtingProjectile> type, Level world) {
		super(type, world);
		this.damageSource = this.m_9236_().m_269111_().m_269264_();
		this.flameRadius = 20;
	}

	public static SpiralPillShurikenEntity getSpiralPillShurikenEntity(ServerPlayer player, ServerLevel world, double x, double y, double z) {
		SpiralPillShurikenEntity spiralPillShurikenEntity = new SpiralPillShurikenEntity(ModEntity.SPIRALPILLSHURIKEN.get(),player.m_9236_());
		spiralPillShurikenEntity.m_6027_(x,y,z);
		// m_5602_ runs before setAttackValue because that method reads m_19749_.
		spiralPillShurikenEntity.m_5602_(player);
		spiralPillShurikenEntity.setAttackValue();
		spiralPillShurikenEntity.m_20090_();
		spiralPillShurikenEntity.m_146922_(player.m_146908_());
		spiralPillShurikenEntity.m_20334_(player.m_20154_().f_82479_,player.m_20154_().f_82480_,player.m_20154_().f_82481_);
		spiralPillShurikenEntity.m_37283_();
		return spiralPillShurikenEntity;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128350_("attackValue",this.attackValue);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if( tag.m_128441_("attackValue") )
			this.attackValue = tag.m_128457_("attackValue");
	}

	/**
	 * Without a LivingEntity from m_19749_, attackValue keeps its current value and is then raised
	 * to 50. Example: getAttack 10 with max chakra 100 gives 10 + 20 = 30, which is raised to 50;
	 * getAttack 40 with max chakra 200 gives 80, since there is no upper bound.
	 */
	public void setAttackValue(){
		if( this.m_19749_() instanceof LivingEntity )
			this.attackValue=(float)GetLivingDataHelper.getAttack(((LivingEntity)this.m_19749_()));
		if(this.m_19749_() instanceof Player player)
			this.attackValue+=NinjaPowerManager.getMaxChakra(player)*0.2F;
		if( this.attackValue < 50f)
			this.attackValue=50f;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// This check runs before the f_46443_ return, so passing maxTime or an m_82556_ value
		// under 0.3 reaches result on either side.
		if(this.f_19797_>this.maxTime||this.m_20184_().m_82556_()<0.3){
			this.result();
			return;
		}
		if (this.m_9236_().f_46443_) {
			return;
		}
		if( this.f_19797_==3)
			ModSounds.serverPlaySound(this, this.m_9236_(), ModSounds.SPIRALPILLSHURIKEN.get(), 0.3F, 1);
		else if( this.f_19797_>90&&this.f_19797_%5==0){
			ModSounds.serverPlaySound(this, this.m_9236_(), ModSounds.RASENSHURIKEN_EXPLODE.get(), 1, 1);
		}
		if( this.f_19797_%5==0){
			// Every fifth value, each entity in the m_20191_ box, passed through m_82377_ with
			// flameRadius 20 for each argument, is visited once.
			this.m_9236_().m_45933_(this,this.m_20191_().m_82377_(this.flameRadius, this.flameRadius, this.flameRadius)).forEach(entity->{
				double distance = this.m_20182_().m_82557_(entity.m_20182_());
				if( SelectHelper.needNotDo(this,entity)){
					return;
				}
				// This value only gates the hit, because the amount passed to m_6469_ is
				// attackValue. The gate passes while distance is under 48: 40 gives 12 - 10 = 2,
				// while 50 gives -0.5 and is skipped.
				float fireDamage = (float)(12.0 - distance / 4.0);
				if(fireDamage > 0.0F) {
					// Both the hit and m_19970_ need a LivingEntity from m_19749_; without one the
					// sweep does nothing.
					Entity owner = this.m_19749_();
					if( owner instanceof LivingEntity)
						entity.m_6469_(damageSource, this.attackValue);
					if( owner instanceof LivingEntity)
						this.m_19970_((LivingEntity) owner, entity);
				}
			});

		}
	}

	@Override
	protected void m_6532_(HitResult pResult) {
		super.m_6532_(pResult);

	}

	private void result(){
		// The ball takes this entity's m_19749_ and m_20182_, gets zero from m_20334_ and is added
		// with m_7967_; only after that is this entity removed.
		RasenganShurikenBallEntity entity = new RasenganShurikenBallEntity(ModEntity.RASENGANSHURIKENBALLENTITY.get(),this.m_9236_());
		entity.m_5602_(this.m_19749_());
		entity.m_146884_(this.m_20182_());
		entity.m_20334_(0,0,0);
		this.m_9236_().m_7967_(entity);
		this.m_146870_();
	}

	@Override
	protected void m_5790_(EntityHitResult pResult) {
		Entity entity = pResult.m_82443_();
		// Null, non-living and excluded entities return before super and result are called, so
		// such a hit has no effect here.
		if (entity == null) {
			return;
		}
		if( !(pResult.m_82443_() instanceof LivingEntity))
			return;
		if( SelectHelper.needNotDo(this,entity))
			return;
		super.m_5790_(pResult);
		this.result();
	}

	@Override
	protected void m_8060_(BlockHitResult pResult) {
		super.m_8060_(pResult);
		this.result();
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Any m_6469_ call removes the projectile without result, so no ball appears, and false is
		// returned.
		this.m_146870_();
		return false;
	}

	protected ParticleOptions m_5967_() {
		return ParticleTypes.f_123796_;
	}

	@Override
	public boolean m_5825_() {
		return true;
	}

	protected boolean m_5931_() {
		return false;
	}

	@Override
	public boolean m_6087_(){
		return false;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
		controllerRegistrar.add(
				new AnimationController<>(this, "ssp_rotate_animation", 0, this::rotate),
				new AnimationController<>(this, "ssp_scale_animation", 0, this::scale)
		);
	}
	/**
	 * Handler for ssp_scale_animation: it sets IDLE on every call, while rotate sets SCALE (the
	 * "scale" animation), and both return CONTINUE.
	 */
	private <E extends GeoAnimatable> PlayState scale(AnimationState<E> state){
		state.getController().setAnimation(IDLE);
		return PlayState.CONTINUE ;
	}
	private <E extends GeoAnimatable> PlayState rotate(AnimationState<E> state){

		state.getController().setAnimation(SCALE);
		return PlayState.CONTINUE ;
	}


	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.factory;
	}
}
