/*
 * Defines a projectile that does not fly freely: each m_8119_ call places it in front of its
 * m_19749_ entity, along that entity's m_20154_ vector, at a distance taken from getPosScale. On
 * the client, each call draws 20 particles from the owner toward the ball and then returns. On the
 * server, every fifth value of f_19797_ makes doFun call m_20254_(20) on living entities within 5
 * of the ball, and each call keeps the owner Player's jutsu animation flag set. result clears that
 * flag and calls m_146870_, either once f_19797_ exceeds maxTime or on any m_6469_ call.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.helper.AnimatorHelper;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.particle.ModParticle;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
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

public class DefaultFireBallEntity extends AbstractHurtingProjectile implements GeoEntity {
    /**
     * Compared with a strict greater-than in m_8119_, so result first runs at f_19797_ 81.
     */
    public float maxTime = 80f;
    private RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");
    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);

    public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz",
            "textures/entity/fireball_default.png");
    public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz",
            "geo/fireball_default.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz",
            "animations/fireball_default.animation.json");

    public DefaultFireBallEntity(EntityType<? extends AbstractHurtingProjectile> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
    }

    /**
     * Creates the ball in living's m_9236_ and passes living to m_5602_. The ball is not
     * positioned here; the first m_8119_ places it through setMove. Everything below depends on
     * m_19749_: when it is null, setMove does nothing and no particles are drawn.
     */
    public static DefaultFireBallEntity getDefaultFireBallByLivingEntity(LivingEntity living, ServerLevel world,
            double x, double y, double z) {
        final DefaultFireBallEntity defaultFireBallEntity = new DefaultFireBallEntity(ModEntity.DEFAULTFIREBALLENTITY.get(),
                living.m_9236_());
        defaultFireBallEntity.m_5602_(living);
        return defaultFireBallEntity;
    }

    /**
     * Takes the same steps as getDefaultFireBallByLivingEntity.
     */
    public static DefaultFireBallEntity getDefaultFireBallEntity(LivingEntity player, ServerLevel world,
            double x, double y, double z) {
        final DefaultFireBallEntity defaultFireBallEntity = new DefaultFireBallEntity(ModEntity.DEFAULTFIREBALLENTITY.get(),
                player.m_9236_());
        defaultFireBallEntity.m_5602_(player);
        return defaultFireBallEntity;
    }

    /**
     * Runs a 20-step cycle on f_19797_, mapped to 7.5 + 2.5·sin((p − 0.5)·π) with p in [0,1), so
     * the result lies in [5,10). For example, f_19797_ 0 gives 5.0, 5 gives about 5.73, 10 gives
     * 7.5 and 19 gives about 9.97. At 20 it drops straight back to 5 instead of sliding down.
     */
    public double getPosScale() {
        long period = 20;
        double progress = (double) (this.f_19797_ % period) / period;
        double adjustedProgress = progress - 0.5;
        return 7.5 + 2.5 * Math.sin(adjustedProgress * Math.PI);
    }

    /**
     * The base point takes x and z from m_20182_ but its height from m_20188_. The scaled m_20154_
     * vector is then added to that base point.
     */
    public void setMove() {
        Entity entity = this.m_19749_();
        if (entity == null) {
            return;
        }
        double posScale = getPosScale();
        Vec3 pos = entity.m_20154_().m_82490_(posScale).m_82520_(entity.m_20182_().f_82479_, entity.m_20188_(),
                entity.m_20182_().f_82481_);
        this.m_146884_(pos);
    }

    @Override
    public void m_8119_() {
        // setMove runs after super.m_8119_, so the position it sets with m_146884_ is the one in
        // place at the end of every call, on both sides.
        super.m_8119_();
        this.setMove();
        // The client only draws particles. Everything below this point runs on the server alone.
        if (m_9236_().m_5776_()) {
            this.showClientEffect();
            return;
        }

        if (this.f_19797_ > maxTime) {
            result();
            return;
        }
        // The flag is set to true on every server call until result sets it to false.
        if (m_19749_() != null && m_19749_() instanceof Player) {
            Player player = (Player) m_19749_();
            AnimatorHelper.setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_ANIM_1, true);
        }
        // server
        if (this.f_19797_ % 5 == 0) {
            // Fires at f_19797_ 0, 5, 10 and so on, so doFun runs on one call in five.
            doFun();
        }
    }

    /**
     * A null or empty list ends the method. Each entity that SelectHelper.needNotDo does not
     * exclude gets m_20254_(20), and this repeats on every doFun pass while it stays within 5.
     */
    private void doFun() {
        List<LivingEntity> livingEntities = SelectHelper.getEntitiesAround(this.m_9236_(), this.m_20185_(),
                this.m_20186_(),
                this.m_20189_(), 5d);
        if (livingEntities == null || livingEntities.size() <= 0) {
            return;
        }
        for (int i = 0; i < livingEntities.size(); ++i) {
            LivingEntity livingEntity = livingEntities.get(i);
            if (!SelectHelper.needNotDo(this, livingEntity)) {
                livingEntity.m_20254_(20);
            }
        }
    }

    private void result() {
        if (m_19749_() != null && m_19749_() instanceof Player) {
            Player player = (Player) m_19749_();
            AnimatorHelper.setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_ANIM_1, false);
        }
        this.m_146870_();
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        result();
        return false;
    }

    @Override
    protected ParticleOptions m_5967_() {
        return ParticleTypes.f_123762_;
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
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController<>(this, "default_fire_ball_controller", 0, this::animationFun));
    }

    private <E extends GeoAnimatable> PlayState animationFun(final AnimationState<E> event) {
        return PlayState.STOP;
    }

    /**
     * Each call emits 20 particles, all starting at the owner's m_20185_, m_20188_ and m_20189_
     * and aimed at the ball's current m_20182_.
     */
    private void showClientEffect() {
        if (m_19749_() == null) {
            return;
        }
        Vec3 start = new Vec3(m_19749_().m_20185_(), m_19749_().m_20188_(),
                m_19749_().m_20189_());
        Vec3 end = this.m_20182_();
        for (int i = 0; i < 20; i++) {
            spawnParticle(this.m_9236_(), start, end);
        }
    }

    /**
     * Each angle is (random − 0.5) × 0.45, so a random value in [0,1) gives an offset in [−0.225,
     * 0.225). The direction is turned by m_82524_ and m_82496_, scaled by 3, and passed as the
     * last three arguments of m_7106_.
     */
    private void spawnParticle(Level world, Vec3 start, Vec3 end) {
        Vec3 direction = end.m_82546_(start).m_82541_();

        float angleXOffset = (world.f_46441_.m_188501_() - 0.5f) * 0.45f;
        float angleYOffset = (world.f_46441_.m_188501_() - 0.5f) * 0.45f;
        Vec3 offsetDirection = direction.m_82524_(angleXOffset).m_82496_(angleYOffset).m_82490_(3);

        ParticleOptions particle = ModParticle.DEFAULT_FIRE_PARTICLE.get();

        world.m_7106_(
                particle,
                start.f_82479_, start.f_82480_, start.f_82481_,
                offsetDirection.f_82479_, offsetDirection.f_82480_, offsetDirection.f_82481_);
    }
}
