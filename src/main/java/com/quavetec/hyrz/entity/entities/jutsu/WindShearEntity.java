/*
 * A projectile that hurts entities around it every second tick. It ends through result() when it
 * outlives maxTime, strikes a qualifying entity or strikes a block, and result() also calls
 * ExplosionHelper.ExplosionFun when f_46443_ is false. getWindShearEntity builds a ready-to-use
 * instance for a ServerPlayer: position, m_5602_ with the player, attackValue, the player's
 * m_146908_ and initial motion from the player's m_20154_(). attackValue comes from the owner's
 * attack plus a share of max chakra and never goes below 20. When m_6469_ is called, the
 * projectile calls m_146870_ and returns false.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.helper.ExplosionHelper;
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

public class WindShearEntity extends AbstractHurtingProjectile {
	/**
	 * 存活时长tick，这里60=3秒
	 */
	private int maxTime = 60;
	/**
	 * 伤害来源
	 */
	private DamageSource damageSource;
	/**
	 * 伤害值
	 */
	private float attackValue = 20.0F;
	/**
	 * 伤害范围
	 */
	private int flameRadius;

	public WindShearEntity(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
		super(type, level);
		this.damageSource = m_9236_().m_269111_().m_269264_();
		this.flameRadius = 2;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Only values above the 20 floor are written. When the key is absent, loading leaves the
		// field at its default of 20, so a save and load keeps the same value.
		if (attackValue > 20.0F) {
			tag.m_128350_("attackValue", attackValue);
		}
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128441_("attackValue")) {
			attackValue = tag.m_128457_("attackValue");
		}
	}

	public static WindShearEntity getWindShearEntity(ServerPlayer player, ServerLevel world, double x, double y,
			double z) {
		WindShearEntity windShearEntity = new WindShearEntity(ModEntity.WINDSHEARENTITY.get(), player.m_9236_());
		windShearEntity.m_6027_(x, y, z);
		// m_5602_(player) has to come before setAttackValue, because setAttackValue reads
		// m_19749_() to work out the damage.
		windShearEntity.m_5602_(player);
		windShearEntity.setAttackValue();
		windShearEntity.m_20090_();
		windShearEntity.m_146922_(player.m_146908_());

		// 设置初始运动速度和方向
		windShearEntity.m_20334_(player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_);
		windShearEntity.m_37283_();
		return windShearEntity;
	}

	/**
	 * Example: getAttack 8 with max chakra 50 gives 8 + 10 = 18, which is raised to 20. With max
	 * chakra 200 it gives 8 + 40 = 48. If m_19749_() is not a LivingEntity, the field keeps its
	 * earlier value, which is then floored at 20.
	 */
	public void setAttackValue() {
		if (this.m_19749_() instanceof LivingEntity) {
			attackValue = (float) GetLivingDataHelper.getAttack((LivingEntity) m_19749_());
		}
		if (this.m_19749_() instanceof Player player) {
			attackValue += NinjaPowerManager.getMaxChakra(player) * 0.2f;
		}
		if (attackValue < 20.0F) {
			attackValue = 20.0F;
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// The strict > means result() runs on tick 61, on both sides, before the f_46443_ return.
		// The explosion inside result() is still limited to f_46443_ being false.
		if (this.f_19797_ > maxTime) {
			result();
			return;
		}
		if (this.m_9236_().f_46443_) {
			return;
		}
		// 伤害周围的实体
		if (this.f_19797_ % 2 == 0) {
			m_9236_().m_45933_(this, this.m_20191_().m_82377_(flameRadius, flameRadius,
					flameRadius)).forEach((entity) -> {
						double distance = this.m_20182_().m_82557_(entity.m_20182_());
						if (SelectHelper.needNotDo(this, entity)) {
						} else {

							// fireDamage only works as a gate: it is positive while the distance
							// value is below 48 (e.g. 4 gives 11). The hit always uses
							// attackValue, not fireDamage.
							float fireDamage = (float) (12.0D - distance / 4.0D);
							if (fireDamage > 0.0F) {
								Entity owner = this.m_19749_();
								// Without a LivingEntity owner, an entity in range takes no damage
								// and m_19970_ is not called.
								if (owner instanceof LivingEntity) {
									entity.m_6469_(this.damageSource, this.attackValue);
								}
								if (owner instanceof LivingEntity) {
									this.m_19970_((LivingEntity) owner, entity);
								}
							}
						}
					});
		}
	}

	private void result() {
		if (!this.m_9236_().f_46443_)
			ExplosionHelper.ExplosionFun(m_9236_(), this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1F);
		this.m_146870_();
	}

	@Override
	protected ParticleOptions m_5967_() {
		return ParticleTypes.f_123796_;
	}

	@Override
	protected void m_6532_(HitResult hitResult) {
		super.m_6532_(hitResult);
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity entity;
		if ((entity = result.m_82443_()) == null) {
			return;
		}
		if (!(result.m_82443_() instanceof LivingEntity)) {
			return;
		}
		// Entities that needNotDo excludes do not end the projectile; it goes on flying.
		if (SelectHelper.needNotDo(this, entity)) {
			return;
		}
		super.m_5790_(result);
		result();
	}

	@Override
	protected void m_8060_(BlockHitResult result) {
		// Any block hit ends the projectile through result() after the super handling.
		super.m_8060_(result);
		result();
	}

	@Override
	public boolean m_6087_() {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float attack) {
		// Any incoming hit calls m_146870_ on the projectile and reports no damage taken.
		this.m_146870_();
		return false;
	}

	@Override
	public boolean m_5825_() {
		return true;
	}

	@Override
	protected boolean m_5931_() {
		return false;
	}
}
