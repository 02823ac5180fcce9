/*
 * Defines a mount that takes its facing and movement from the LivingEntity returned by m_6688_ and
 * animates through GeckoLib. On the server, once every 100 ticks, it calls m_146870_ on itself
 * when m_6084_() holds and it has no rider, or when a Player rider has under 100 chakra; otherwise
 * it passes -100 to NinjaPowerManager.useChakra. The tint, type and activity flag are kept three
 * ways: in public fields, in synched entity data and in saved NBT, and m_7350_ copies each synched
 * change back into its field. The animation callback plays the hurt or an action animation while
 * swingAnim or usingSkillAnim is set, and once that animation stops it clears the flag and sends a
 * close packet to the server. OnUseSkill sets the skill flag and applies a SusanooTalentEffect
 * whose length depends on the type.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.effect.buff.SusanooTalentEffect;
import com.quavetec.hyrz.helper.MoveHelper;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.networking.packet.CallServerMountsDoActivePacket;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SusanooGrade3Entity extends ModMountsSuperEntity implements GeoEntity {
	/**
	 * Synched colour channels, registered with their defaults in m_8097_; setRender writes them
	 * and m_7350_ mirrors them into red, green and blue.
	 */
	private static final EntityDataAccessor<Float> RED = SynchedEntityData.m_135353_(SusanooGrade3Entity.class,
			EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> GREEN = SynchedEntityData.m_135353_(SusanooGrade3Entity.class,
			EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> BLUE = SynchedEntityData.m_135353_(SusanooGrade3Entity.class,
			EntityDataSerializers.f_135029_);
	/**
	 * The type picks between ACTION1 and ACTION2 in animation() and sets the talent effect's
	 * length and amplifier in OnUseSkill.
	 */
	private static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(SusanooGrade3Entity.class,
			EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> USEACTIVITY = SynchedEntityData
			.m_135353_(SusanooGrade3Entity.class, EntityDataSerializers.f_135035_);
	/**
	 * These fields mirror the synched values, and they are what m_7380_ saves; their initial
	 * values match the defaults registered in m_8097_.
	 */
	public float red = 0F;
	public float green = 0F;
	public float blue = 1F;
	public int type = 1;
	public boolean useActivity = false;
	public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz",
			"textures/entity/susanoo_grade_3.png");
	public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz",
			"geo/susanoo_model_3.geo.json");
	public static final ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz",
			"animations/susanoo_model_3.animation.json");
	/**
	 * Counts up every tick, but only the server branch of m_8119_ resets it.
	 */
	private int time;
	private RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");
	private RawAnimation HURT = RawAnimation.begin().thenPlay("hurt");
	private RawAnimation ACTION1 = RawAnimation.begin().thenPlay("action1");
	private RawAnimation ACTION2 = RawAnimation.begin().thenPlay("action2");
	private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);
	public float targetScaleX = 0;
	public float targetScaleY = 0;
	public float targetScaleZ = 0;

	public SusanooGrade3Entity(EntityType<? extends SusanooGrade3Entity> entityType, Level world) {
		super(entityType, world);
		this.f_19811_ = true;
		time = 0;
		// MAX_RANGE comes from ModMountsSuperEntity; this mount sets it to 25.
		this.MAX_RANGE = 25;
	}

	public static AttributeSupplier.Builder prepareAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 150.0D).m_22268_(Attributes.f_22281_, 28.0D)
				.m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22284_, 10D)
				.m_22268_(Attributes.f_22285_, 15D).m_22268_(Attributes.f_22278_, 0.55D);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		this.time++;
		// If m_6084_() is false while a rider is present, the rider is sent m_8127_() before any
		// other tick logic runs.
		if (!this.m_6084_()) {
			if(this.m_20160_()&&this.m_6688_()!=null) {
				this.m_6688_().m_8127_();
			}
		}
		// 客户端不处理以下内容
		if (this.m_9236_().f_46443_) {
			return;
		}
		// time is incremented before this test, so it holds 1 to 99 on the early returns; at 100
		// it resets to 0 and the checks below run, which gives one upkeep pass per 100 ticks.
		if (this.time < 100) {
			return;
		} else {
			this.time = 0;
		}
		if (this.m_6084_() && !this.m_20160_()) {
			this.m_146870_();
		}
		// The chakra check comes before the charge, so a rider with 99 loses the mount rather than
		// being charged.
		if (this.m_6688_() instanceof Player player) {
			// 判断查克拉
			if (NinjaPowerManager.getNowChakra(player) < 100) {
				this.m_146870_();
				return;
			}
			NinjaPowerManager.useChakra(player, -100);
		}
	}

	@Override
	protected void m_8099_() {
		// 由骑乘者控制，不注册AI目标
	}

	@Override
	public void m_7023_(Vec3 pos) {
		if (!this.m_6084_()) {
			return;
		}
		if (!this.m_20160_()) {
			return;
		}
		LivingEntity player = this.m_6688_();
		if (player == null) {
			return;
		}
		// The current rotations are saved into f_19859_ and f_19860_ before new ones are taken
		// from the rider, so the previous-frame values stay one step behind.
		this.f_19859_ = this.m_146908_();
		this.f_19860_ = this.m_146909_();
		this.m_146922_(player.m_146908_());
		// Pitch is half of the rider's, so a rider value of 40 gives 20, while yaw is copied
		// unchanged.
		this.m_146926_(player.m_146909_() * 0.5F);
		this.m_19915_(this.m_146908_(), this.m_146909_());
		this.f_20883_ = this.m_146908_();
		this.f_20885_ = this.f_20883_;
		// Sideways input is halved and forward input is used at full strength; the vertical part
		// of pos is passed through unchanged.
		float moveStrafing = player.f_20900_ * 0.5F;
		float moveForward = player.f_20902_;
		// A speed of zero or less is replaced with the value from GetLivingDataHelper.getSpeed
		// before the movement is applied.
		if (this.m_6113_() <= 0.0F) {
			this.m_7910_((float) GetLivingDataHelper.getSpeed(this));
		}
		super.m_7023_(new Vec3(moveStrafing, pos.f_82480_, moveForward));
		MoveHelper.updatePlayerMovement(this);
		// The effect is added only when the rider lacks it, so it lasts 200 ticks and is not
		// reapplied every tick.
		if (player.m_21124_(MobEffects.f_19606_) == null) {
			player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0, false, false));
		}
	}

	protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
		// Only passengers accepted by m_20363_ are positioned: at this entity's position, offset
		// by the m_20154_() vector, with y also adjusted by m_6048_() plus the passenger's
		// m_6049_() minus 2.
		if (this.m_20363_(passenger)) {
			double passengerY = this.m_20186_() + this.m_6048_() + passenger.m_6049_() - 2 + this.m_20154_().f_82480_;
			moveFunction.m_20372_(passenger, this.m_20185_() + this.m_20154_().f_82479_, passengerY,
					this.m_20189_() + this.m_20154_().f_82481_);
		}
	}

	@Nullable
	public LivingEntity m_6688_() {
		// Anything that is not a LivingEntity is reported as null, and every caller in this class
		// checks for null.
		Entity entity = this.m_146895_();
		return entity instanceof LivingEntity ? (LivingEntity) entity : null;
	}

	public boolean m_6109_() {
		return true;
	}

	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
		return null;
	}

	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
		// One controller named "animation" with a transition of 0, driven by animation().
		controllerRegistrar.add(new AnimationController[] { new AnimationController(this, "animation", 0, this::animation) });
	}

	@Override
	public boolean m_6469_(DamageSource damageSource, float amount) {
		// Damage is refused only when the source's m_7639_ entity has the same UUID as the rider;
		// damage with no source entity, or taken while riderless, goes to super.
		if (damageSource.m_7639_() != null) {
			if (this.m_6688_() == null) {
				return super.m_6469_(damageSource, amount);
			}
			if (damageSource.m_7639_().m_20148_().equals(this.m_6688_().m_20148_())) {
				return false;
			}
			return super.m_6469_(damageSource, amount);
		}
		return super.m_6469_(damageSource, amount);
	}

	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	private <E extends GeoAnimatable> PlayState animation(AnimationState<E> animationState) {
		// Maps the stored type to 1 or 2 with %: type 1 gives 2 (ACTION2), type 2 gives 1
		// (ACTION1). A negative type such as -1 gives 0, which also takes the ACTION2 branch.
		int type = this.type % 2 + 1;
		if (m_6084_() && this.m_20160_()) {
			// swingAnim is checked first, so a hurt animation wins over a skill animation when
			// both flags are set.
			if(this.swingAnim) {
				// Finishing requires that HURT is the current animation and that the controller
				// has STOPPED. The flag is cleared before the packet is sent, so the close request
				// goes out only once.
				if (animationState.getController().getCurrentRawAnimation().equals(this.HURT)
						&& animationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
					this.swingAnim = false;
					CallServerMountsDoActivePacket packet = NetworkPacketPool.getCallServerMountsDoActivePacketFun(CallServerMountsDoActivePacket.CLOSE_ATTACK_ANIM);
					ModNetwork.sendToServer(packet);
				}
				animationState.getController().setAnimation(this.HURT);
			}else if(this.usingSkillAnim) {
				// Both action branches follow the same pattern as the hurt branch, but send
				// CLOSE_SKILL_ANIM instead of CLOSE_ATTACK_ANIM.
				if(type==1) {
					if (animationState.getController().getCurrentRawAnimation().equals(this.ACTION1)
							&& animationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
						this.usingSkillAnim=false;
						CallServerMountsDoActivePacket packet = NetworkPacketPool.getCallServerMountsDoActivePacketFun(CallServerMountsDoActivePacket.CLOSE_SKILL_ANIM);
						ModNetwork.sendToServer(packet);
					}
					animationState.getController().setAnimation(this.ACTION1);
				}else {
					if (animationState.getController().getCurrentRawAnimation().equals(this.ACTION2)
							&& animationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
						this.usingSkillAnim=false;
						CallServerMountsDoActivePacket packet = NetworkPacketPool.getCallServerMountsDoActivePacketFun(CallServerMountsDoActivePacket.CLOSE_SKILL_ANIM);
						ModNetwork.sendToServer(packet);
					}
					animationState.getController().setAnimation(this.ACTION2);
				}
			}else {
				if(!animationState.getAnimatable().equals(this.IDLE))
					animationState.getController().setAnimation(this.IDLE);
			}
		} else {
			if(!animationState.getAnimatable().equals(this.IDLE))
				animationState.getController().setAnimation(this.IDLE);
		}
		return PlayState.CONTINUE;
	}

	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return factory;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Defaults are tint (0, 0, 1), type 1 and activity off, the same as the field
		// initializers.
		this.f_19804_.m_135372_(RED, 0F);
		this.f_19804_.m_135372_(GREEN, 0F);
		this.f_19804_.m_135372_(BLUE, 1F);
		this.f_19804_.m_135372_(TYPE, 1);
		this.f_19804_.m_135372_(USEACTIVITY, false);
	}

	/**
	 * Only the synched data is written here; the red, green and blue fields pick up the values
	 * through m_7350_.
	 */
	public void setRender(float red, float green, float blue) {
		this.f_19804_.m_135381_(RED, red);
		this.f_19804_.m_135381_(GREEN, green);
		this.f_19804_.m_135381_(BLUE, blue);
	}

	public void setUseActivity(boolean activity) {
		// When m_5776_() is true, neither the field nor the synched flag changes.
		if (m_9236_().m_5776_()) {
			return;
		}
		this.useActivity = activity;
		this.f_19804_.m_135381_(USEACTIVITY, activity);
	}

	public void setType(int data) {
		this.f_19804_.m_135381_(TYPE, data);
		this.type = data;
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		if (RED.equals(key)) {
			this.red = this.f_19804_.m_135370_(RED);
		} else if (GREEN.equals(key)) {
			this.green = this.f_19804_.m_135370_(GREEN);
		} else if (BLUE.equals(key)) {
			this.blue = this.f_19804_.m_135370_(BLUE);
		} else if (TYPE.equals(key)) {
			this.type = this.f_19804_.m_135370_(TYPE);
		} else if (USEACTIVITY.equals(key)) {
			this.useActivity = this.f_19804_.m_135370_(USEACTIVITY);
		}
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		// The plain fields are saved, not the synched values, so these values are only as current
		// as m_7350_ and the setters have made them.
		super.m_7380_(compound);
		compound.m_128350_("red", this.red);
		compound.m_128350_("green", this.green);
		compound.m_128350_("blue", this.blue);
		compound.m_128405_("type", this.type);
		compound.m_128379_("use_activity", this.useActivity);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// A missing key keeps the field's current value, which for a new entity is its
		// initializer.
		if (compound.m_128441_("red")) {
			this.red = compound.m_128457_("red");
		}
		if (compound.m_128441_("green")) {
			this.green = compound.m_128457_("green");
		}
		if (compound.m_128441_("blue")) {
			this.blue = compound.m_128457_("blue");
		}
		if (compound.m_128441_("type")) {
			this.type = compound.m_128451_("type");
		}
		if (compound.m_128441_("use_activity")) {
			this.useActivity = compound.m_128471_("use_activity");
		}
		// Pushes the loaded values into the synched data so that they are sent on; setUseActivity
		// does nothing when m_5776_() is true.
		setRender(red, green, blue);
		setType(type);
		setUseActivity(useActivity);
	}

	protected void m_6135_() {
		Vec3 vec3 = this.m_20184_();
		// Vertical velocity is set to 5.0 outright and the horizontal velocity is kept.
		this.m_20334_(vec3.f_82479_, 5.0D, vec3.f_82481_);
		if (this.m_20142_()) {
			// Yaw in degrees is turned into radians, and (-sin, 0, cos) scaled by 0.2 is added.
			// For example, yaw 90 adds about (-0.2, 0, 0).
			float f = this.m_146908_() * (float) ((Math.PI / 180F));
			this.m_20256_(this.m_20184_()
					.m_82520_(-Mth.m_14031_(f) * 0.2F, 0.0F, Mth.m_14089_(f) * 0.2F));
		}

		this.f_19812_ = true;
		// Marks f_19812_ and then fires Forge's living-jump hook, as a vanilla jump does.
		ForgeHooks.onLivingJump(this);
	}

	/**
	 * Public entry point so that code outside the class can trigger the protected jump.
	 */
	public void selfJump() {
		this.m_6135_();
	}

	@Override
	public void OnUseSkill() {
		Level world=this.m_9236_();
		if(world.m_5776_()) {
			return;
		}
		LivingEntity player=this.m_6688_();
		if(player==null)
			return;
		// The cooling effect blocks reuse until it ends, and an active skill or swing animation
		// also blocks a new start.
		if(this.m_21023_(ModEffects.SUSANOOTALENTCOOLINGEFFECT.get())) {
			return;
		}
		if(this.getEntityDataAnimState(USING_SKILL_ANIM)||this.getEntityDataAnimState(SWING_ANIM)) {
			return;
		}
		//开启须佐能乎特技。同时有冷却时间。冷却结束可以再次使用。
		if(player.m_21205_().m_41720_()==Items.f_41852_) {
			this.setUsingSkillAnim(true);
			// The local time hides the tick counter field, so this value is only the effect's
			// duration; the bare type passed as amplifier on the next line is the type field.
			int time=SusanooTalentEffect.getLoopTime(this.type);
			MobEffectInstance effectInstance=new MobEffectInstance(ModEffects.SUSANOOTALENTEFFECT.get(), time, type, false, false);
			this.m_7292_(effectInstance);
		}
	}
}
