/*
 * Defines a GeckoLib-animated Animal mob that targets players, picks its sounds at random from
 * ModSounds, and drives one animation controller. The goals set up in m_8099_ steer its movement
 * and targeting. predicate, polled by the controller registered in registerControllers, picks the
 * attack, run, walk or idle clip. The swingTick field keeps its value across polls and decides how
 * long the attack clip is held before f_20911_ is cleared.
 */
package com.quavetec.hyrz.entity.entities.biology;

import com.quavetec.hyrz.client.sound.ModSounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BaiJueEntity extends Animal implements GeoEntity {
	/**
	 * Each RawAnimation wraps one named clip; predicate hands these four to the single controller.
	 */
	protected RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");
	protected RawAnimation WALK = RawAnimation.begin().thenPlay("walk");
	protected RawAnimation RUN = RawAnimation.begin().thenPlay("run");
	protected RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");
	/**
	 * Per-instance GeckoLib cache, created from this entity and handed back as-is by
	 * getAnimatableInstanceCache.
	 */
	private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Static resource locations in the llpswhyrz namespace for the texture, geometry and animation
	 * files, readable without an instance.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz",
			"textures/entity/baijue.png");
	public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz",
			"geo/baijue.geo.json");
	public static final ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz",
			"animations/baijue.animation.json");

	public BaiJueEntity(EntityType<? extends Animal> type, Level worldIn) {
		super(type, worldIn);
		this.f_21364_ = 1;
	}

	/**
	 * Starts from Monster.m_33035_() and sets six attribute values in order: 35, 2, 0.28, 0, 0 and
	 * 0.15; each m_22268_ returns a builder, so the calls chain.
	 */
	public static AttributeSupplier.Builder prepareAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 35.0D)
				.m_22268_(Attributes.f_22281_, 2.0D).m_22268_(Attributes.f_22279_, 0.28D)
				.m_22268_(Attributes.f_22284_, 0.0D).m_22268_(Attributes.f_22285_, 0.0D)
				.m_22268_(Attributes.f_22278_, 0.15D);
	}

	/**
	 * Returns PASS for every player and hand, so this entity handles no interaction itself.
	 */
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/**
	 * Gives a sound only while m_5448_() is non-null. For a draw with bounds 0 and 11, only 0, 4
	 * and 7 map to OTHERATTACK1, 2 and 3, and every other value returns null, so most calls yield
	 * no sound.
	 */
	protected SoundEvent m_7515_() {
		if (m_5448_() != null) {
			int randomNum = f_19796_.m_216339_(0, 11);
			if (randomNum == 0) {
				return ModSounds.OTHERATTACK1.get();

			} else if (randomNum == 4) {
				return ModSounds.OTHERATTACK2.get();
			} else if (randomNum == 7) {
				return ModSounds.OTHERATTACK3.get();

			}
		}
		return null;
	}

	/**
	 * Draws with bounds 1 and 4; values 1, 2 and 3 map to OTHERHIT1, 2 and 3, and any other value
	 * falls through to null.
	 */
	protected SoundEvent m_7975_(DamageSource damageSource) {
		int randomNum = f_19796_.m_216339_(1, 4);
		if (randomNum == 1) {
			return ModSounds.OTHERHIT1.get();
		} else if (randomNum == 2) {
			return ModSounds.OTHERHIT2.get();
		} else if (randomNum == 3) {
			return ModSounds.OTHERHIT3.get();
		}
		return null;
	}

	/**
	 * Draws with bounds 1 and 3 and returns OTHERATTACK1 for 1 or OTHERATTACK2 for 2; any other
	 * value returns null.
	 */
	protected SoundEvent m_5592_() {
		int randomNum = f_19796_.m_216339_(1, 3);
		if (randomNum == 2) {
			return ModSounds.OTHERATTACK2.get();
		} else if (randomNum == 1) {
			return ModSounds.OTHERATTACK1.get();
		}
		return null;
	}

	/**
	 * Always true; m_8099_ passes it to MoveThroughVillageGoal as the door condition.
	 */
	public boolean canBreakDoors() {
		return true;
	}

	/**
	 * Movement and look goals go on f_21345_ and targeting goals on f_21346_, each with its own
	 * priority number. MeleeAttackGoal uses a 1.5 speed modifier, NearestAttackableTargetGoal
	 * selects Player targets, and HurtByTargetGoal receives ZombifiedPiglin.class through
	 * m_26044_.
	 */
	protected void m_8099_() {
		this.f_21345_.m_25352_(5,
				new MoveThroughVillageGoal(this, 1.0D, true, 4, this::canBreakDoors));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21345_
				.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.5D, true));
		this.f_21346_.m_25352_(1,
				new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this)).m_26044_
				(ZombifiedPiglin.class));
	}

	/**
	 * Compares m_82556_() of the m_20184_() vector against 0.01; a value of exactly 0.01 counts as
	 * not walking.
	 */
	public boolean isWalking() {
		return (this.m_20184_().m_82556_() > 0.01F);
	}

	/**
	 * Counts polls while the attack clip is held; it persists between calls, which the hold length
	 * depends on.
	 */
	private int swingTick = 0;

	/**
	 * Order of choice: attack while f_20911_ is set; otherwise run when moving and m_5912_() is
	 * true, walk when only moving, and idle when neither holds. Trace of the attack hold:
	 * swingTick climbs from 0 to 20 over 20 polls, and the 21st poll resets it to 0 and clears
	 * f_20911_. The next poll then falls to the movement branch. Always returns CONTINUE.
	 */
	private <E extends GeoAnimatable> PlayState predicate(AnimationState<E> event) {
		if (this.f_20911_ && !event.getAnimatable().equals(ATTACK)) {
			event.getController().setAnimation(ATTACK);
			if (swingTick < 20) {
				swingTick++;
			} else {
				swingTick = 0;
				this.f_20911_ = false;
			}
		} else {
			if (event.isMoving() && m_5912_() && !event.getAnimatable().equals(RUN)) {
				event.getController().setAnimation(RUN);
			} else if (event.isMoving() && !event.getAnimatable().equals(WALK)) {
				event.getController().setAnimation(WALK);
			} else if (!event.getAnimatable().equals(IDLE)) {
				event.getController().setAnimation(IDLE);
			}
		}
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// One controller with a transition length of 0, so clips switch without blending.
		data.add(new AnimationController<>(this, "baijuecontroller", 0, this::predicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.factory;
	}

	/**
	 * Returns null for any level and partner, so no AgeableMob is produced here.
	 */
	@Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
		return null;
	}

}
