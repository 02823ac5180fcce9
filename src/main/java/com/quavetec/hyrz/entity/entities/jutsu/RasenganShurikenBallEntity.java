/*
 * A GeckoLib-animated AbstractHurtingProjectile that repeatedly moves and hits the living entities
 * found around it for up to 101 values of f_19797_. All behaviour runs from m_8119_ once m_5776_
 * is false: it ends the entity through m_146870_ after maxTime, plays RASENSHURIKEN_EXPLODE on
 * every fifth value, and on even values calls entityActivity. entityActivity refreshes targetList
 * through getRoundEntity, then sets each target's movement and applies m_6469_. damageSource is
 * built lazily and shared by every hit, and ownerUUID is the only field this class adds to the
 * CompoundTag.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.helper.SelectHelper;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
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

public class RasenganShurikenBallEntity extends AbstractHurtingProjectile implements GeoEntity {

	/**
	 * Last f_19797_ value that still runs: 0 to 100 proceed, and the first value above 100 calls
	 * m_146870_.
	 */
	private int maxTime = 100;
	/**
	 * Built on the first entityActivity call that finds targets and reused after that; it is not
	 * saved, so it is built again after loading.
	 */
	private DamageSource damageSource;
	private UUID ownerUUID;
	private RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");// Variable defining an animation named "idle"
	private RawAnimation SCALE = RawAnimation.begin().thenPlay("start");// Variable defining an animation named "start"
	public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz","geo/rasengan_shuriken_ball.geo.json"); // Model location
	public static final ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz","animations/rasengan_shuriken_ball.animation.json"); // Animation file location
	private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);
	private List<LivingEntity> targetList = null;

	public RasenganShurikenBallEntity(EntityType<? extends AbstractHurtingProjectile> entityType, Level world) {
		super(entityType, world);
	}

	/**
	 * Treats a null list the same as an empty one, so a null scan result simply means no targets.
	 */
	private boolean checkTargetListIsEmpty() {
		return targetList == null || targetList.isEmpty();
	}

	/**
	 * Rescans with 9.0 at this entity's m_20185_, m_20186_ and m_20189_, and returns true when
	 * nothing was found, which entityActivity takes as the signal to stop.
	 */
	private boolean getRoundEntity() {
		this.targetList = SelectHelper.getEntitiesAround(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 9.0);
		return checkTargetListIsEmpty();
	}

	private void entityActivity() {
		if (getRoundEntity()) {
			return;
		}
		Vec3 upVPos = new Vec3(0,1,0);

		if(this.damageSource==null){
			this.damageSource = m_9236_().m_269111_().m_269264_();
		}

		for (int i = 0; i < targetList.size(); i++) {
			LivingEntity livingEntity = targetList.get(i);
			if (livingEntity != null && livingEntity.m_6084_()) {
				if (SelectHelper.needNotDo(this, livingEntity)) {
					continue;
				}

				// The middle argument is the target's own m_20186_ rather than this entity's, so
				// only the other two coordinates differ between the two points.
				Vec3 rad = livingEntity.m_20182_().m_82492_(this.m_20185_(), livingEntity.m_20186_(), this.m_20189_());
				rad = rad.m_82537_(upVPos).m_82541_();
				livingEntity.m_20256_(rad);
				// Always true when reached from m_8119_, which calls entityActivity only on even
				// values, so every call applies m_6469_ with 1f to each remaining target.
				if( this.f_19797_%2==0)
					livingEntity.m_6469_(this.damageSource,1f);
			}
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// Nothing below runs while m_5776_ is true, so expiry, sound and hits are handled on the
		// other side only.
		if (this.m_9236_().m_5776_()) {
			return;
		}
		if(this.f_19797_>this.maxTime){
			this.m_146870_();
			return;
		}
		// The first test is already covered by the modulo one, so the sound plays at 0, 5, ...,
		// 100, which is 21 times.
		if(this.f_19797_==0||this.f_19797_%5==0)
			ModSounds.serverPlaySound(this, this.m_9236_(), ModSounds.RASENSHURIKEN_EXPLODE.get(), 1, 1);
		// Even values only, so targets are rescanned and hit 51 times between 0 and 100.
		if( this.f_19797_%2==0)
			entityActivity();
	}

	protected ParticleOptions m_5967_() {
		return ParticleTypes.f_123796_;
	}

	@Override
	public void m_7378_(CompoundTag pCompound) {
		super.m_7378_(pCompound);
		if (pCompound.m_128441_("ownerUUID")) {
			this.ownerUUID = pCompound.m_128342_("ownerUUID");
		}
	}

	@Override
	public void m_7380_(CompoundTag pCompound) {
		super.m_7380_(pCompound);
		if (this.ownerUUID != null)
			pCompound.m_128362_("ownerUUID", this.ownerUUID);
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
	 * Handler for ssp_scale_animation: it sets IDLE on every call, while rotate below sets SCALE,
	 * and both return CONTINUE so neither controller stops.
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
