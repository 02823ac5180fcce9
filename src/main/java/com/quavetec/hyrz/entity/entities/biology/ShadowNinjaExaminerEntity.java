/*
 * A GeckoLib-animated examiner that adds a ranged water-ball attack to BelowNinjaExaminerEntity
 * and sets level to 5. m_8119_ counts lastTime up and, once it reaches cooldown (100), fires a
 * DefaultWaterBallEntity when the m_5448_ entity is 5 to 10 apart and passes isEntityInPlayerView.
 * launchWaterBall raises launchJutsuBall, which handPose reads to play HAND_JUTSU_BALL until that
 * animation stops. feetPose drives a separate walking controller. lastTime and cooldown are saved
 * and loaded with the entity.
 */
package com.quavetec.hyrz.entity.entities.biology;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.jutsu.DefaultWaterBallEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ShadowNinjaExaminerEntity extends BelowNinjaExaminerEntity implements GeoEntity {
	/**
	 * Set by launchWaterBall and cleared by handPose once HAND_JUTSU_BALL has stopped.
	 */
	private boolean launchJutsuBall = false;

	/**
	 * Number of m_8119_ calls between shots: 20*5 = 100; lastTime counts toward it.
	 */
	private int cooldown = 20*5;
	private int lastTime = 0;

	private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Both point into the llpswhyrz namespace and must match asset files at these paths.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/ninja4.png");
	public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz",
			"geo/ninja4.geo.json");

	public ShadowNinjaExaminerEntity(EntityType<? extends Monster> type, Level world) {
		super(type, world);
		this.level = 5;
		this.lastTime = 0;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("lastTime", lastTime);
		tag.m_128405_("cooldown", cooldown);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Read without a presence check, matching m_7380_, which always writes both keys.
		lastTime = tag.m_128451_("lastTime");
		cooldown = tag.m_128451_("cooldown");
	}
	public static AttributeSupplier.Builder prepareAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 200.0).m_22268_(Attributes.f_22281_, 5.0f)
						.m_22268_(Attributes.f_22279_, 0.35).m_22268_(Attributes.f_22278_, 0.15);
	}
	/**
	 * Lets the GeckoLib instance know of our animation controllers so it knows
	 * what to do with them.
	 * 
	 * @see AnimationController
	 * 
	 * @param controllerRegistrar The controller registrar for this
	 *                            model, which is provided by GeckoLib
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
		// Two controllers with a transition of 0 run side by side: the feet controller handles
		// walking, and the hand controller handles casting, attack, walking and idle.
		controllerRegistrar.add(
				new AnimationController<>(this,
						"shadowninjaexaminerfeet", 0,
						this::feetPose),

				new AnimationController<>(this,
						"shadowninjaexaminerhand", 0,
						this::handPose)
				);
	}
	
	
	/**
	 * Tests the m_5448_ entity, not any owner. It is false when there is none, when that entity is
	 * a Player for whom m_7500_ or m_5833_ is true, or when the m_82554_ distance is under 5 or
	 * over 10. For example, 7 passes, 4.9 and 10.5 fail, and exactly 5 or 10 pass.
	 */
	public boolean farEnoughFromOwner() {
		Entity entity = this.m_5448_();
		if (entity==null) return false;
		if (entity instanceof Player) {
			if (((Player)entity).m_7500_() || ((Player)entity).m_5833_()) return false;
		}
		if (entity.m_20182_().m_82554_(this.m_20182_())<5.0D) return false;
		if (entity.m_20182_().m_82554_(this.m_20182_())>10.0D) return false;
		return true;
	}
	@Override
	public void m_8119_() {
		super.m_8119_();
		// lastTime keeps growing past cooldown while the checks fail, so a shot fires on the first
		// call where both hold. Counting then restarts from 0, which becomes 1 after the increment
		// below.
		if (lastTime >= cooldown) {
			if (farEnoughFromOwner() && isEntityInPlayerView(this,this.m_5448_())) {
				lastTime = 0;
				this.launchWaterBall();
			}
		}
		lastTime++;
	}
	
	
	private void launchWaterBall() {
		// The flag is set before the side check, so the cast animation is requested even when
		// m_9236_().f_46443_ is true and no ball is spawned.
		this.launchJutsuBall = true;
		if (this.m_9236_().f_46443_)  return;
		// The spawn point is 1.5 along m_20154_ from the position, at m_20188_ height. For
		// example, x 10 with an m_20154_ x of 0.8 gives 11.2.
		double x1 = this.m_20182_().f_82479_+this.m_20154_().f_82479_*1.5;
		double y1 = this.m_20188_()+this.m_20154_().f_82480_*1.5;
		double z1 = this.m_20182_().f_82481_+this.m_20154_().f_82481_*1.5;
		DefaultWaterBallEntity ball = DefaultWaterBallEntity.getDefaultWaterBallEntity(this, (ServerLevel) this.m_9236_(),
				x1,y1 ,z1);
		// m_5602_(this) ties the ball to this entity before m_7967_ adds it to the level.
		ball.m_5602_(this);
		this.m_9236_().m_7967_(ball );
		ModSounds.serverPlaySound(this, this.m_9236_(), ModSounds.JUTSU_CAST.get(), 0.5F,1.0F);
		
	}
	
	
	private <E extends GeoAnimatable> PlayState handPose(final AnimationState<E> event) {
		// Cases are checked in order, so casting outranks f_20911_, which outranks movement, and
		// idle is the fallback.
		if (this.launchJutsuBall) {
			// Once HAND_JUTSU_BALL has finished, the flag is cleared so the next call falls
			// through to the other poses; this call still sets the cast animation.
			if (event.getController().getCurrentRawAnimation().equals(HAND_JUTSU_BALL)
					&& event.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
				this.launchJutsuBall = false;
			}
			if (!event.getAnimatable().equals(HAND_JUTSU_BALL)) {
				event.getController().setAnimation(HAND_JUTSU_BALL);
			}
			
		} else if (this.f_20911_  ) {
			if (!event.getAnimatable().equals(HAND_ATTACK)) {
				event.getController().setAnimation(HAND_ATTACK);
			}
		} else if (event.isMoving()) {
			if (!event.getAnimatable().equals(HAND_WALK)) {
				event.getController().setAnimation(HAND_WALK);
			}
		} else {
			if (!event.getAnimatable().equals(HAND_IDLE)) {
				event.getController().setAnimation(HAND_IDLE);
			}
		}
		return PlayState.CONTINUE;
	}

	private <E extends GeoAnimatable> PlayState feetPose(final AnimationState<E> event) {
		// The walking animation plays only while moving; otherwise STOP halts this controller.
		if (event.isMoving()) {
			event.getController().setAnimation(FEET_WALK);
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}
	
	

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.factory;
	}
}
