/*
 * An enemy that, on top of its parent's behaviour, throws a water ball at its target at intervals
 * and animates through two GeckoLib controllers. Each m_8119_ call advances a counter; once it
 * reaches cooldown and both farEnoughFromOwner and isEntityInPlayerView agree, launchWaterBall
 * spawns the ball and raises launchJutsuBall. handPose reads that flag to play the throw animation
 * and clears it once the animation has stopped, while feetPose runs independently. The counter and
 * cooldown survive saving through the NBT overrides.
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

public class UpNinjaExaminerEntity extends BelowNinjaExaminerEntity implements GeoEntity {

	/**
	 * 是否正在对着敌人丢出水球
	 */
	private boolean launchJutsuBall = false;

	/**
	 * cooldown is the number of m_8119_ calls between throws, and lastTime counts the calls since
	 * the last throw; both are stored in NBT, so a reloaded entity keeps its progress.
	 */
	private int cooldown = 100;
	private int lastTime = 0;

	/**
	 * Writes lastTime and cooldown after the parent's data, under the same keys that m_7378_ reads
	 * back.
	 */
	@Override
	public void m_7380_(CompoundTag nbt) {
		super.m_7380_(nbt);
		nbt.m_128405_("lastTime", lastTime);
		nbt.m_128405_("cooldown", cooldown);
	}

	@Override
	public void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		this.lastTime = nbt.m_128451_("lastTime");
		this.cooldown = nbt.m_128451_("cooldown");
	}

	public UpNinjaExaminerEntity(EntityType<? extends Monster> type, Level world) {
		super(type, world);
		level = 4;
		lastTime = 0;
	}

	/**
	 * True only for a target that exists, is not a Player for whom m_7500_ or m_5833_ holds, and
	 * whose m_82554_ value against this entity's m_20182_ lies in the closed range 5 to 10; 7
	 * passes, while 4.9 and 10.5 fail.
	 */
	public boolean farEnoughFromOwner() {
		Entity target = this.m_5448_();
		if (target == null)
			return false;
		if (target instanceof Player && (((Player) target).m_7500_() || ((Player) target).m_5833_()))
			return false;
		if (target.m_20182_().m_82554_(this.m_20182_()) < 5.0D)
			return false;
		if (target.m_20182_().m_82554_(this.m_20182_()) > 10.0D)
			return false;
		return true;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The counter is tested before it is incremented, so a throw leaves lastTime at 1 and,
		// with cooldown 100, the next throw comes no sooner than the 100th later call; while the
		// target checks fail the counter keeps climbing past cooldown, and a throw fires on the
		// first call where they pass.
		boolean canLaunch = false;
		if (lastTime >= cooldown)
			canLaunch = true;
		if (!(farEnoughFromOwner()) || !(isEntityInPlayerView(this, this.m_5448_())))
			canLaunch = false;
		if (canLaunch) {
			lastTime = 0;
			launchWaterBall();
		}
		lastTime += 1;
	}

	private void launchWaterBall() {
		// 抛球
		this.launchJutsuBall = true;

		// launchJutsuBall is raised before this return, so the throw animation also plays where
		// f_46443_ is set; only the other branch casts to ServerLevel and spawns the ball.
		if (this.m_9236_().f_46443_) {
			return;
		}

		// 在服务端创建水球实体并发射
		double x1 = this.m_20182_().f_82479_ + this.m_20154_().f_82479_ * 1.5;
		// x1, y1 and z1 place the ball 1.5 times the m_20154_ vector away, measured from m_20182_
		// horizontally and from m_20188_ vertically.
		double y1 = this.m_20188_() + this.m_20154_().f_82480_ * 1.5;
		double z1 = this.m_20182_().f_82481_ + this.m_20154_().f_82481_ * 1.5;
		DefaultWaterBallEntity entityToSpawn = DefaultWaterBallEntity
				.getDefaultWaterBallEntity(this, (ServerLevel) this.m_9236_(), x1, y1, z1);
		entityToSpawn.m_5602_(this);
		this.m_9236_().m_7967_(entityToSpawn);

		ModSounds.serverPlaySound(this, this.m_9236_(), ModSounds.JUTSU_CAST.get(), 0.5f, 1.0f);
	}

	/**
	 * 手部动画控制器
	 */
	private <E extends GeoAnimatable> PlayState handPose(final AnimationState<E> state) {
		// The branches rank throw first, then f_20911_, then movement, then idle. While the flag
		// is set, the throw animation is reapplied on each call until the controller reports
		// HAND_JUTSU_BALL as STOPPED; that clears the flag, so the next call falls through to the
		// other branches.
		if (this.launchJutsuBall) {// 抛球
			if (state.getController().getCurrentRawAnimation().equals(HAND_JUTSU_BALL)
					&& state.getController().getAnimationState().equals(AnimationController.State.STOPPED))
				this.launchJutsuBall = false;
			if (!state.getAnimatable().equals(HAND_JUTSU_BALL))
				state.getController().setAnimation(HAND_JUTSU_BALL);
		} else if (this.f_20911_ && !state.getAnimatable().equals(HAND_ATTACK))
			state.getController().setAnimation(HAND_ATTACK);
		else if (state.isMoving() && !state.getAnimatable().equals(HAND_WALK))
			state.getController().setAnimation(HAND_WALK);
		else if (!state.getAnimatable().equals(HAND_IDLE))
			state.getController().setAnimation(HAND_IDLE);
		return PlayState.CONTINUE;
	}

	/**
	 * 脚步动画控制器
	 */
	private <E extends GeoAnimatable> PlayState feetPose(final AnimationState<E> state) {
		// Returning STOP while standing halts only the feet controller; the hand controller keeps
		// running.
		if (state.isMoving()) {// 脚步
			state.getController().setAnimation(FEET_WALK);
			return PlayState.CONTINUE;
		} else {
			return PlayState.STOP;
		}
	}

	private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.factory;
	}

	/**
	 * Starts from the Monster defaults and overrides four attributes with 150, 4, 0.3 and 0.15.
	 */
	public static AttributeSupplier.Builder prepareAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 150.0D).m_22268_(Attributes.f_22281_, 4.0D)
				.m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22278_, 0.15D);
	}

	public static final ResourceLocation TEXTURE = new ResourceLocation(
			"llpswhyrz", "textures/entity/ninja3.png");

	public static final ResourceLocation MODEL = new ResourceLocation(
			"llpswhyrz", "geo/ninja3.geo.json");

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
		// Both controllers use a transition length of 0, so animation switches are applied without
		// blending.
		controllerRegistrar.add(
				new AnimationController[] { new AnimationController(this, "upninjaexaminerfeet", 0, this::feetPose),
						new AnimationController(this, "upninjaexaminerhand", 0, this::handPose) });
	}

}
