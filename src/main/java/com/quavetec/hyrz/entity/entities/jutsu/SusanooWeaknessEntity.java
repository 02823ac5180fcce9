/*
 * A GeckoLib-animated entity that hovers 10 blocks above its owner and puts ModEffects.BLEEDEFFECT
 * on living entities within 50 of that owner. The owner is kept only as ownerUUID, given through
 * setOwnerUUID or read from the CompoundTag key owner_uuid, and every m_8119_ call looks it up
 * again through SelectHelper.getEntityByUUID. When m_9236_().m_5776_() is true the tick only
 * spawns particles. Otherwise the tick calls m_146870_ unless the owner is a Player whose
 * m_20202_() is non-null, and then follows the owner and applies the effect every fifth tick. Once
 * f_19797_ reaches maxAliveTick it calls m_146870_ in every case.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.helper.SelectHelper;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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

public class SusanooWeaknessEntity extends Entity implements GeoEntity {
	/**
	 * The only clip the controller ever sets; it plays get_power once through thenPlay.
	 */
	private RawAnimation IDLE = RawAnimation.begin().thenPlay("get_power");
	public final static ResourceLocation TEXTURE = new ResourceLocation(
			"llpswhyrz", "textures/entity/susanoo_weakness.png");
	public final static ResourceLocation MODEL = new ResourceLocation(
			"llpswhyrz", "geo/susanoo_weakness.geo.json");
	public final static ResourceLocation ANIMATION = new ResourceLocation(
			"llpswhyrz", "animations/susanoo_weakness.animation.json");
	/**
	 * GeckoLib per-instance animation state, handed back by getAnimatableInstanceCache.
	 */
	private AnimatableInstanceCache factory = GeckoLibUtil
			.createInstanceCache(this);
	/**
	 * Stays null until setOwnerUUID or m_7378_ fills it; m_7380_ writes it only when non-null.
	 */
	private UUID ownerUUID;

	// 可存活的游戏刻数
	private static int maxAliveTick = 200;
	// 每次生成的粒子数
	private static int particleCount = 20;

	public SusanooWeaknessEntity(EntityType<?> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8097_() {

	}

	@Override
	protected void m_7378_(CompoundTag pCompound) {
		// The key is read only when present, so an entity saved without an owner keeps a null
		// ownerUUID.
		if (pCompound.m_128441_("owner_uuid")) {
			this.ownerUUID = pCompound.m_128342_("owner_uuid");
		}

	}

	@Override
	protected void m_7380_(CompoundTag pCompound) {
		if (this.ownerUUID != null)
			pCompound.m_128362_("owner_uuid", this.ownerUUID);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
		controllerRegistrar
				.add(new AnimationController<>(this,
						"susanoo_weakness_animation", 0, this::animation));
	}

	private <E extends GeoAnimatable> PlayState animation(
			AnimationState<E> state) {
		if (!state.getAnimatable().equals(IDLE)) {
			state.getController().setAnimation(IDLE);
		}
		return PlayState.CONTINUE;
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.factory;
	}

	@Override
	public void m_8119_() {
		// The lifetime check runs before super.m_8119_ and before the side split, so the entity
		// ends on both sides at tick 200 and nothing else runs on that tick.
		if (this.f_19797_ >= maxAliveTick) {
			m_146870_();
			return;
		}
		super.m_8119_();
		// Returning here keeps the owner lookup and the effect code off the m_5776_ side.
		if (this.m_9236_().m_5776_()) {
			setEffect();
			return;
		}
		// A null lookup result fails the instanceof Player test below and falls into the else
		// branch, which calls m_146870_.
		LivingEntity entity = (LivingEntity) SelectHelper.getEntityByUUID(this.ownerUUID,
				this.m_9236_());
		if (entity instanceof Player player) {
			// 确实是玩家
			if (player.m_20202_() == null) {
				// 玩家没有骑乘实体
				m_146870_();
				return;
			}
			followOwner(entity);
			// With a 5-tick interval and a 40-tick effect, applications at ticks 5, 10, 15 and so
			// on overlap, so a target that stays in range keeps getting fresh applications.
			if (this.f_19797_ % 5 == 0 && this.ownerUUID != null) {
				findTargetSetWeakness(entity);
			}

		} else {
			m_146870_();
			return;
		}

	}

	/**
	 * 周围50格内存活的目标获得流血效果
	 * 
	 * @param entity
	 */
	private void findTargetSetWeakness(LivingEntity entity) {
		Level world = this.m_9236_();
		// The 50-block search is centred on the owner's coordinates, not on this entity, which
		// sits 10 blocks higher.
		List<LivingEntity> targetList = SelectHelper.getEntitiesAround(world,
				entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 50);
		if (targetList != null && targetList.size() > 0) {
			for (int i = 0; i < targetList.size(); i++) {
				LivingEntity livingEntity = targetList.get(i);
				if (livingEntity != null && livingEntity.m_6084_()) {
					if (!SelectHelper.needNotDo(entity, livingEntity)) {
						// Duration 40 ticks, amplifier 6, ambient and visible both true.
						MobEffectInstance weaknessEffect = new MobEffectInstance(
								ModEffects.BLEEDEFFECT.get(), 40, 6, true,
								true);
						livingEntity.m_7292_(weaknessEffect);
					}
				}
			}
		}
	}

	private void setEffect() {
		double centerX = this.m_20185_();
		double centerY = this.m_20186_();
		double centerZ = this.m_20189_();
		for (int i = 0; i < particleCount; i++) {
			// 随机生成粒子的位置
			double angle = this.f_19796_.m_188500_() * 2 * Math.PI; // 随机角度
			// The radius is uniform in [0, 50), so particles bunch near the centre. For example,
			// angle 0 and radius 25 place one at (centerX + 25, centerY, centerZ).
			double radius = this.f_19796_.m_188500_() * 50; // 随机半径
			double particleX = centerX + radius * Math.cos(angle);
			// 这里固定高度，因为我们只关心水平分布
			double particleY = centerY;
			double particleZ = centerZ + radius * Math.sin(angle);

			// 生成粒子效果
			this.m_9236_().m_7106_(ParticleTypes.f_123799_, particleX,
					particleY, particleZ, 0, -0.2, 0);
		}
	}

	/**
	 * Called every non-m_5776_ tick before the effect step, so the entity stays at the owner's
	 * position plus 10 on Y.
	 */
	public void followOwner(LivingEntity entity) {
		Vec3 pos = entity.m_20182_();
		pos = pos.m_82520_(0, 10, 0);
		m_146884_(pos);
	}

	/**
	 * Set this before the first tick away from m_5776_. If the owner does not resolve to a Player
	 * with a non-null m_20202_(), that tick calls m_146870_.
	 */
	public void setOwnerUUID(UUID uuid) {
		this.ownerUUID = uuid;
	}
}
