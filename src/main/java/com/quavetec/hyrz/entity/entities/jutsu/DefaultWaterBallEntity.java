/*
 * Defines a projectile that moves along its owner's m_20154_ vector and damages what it hits.
 * getDefaultWaterBallEntity builds it. setAttackValue takes the owner's attack value, adds one
 * percent of a Player owner's max chakra, and raises the result to at least 2. When it hits an
 * entity that SelectHelper.needNotDo does not exclude, it plays WATER_HIT, applies attackValue
 * through damageSource if that entity is a LivingEntity, and calls m_146870_. A block hit plays
 * the sound and calls m_146870_. m_146870_ is also called once f_19797_ reaches maxTime and on any
 * m_6469_ call.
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
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.phys.Vec3;

public class DefaultWaterBallEntity extends AbstractHurtingProjectile {
    /**
     * Compared with >= in m_8119_, so m_146870_ runs at f_19797_ 80.
     */
    private float maxTime = 80f;
    /**
     * Built once in the constructor from the level and reused for every hit this ball makes.
     */
    private DamageSource damageSource;
    /**
     * The default of 2 is also the floor in setAttackValue and the threshold m_7380_ uses to
     * decide whether to write the value.
     */
    private float attackValue = 2;

    public DefaultWaterBallEntity(EntityType<? extends AbstractHurtingProjectile> entityType, Level level) {
        super(entityType, level);
        damageSource = m_9236_().m_269111_().m_269264_();
        this.f_19794_ = true;
    }

    /**
     * The order matters: m_5602_ must come before setAttackValue and setMove, because both read
     * m_19749_, and setMove dereferences it without a null check.
     */
    public static DefaultWaterBallEntity getDefaultWaterBallEntity(LivingEntity player, ServerLevel world,
            double x, double y, double z) {
        final DefaultWaterBallEntity waterBall = new DefaultWaterBallEntity(
                ModEntity.DEFAULTWATERBALLENTITY.get(),
                player.m_9236_());
        waterBall.m_6027_(x, y, z);
        waterBall.m_5602_(player);
        waterBall.setAttackValue();
        waterBall.m_20090_();
        waterBall.m_19915_(player.m_146908_(), player.m_146909_());
        waterBall.m_37283_();
        waterBall.setMove();
        return waterBall;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only values above 2 are stored. When the key is missing, m_7378_ leaves the field at its
        // default of 2, so a value of 2 survives reloading without being written.
        super.m_7380_(tag);
        if (attackValue > 2) {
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

    /**
     * Scales the owner's m_20154_ vector to length 0.4: for example, (0, 0, 2) has length 2 and
     * gives (0, 0, 0.4). A zero-length vector leaves the three fields unchanged, which avoids
     * dividing by zero.
     */
    public void setMove() {
        Vec3 vec3 = this.m_19749_().m_20154_();
        double length = Math
                .sqrt((vec3.f_82479_ * vec3.f_82479_) + (vec3.f_82480_ * vec3.f_82480_) + (vec3.f_82481_ * vec3.f_82481_));

        if (length != 0) {
            this.f_36813_ = (vec3.f_82479_ / length) * 0.4;
            this.f_36814_ = (vec3.f_82480_ / length) * 0.4;
            this.f_36815_ = (vec3.f_82481_ / length) * 0.4;
        }
    }

    /**
     * For example, a Player with getAttack 3.0 and a max chakra of 150 gets 3.0 + 1.5 = 4.5, while
     * a LivingEntity that is not a Player with 0.5 is raised to 2. An m_19749_ that is not a
     * LivingEntity keeps the previous value.
     */
    public void setAttackValue() {
        if (m_19749_() instanceof LivingEntity) {
            attackValue = (float) GetLivingDataHelper.getAttack((LivingEntity) m_19749_());
        }
        if (m_19749_() instanceof Player) {
            Player player = (Player) m_19749_();
            // scales with the owner's maximum chakra
            attackValue += NinjaPowerManager.getMaxChakra(player) * 0.01f;
        }
        if (attackValue < 2)
            attackValue = 2;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ >= maxTime) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity entity = result.m_82443_();
        // Nothing happens for a null entity or when the entity's level is the client side.
        if (entity == null || entity.m_9236_().m_5776_()) {
            return;
        }
        // An entity that needNotDo excludes causes no sound, no damage and no removal, so the ball
        // goes on.
        boolean needDo = !SelectHelper.needNotDo(this, entity);
        if (needDo) {
            ModSounds.serverPlaySound(entity, this.m_9236_(), ModSounds.WATER_HIT.get(), 0.5f, 1f);
            // An entity that is not a LivingEntity takes no damage but still triggers the sound,
            // the parent handling and removal.
            if (entity instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity) entity;
                livingEntity.m_6469_(damageSource, attackValue);
            }
            super.m_5790_(result);
            m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        // On the client it returns before anything else. On the server it plays the sound, runs
        // the parent handling, and then removes the ball.
        if (this.m_9236_().m_5776_()) {
            return;
        }
        ModSounds.serverPlaySound(this, this.m_9236_(), ModSounds.WATER_HIT.get(), 0.5f, 1f);
        super.m_8060_(blockHitResult);
        m_146870_();
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        m_146870_();
        return false;
    }

    @Override
    protected ParticleOptions m_5967_() {
        return ParticleTypes.f_123803_;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    protected boolean m_5931_() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

}
