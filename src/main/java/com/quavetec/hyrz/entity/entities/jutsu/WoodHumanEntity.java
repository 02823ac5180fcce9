/*
 * A rideable GeckoLib mount that its LivingEntity passenger steers, that scales its own size as
 * f_19797_ grows, and that fires WoodHumanThornEntity projectiles when OnUseSkill runs. Every
 * tick, m_8119_ recomputes the dimensions from m_6972_ while holding the position in place. On the
 * server it counts ticks in time, and every 100 ticks it calls m_146870_ if there is no passenger.
 * If there is a Player passenger, it ends when that player has under 10 chakra and otherwise calls
 * useChakra(player, -10). m_7023_ turns the passenger's rotation and inputs into movement. The
 * hand controller plays the attack and skill clips while the inherited swingAnim and
 * usingSkillAnim flags are set, then sends a packet asking the server to close them.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.entity.entities.item.WoodHumanThornEntity;
import com.quavetec.hyrz.helper.MoveHelper;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.networking.packet.CallServerMountsDoActivePacket;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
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

public class WoodHumanEntity extends ModMountsSuperEntity implements GeoEntity {

	/**
	 * A server-only counter that goes up by one per tick and resets at 100; it is separate from
	 * f_19797_.
	 */
	private int time = 0;

	private RawAnimation HAND_WALK = RawAnimation.begin().thenPlay("handwalk");
	private RawAnimation HAND_IDLE = RawAnimation.begin().thenPlay("handidle");
	private RawAnimation HAND_ATTACK1 = RawAnimation.begin().thenPlay("lefthandattack");
	private RawAnimation HAND_ATTACK2 = RawAnimation.begin().thenPlay("righthandattack");
	private RawAnimation FEET_WALK = RawAnimation.begin().thenPlay("feetwalk");
	private RawAnimation FEET_IDLE = RawAnimation.begin().thenPlay("feetidle");

	private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);

	public final static ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz",
			"textures/entity/woodhuman.png");
	public final static ResourceLocation MODEL = new ResourceLocation("llpswhyrz", "geo/woodhuman.geo.json");

	public final static ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz",
			"animations/woodhuman.animation.json");

	public WoodHumanEntity(EntityType<? extends WoodHumanEntity> type, Level level) {
		super(type, level);
		this.f_19811_ = true;
		this.MAX_RANGE = 8.0D;
	}

	/**
	 * Only builds the entity with the registered type; the caller still has to position it and add
	 * it to the level.
	 */
	public static WoodHumanEntity getWoodHumanEntityFun(Level world) {
		return new WoodHumanEntity(ModEntity.WOODHUMANENTITY.get(), world);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		// Every interaction returns PASS, so this class gives no click response.
		return InteractionResult.PASS;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState block) {

	}

	public static AttributeSupplier.Builder prepareAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 200.0D)
				.m_22268_(Attributes.f_22281_, 5.0D).m_22268_(Attributes.f_22279_, 0.3D)
				.m_22268_(Attributes.f_22284_, 0.0D).m_22268_(Attributes.f_22285_, 0.0D)
				.m_22268_(Attributes.f_22278_, 0.55D);
	}

	@Override
	public boolean m_6469_(DamageSource damageSource, float value) {
		// Damage whose m_7639_ has the same UUID as the current passenger is refused and returns
		// false. When either side is null, the damage goes straight to super.
		if (damageSource.m_7639_() != null && m_6688_() != null) {
			if (damageSource.m_7639_().m_20148_().equals(m_6688_().m_20148_())) {
				return false;
			}
			return super.m_6469_(damageSource, value);
		}
		return super.m_6469_(damageSource, value);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Dimensions depend on f_19797_ through m_6972_, so they are recomputed every tick.
		m_6210_();
		// This runs on both sides, before the f_46443_ return: a mount that is no longer alive but
		// still carries a passenger calls m_8127_ on that passenger.
		if (!this.m_6084_() && this.m_20160_() && this.m_6688_() != null) {
			this.m_6688_().m_8127_();
		}
		if (this.m_9236_().f_46443_) {
			return;
		}
		this.time++;
		if (time < 100) {
			return;
		}
		this.time = 0;
		// No return follows this call. With no passenger, m_6688_ gives null, so the chakra step
		// below is skipped.
		if (this.m_6084_() && !this.m_20160_()) {
			this.m_146870_();
		}
		LivingEntity passenger = this.m_6688_();
		if (passenger instanceof Player player) {
			int nowChakra = NinjaPowerManager.getNowChakra(player);
			// Example: a rider with 9 chakra at the 100-tick check ends the mount. A rider with 10
			// gets useChakra(player, -10) and the mount stays.
			if (nowChakra < 10) {
				this.m_146870_();
				return;
			}
			NinjaPowerManager.useChakra(player, -10);
		}
	}

	@Override
	protected void m_8099_() {
	}

	@Override
	public void m_7023_(Vec3 pos) {
		// Only a living, ridden mount is steered; in every other case this override does nothing,
		// not even the super movement.
		if (this.m_6084_() && this.m_20160_()) {
			LivingEntity passenger = this.m_6688_();
			if (passenger == null) {
				return;
			}
			// The previous rotation is stored before the passenger's rotation is copied, so
			// rendering can interpolate between the two. Pitch is halved.
			this.f_19859_ = this.m_146908_();
			this.f_19860_ = this.m_146909_();
			this.m_146922_(passenger.m_146908_());
			this.m_146926_(passenger.m_146909_() * 0.5F);
			this.m_19915_(this.m_146908_(), this.m_146909_());
			this.f_20883_ = this.m_146908_();
			this.f_20885_ = this.f_20883_;
			// Sideways input is halved and forward input is kept as is. Example: f_20900_ 1 and
			// f_20902_ 1 give an input of (0.5, y, 1) at a fixed speed of 0.30.
			float x = passenger.f_20900_ * 0.5F;
			float z = passenger.f_20902_;
			this.m_7910_(0.30F);
			super.m_7023_(new Vec3(x, pos.f_82480_, z));

			MoveHelper.updatePlayerMovement(this);
			// 骑乘者获得抗性提升效果
			if (passenger.m_21124_(MobEffects.f_19606_) == null) {
				// Applied for 200 ticks only when the effect is absent, so it is not stacked on
				// every call; once it runs out, the next call adds it again.
				passenger.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0, false, false));
			}
		}
	}

	@Override
	protected void m_19956_(Entity entity, MoveFunction moveFunction) {
		// The passenger is placed at the mount's x and z, at a height of mount Y plus m_6048_ plus
		// the passenger's m_6049_.
		if (m_20363_(entity)) {
			double passengerY = this.m_20186_() + this.m_6048_() + entity.m_6049_();
			moveFunction.m_20372_(entity, this.m_20185_(), passengerY, this.m_20189_());
		}
	}

	@Nullable
	@Override
	public LivingEntity m_6688_() {
		// Returns m_146895_ only when it is a LivingEntity, and null otherwise. Every passenger
		// lookup in this class goes through this method.
		Entity passenger = this.m_146895_();
		LivingEntity result;
		if (passenger instanceof LivingEntity entity) {
			result = entity;
		} else {
			result = null;
		}
		return result;
	}

	public boolean m_6109_() {
		return true;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
		// Feet and hands run as two independent controllers, so walking legs can play under an
		// attack clip.
		controllerRegistrar.add(new AnimationController<>(this, "woodhumanfeet", 0, this::feetPose));
		controllerRegistrar.add(new AnimationController<>(this, "woodhumanhand", 0, this::handPose));
	}

	public boolean isWalking() {
		// The squared length of the m_20184_ motion is compared with 0.01, so a motion length just
		// above 0.1 counts as walking.
		return this.m_20184_().m_82556_() > 0.01F;
	}

	private <E extends GeoAnimatable> PlayState feetPose(AnimationState<E> state) {
		// When not walking it returns STOP, and the feet controller plays nothing.
		if (isWalking()) {
			state.getController().setAnimation(FEET_WALK);
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}

	private <E extends GeoAnimatable> PlayState handPose(AnimationState<E> state) {

		// Priority goes attack clip first, then skill clip, then walk or idle. A flag is cleared
		// only when its clip is current and STOPPED, and the packet asks the server to do the
		// same.
		if (this.swingAnim) {
			if (state.getController().getCurrentRawAnimation().equals(HAND_ATTACK1)
					&& state.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
				this.swingAnim = false;
				CallServerMountsDoActivePacket packet = NetworkPacketPool.getCallServerMountsDoActivePacketFun(CallServerMountsDoActivePacket.CLOSE_ATTACK_ANIM);
				ModNetwork.sendToServer(packet);
			}
			// The clip is set again on every call, even right after the flag clears in this call.
			state.getController().setAnimation(HAND_ATTACK1);
		} else if (this.usingSkillAnim) {
			if (state.getController().getCurrentRawAnimation().equals(HAND_ATTACK2)
					&& state.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
				this.usingSkillAnim = false;
				CallServerMountsDoActivePacket packet = NetworkPacketPool.getCallServerMountsDoActivePacketFun(CallServerMountsDoActivePacket.CLOSE_SKILL_ANIM);
				ModNetwork.sendToServer(packet);
			}
			state.getController().setAnimation(HAND_ATTACK2);
		} else {
			if (isWalking() && !state.getAnimatable().equals(HAND_WALK)) {
				state.getController().setAnimation(HAND_WALK);
			} else if (!state.getAnimatable().equals(HAND_IDLE)) {
				state.getController().setAnimation(HAND_IDLE);
			}
		}
		return PlayState.CONTINUE;
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.factory;
	}

	@Override
	protected void m_6135_() {
		Vec3 vec3 = this.m_20184_();
		// The vertical motion is replaced with 5.0 and the horizontal motion is kept. When
		// m_20142_ is true, a 0.2 push is added along m_146908_, which is converted from degrees
		// to radians.
		this.m_20334_(vec3.f_82479_, 5.0D, vec3.f_82481_);
		if (this.m_20142_()) {
			float f = this.m_146908_() * ((float) Math.PI / 180F);
			this.m_20256_(this.m_20184_()
					.m_82520_(-Mth.m_14031_(f) * 0.2F, 0.0D, Mth.m_14089_(f) * 0.2F));
		}
		this.f_19812_ = true;
		// Fires Forge's living-jump event for this mount, as a normal jump would.
		ForgeHooks.onLivingJump(this);
	}

	public void selfJump() {
		// A public entry point to the protected jump logic.
		this.m_6135_();
	}

	@Override
	public void m_6210_() {
		// The position is saved before super.m_6210_ and restored afterwards, so a size change
		// never moves the mount.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		super.m_6210_();
		this.m_6034_(x, y, z);
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// A 0.03 by 0.12 base scaled by Mth.m_144920_(1, 100, f_19797_ / 40), so the size follows
		// the entity's age.
		return EntityDimensions.m_20395_(0.03F, 0.12F).m_20388_(Mth.m_144920_(1.0F, 100.0F, (float) this.f_19797_ / 40F));
	}

	@Override
	public void OnUseSkill() {
		Level world = m_9236_();
		// The skill runs only off m_5776_, only with a LivingEntity passenger, only while neither
		// animation flag is set, and only when the rider's m_21205_ item is Items.f_41852_.
		if (world.m_5776_()) {
			return;
		}
		LivingEntity player = m_6688_();
		if (player == null) {
			return;
		}
		if (this.getEntityDataAnimState(USING_SKILL_ANIM) || this.getEntityDataAnimState(SWING_ANIM)) {
			return;
		}
		if (player.m_21205_().m_41720_() == Items.f_41852_) {
			// The skill flag is set before the search, so the clip still plays when no targets are
			// found.
			this.setUsingSkillAnim(true);
			double x = this.m_20182_().f_82479_;
			double y = this.m_20182_().f_82480_;
			double z = this.m_20182_().f_82481_;
			List<LivingEntity> entities = SelectHelper.getEntitiesAround(m_9236_(), x, y, z, 20.0D);
			if (entities == null || entities.size() <= 0) {
				return;
			}
			// Example: getAttack 2 gives 6, which is floored to 10; getAttack 5 gives 15.
			float attackValue = (float) GetLivingDataHelper.getAttack(player) * 3F;
			if (attackValue < 10.0F) {
				attackValue = 10.0F;
			}
			// Indices 0 to 10 are visited, at most 11 entries. Entries skipped by needNotDo still
			// count toward that limit.
			for (int i = 0; i < entities.size() && i <= 10; i++) {
				LivingEntity livingEntity = entities.get(i);
				if (SelectHelper.needNotDo(this, livingEntity)) {
					continue;
				}
				AbstractArrow abstractArrow = WoodHumanThornEntity.getWoodHumanThornEntityFun(world, player);

				abstractArrow.m_37251_(this, 90f, player.m_146908_(), 0.0F, 2.0F, 0.0F);
				abstractArrow.m_36781_(attackValue);
				// The factory receives the rider, then m_5602_ is called with this mount.
				abstractArrow.m_5602_(this);
				// Each thorn is placed 5 blocks above its target before being added with m_7967_.
				abstractArrow.m_146884_(livingEntity.m_20182_().m_82520_(0, 5, 0));

				world.m_7967_(abstractArrow);
			}
		}
	}

}
