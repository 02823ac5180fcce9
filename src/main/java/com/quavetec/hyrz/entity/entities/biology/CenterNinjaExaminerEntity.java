/*
 * Extends the lower examiner into a tougher variant that also throws a DefaultWaterBallEntity at
 * its target from medium range. Each tick, m_8119_ counts lastTime up toward cooldown. When the
 * target is between 5 and 10 away and inside this entity's own view cone, launchWaterBall spawns
 * the ball and raises launchJutsuBall. The hand predicate plays the jutsu clip while that flag is
 * up and clears it once the clip stops. Both counters persist in the tag, and level 3 means this
 * entity's death lifts the owner to at least ninja level 3.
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

public class CenterNinjaExaminerEntity extends BelowNinjaExaminerEntity implements GeoEntity {

    /**
     * Set by launchWaterBall and cleared by handPose once the jutsu clip has stopped; it is not
     * saved in the tag.
     */
    private boolean launchJutsuBall;
    /**
     * Minimum tick count between throws: 100 from the constructor, or the value restored from the
     * tag.
     */
    private int cooldown;
    /**
     * Ticks since the last throw; incremented after the launch check on every tick.
     */
    private int lastTime;
    /**
     * Separate GeckoLib cache for this class, returned by its override of
     * getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);
    /**
     * These hide the parent's TEXTURE and MODEL. ANIMATION is not redeclared, so
     * CenterNinjaExaminerEntity.ANIMATION resolves to the parent's ninja1 animation file.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/ninja2.png");
    public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz", "geo/ninja2.geo.json");


    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("lastTime", lastTime);
        tag.m_128405_("cooldown", cooldown);
    }

    /**
     * Restores both counters written by m_7380_ after the parent has restored the owner.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        lastTime = tag.m_128451_("lastTime");
        cooldown = tag.m_128451_("cooldown");
    }

    /**
     * Runs after the parent constructor, so level 3 replaces the parent's 2.
     */
    public CenterNinjaExaminerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.cooldown = 100;
        this.launchJutsuBall = false;
        this.level = 3;
        this.lastTime = 0;
    }

    public static AttributeSupplier.Builder prepareAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22278_, 0.15D);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "centerninjaexaminerfeet", 0,
                this::feetPose));
        controllerRegistrar.add(new AnimationController<>(this, "centerninjaexaminerhand", 0,
                this::handPose));
    }

    /**
     * Measures distance to the current m_5448_() target. It returns false with no target, for a
     * Player whose m_7500_() or m_5833_() is true, or when the distance is below 5 or above 10.
     * Example: 4.9 fails, 5, 7.5 and 10 pass, and 10.1 fails.
     */
    public boolean farEnoughFromOwner() {
        Entity target = m_5448_();
        if (target == null) {
            return false;
        }
        if (target instanceof Player player) {
            if (player.m_7500_() || player.m_5833_()) {
                return false;
            }
        }
        if (target.m_20182_().m_82554_(m_20182_()) < 5) {
            return false;
        } else if (target.m_20182_().m_82554_(m_20182_()) > 10) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The parent tick runs first, so its removal or owner retarget is applied before the range
     * check. A throw needs lastTime of at least cooldown, the range check, and
     * isEntityInPlayerView with this entity as the viewer. Trace with cooldown 100: a throw sets
     * lastTime to 0, the increment makes it 1, and the tick 100 later sees 100 and may throw
     * again.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (lastTime >= cooldown && farEnoughFromOwner() && isEntityInPlayerView(this, m_5448_())) {
            lastTime = 0;
            launchWaterBall();
        }
        ++lastTime;
    }

    private void launchWaterBall() {

        // The flag is raised before the f_46443_ return, so it is set on either side; the ball is
        // spawned only when f_46443_ is false.
        launchJutsuBall = true;
        if (this.m_9236_().f_46443_) {
            return;
        }
        // The spawn point sits 1.5 units along m_20154_(): x and z start from m_20182_(), y from
        // m_20188_(). Example: x of 10 with a look x of 0.6 gives x1 of 10.9.
        double x1 = this.m_20182_().f_82479_ + this.m_20154_().f_82479_ * 1.5;
        double y1 = this.m_20188_() + this.m_20154_().f_82480_ * 1.5;
        double z1 = this.m_20182_().f_82481_ + this.m_20154_().f_82481_ * 1.5;
        // The cast to ServerLevel is reached only past the f_46443_ return; m_5602_ receives this
        // entity before m_7967_ adds the ball to the level.
        DefaultWaterBallEntity ball = DefaultWaterBallEntity.getDefaultWaterBallEntity(this, (ServerLevel) this.m_9236_(), x1, y1, z1);
        ball.m_5602_(this);
        this.m_9236_().m_7967_(ball);
        ModSounds.serverPlaySound(this, this.m_9236_(), ModSounds.JUTSU_CAST.get(), 0.5F, 1.0F);

    }



    /**
     * Hand clip order: jutsu while launchJutsuBall is set, then attack, walk and idle. The flag
     * clears only when the controller's current raw animation is HAND_JUTSU_BALL and its state is
     * STOPPED. That lets the clip play out before the melee clips return.
     */
    private <E extends GeoAnimatable> PlayState handPose(AnimationState<E> event) {


        if (launchJutsuBall) {
            if (event.getController().getCurrentRawAnimation().equals(HAND_JUTSU_BALL)
                    && event.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
                launchJutsuBall = false;
            }
            if (!event.getAnimatable().equals(HAND_JUTSU_BALL)) {
                event.getController().setAnimation(HAND_JUTSU_BALL);
            }
        } else if (this.f_20911_ && !event.getAnimatable().equals(HAND_ATTACK)) {
            event.getController().setAnimation(HAND_ATTACK);
        } else if (event.isMoving() && !event.getAnimatable().equals(HAND_WALK)) {
            event.getController().setAnimation(HAND_WALK);
        } else if (!event.getAnimatable().equals(HAND_IDLE)) {
            event.getController().setAnimation(HAND_IDLE);
        }

        return PlayState.CONTINUE;
    }

    /**
     * The parent's feetPose is private and cannot be referenced here, so this class supplies its
     * own with the same result: the walk clip while moving, STOP otherwise.
     */
    private <E extends GeoAnimatable> PlayState feetPose(AnimationState<E> event) {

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
