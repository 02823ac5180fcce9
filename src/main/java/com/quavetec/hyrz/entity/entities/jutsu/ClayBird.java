/*
 * Defines a tamable flying mob with GeckoLib animation that ends by detonating itself. The
 * constructor and m_6037_ set up flying movement and path weights, and m_8099_ registers the
 * movement goals plus GetOwnerLookTargetGoal on f_21346_. Each server-side m_8119_ call decides
 * whether to detonate: once m_5448_ is within minExplodeDistance, or when a Player owner's m_6047_
 * is true. Detonation runs explodeCreeper, which calls ExplosionHelper.EntityExplosionFun at the
 * bird's coordinates, then m_146870_, then spawnLingeringCloud, which copies the bird's effects
 * from m_21220_ into an AreaEffectCloud. The animation controller and m_8119_ both read f_19797_:
 * it selects BIG or FLY and it caps the bird's life at 200.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.entity.entities.goals.GetOwnerLookTargetGoal;
import com.quavetec.hyrz.helper.ExplosionHelper;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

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

public class ClayBird extends TamableAnimal implements GeoEntity, FlyingAnimal {
    public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz",
            "textures/entity/clay_bird.png");
    public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz",
            "geo/clay_bird.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz",
            "animations/clay_bird.animation.json");

    private RawAnimation FLY = RawAnimation.begin().thenPlay("fly");
    private RawAnimation BIG = RawAnimation.begin().thenPlay("big");

    /**
     * Per-instance GeckoLib cache; getAnimatableInstanceCache hands back this same object on every
     * call.
     */
    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);

    /**
     * Static and mutable, so one value is shared by every ClayBird, and a change affects all of
     * them at once. m_8119_ compares with a strict less-than: a distance of 1.9 detonates and 2.0
     * does not.
     */
    public static double minExplodeDistance = 2.0;

    public ClayBird(EntityType<? extends ClayBird> entityType, Level level) {
        super(entityType, level);
        this.f_19811_ = true;
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0f);
        this.m_21441_(BlockPathTypes.WATER, -1.0f);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 16.0f);
        this.m_21441_(BlockPathTypes.COCOA, -1.0f);
        this.m_21441_(BlockPathTypes.FENCE, -1.0f);
    }

    /**
     * Builds a new FlyingPathNavigation on each call and sets three boolean flags on it before
     * returning it.
     */
    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, level);
        flyingpathnavigation.m_26440_(false);
        flyingpathnavigation.m_7008_(true);
        flyingpathnavigation.m_26443_(true);
        return flyingpathnavigation;
    }

    /**
     * Starts from the attribute set of Monster.m_33035_ and overrides seven Attributes entries on
     * it. Any attribute not listed keeps the value from that base set.
     */
    public static AttributeSupplier.Builder prepareAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 4.0d)
                .m_22268_(Attributes.f_22281_, 1.0d)
                .m_22268_(Attributes.f_22279_, 0.25d)
                .m_22268_(Attributes.f_22284_, 1.0d)
                .m_22268_(Attributes.f_22285_, 0.0d)
                .m_22268_(Attributes.f_22280_, 0.6F)
                .m_22268_(Attributes.f_22278_, 0.55);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // The single controller passes the choice of animation to animation(), with 0 as its
        // transition argument.
        data.add(new AnimationController<>(this, "clay_bird_animation", 0, this::animation));
    }

    /**
     * In a GoalSelector the lower number wins, so FloatGoal outranks melee, and melee outranks
     * FollowOwnerGoal, strolling and looking around. The only goal on f_21346_ is
     * GetOwnerLookTargetGoal with a range argument of 20.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1d, false));
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new GetOwnerLookTargetGoal(this, 20.0f));
    }

    /**
     * Picks BIG while f_19797_ is below 10 and FLY from then on: 9 gives BIG and 10 gives FLY. It
     * always returns CONTINUE, so the controller never stops.
     */
    private <E extends GeoAnimatable> PlayState animation(final AnimationState<E> event) {
        if (this.f_19797_ < 10 && !event.getAnimatable().equals(BIG)) {
            event.getController().setAnimation(BIG);
        } else if (!event.getAnimatable().equals(FLY)) {
            event.getController().setAnimation(FLY);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        return null;
    }

    @Override
    public void m_8119_() {
        // The parent logic runs first. Once f_19797_ passes 200 (at 201, for example), m_146870_
        // is called, but this call does not return and goes on through the checks below.
        super.m_8119_();
        if (this.f_19797_ > 200) {
            this.m_146870_();
        }
        // The detonation logic runs only where f_46443_ is false, the same condition
        // explodeCreeper tests itself.
        if (m_9236_().f_46443_) {
            return;
        }
        // Both m_5448_ and m_21805_ must be non-null. The target is read again below without a
        // null check, so this guard is what makes target.m_20182_() safe.
        if (this.m_5448_() == null || this.m_21805_() == null) {
            return;
        }
        // Only even values of f_19797_ go further, so the checks below run on every second call.
        if (this.f_19797_ % 2 != 0) {
            return;
        }
        if (!this.m_6084_()) {
            return;
        }
        // With a Player owner whose m_6047_ is true, the bird detonates whatever its distance from
        // the target.
        LivingEntity livingEntity = this.m_269323_();
        if (livingEntity instanceof Player) {
            Player player = (Player) livingEntity;
            if (player.m_6047_()) {
                explodeCreeper();
            }
        }
        // Checked again because explodeCreeper may have run just above. Without this check, the
        // distance test could call explodeCreeper a second time in the same call.
        if (!this.m_6084_()) {
            return;
        }
        LivingEntity target = this.m_5448_();
        Vec3 targetPosition = target.m_20182_();
        Vec3 position = this.m_20182_();
        double distance = position.m_82554_(targetPosition);
        if (distance < minExplodeDistance) {
            explodeCreeper();
        }
    }

    /**
     * f_20890_ is set before the explosion. spawnLingeringCloud runs after m_146870_ and still
     * reads this bird's coordinates and effects.
     */
    private void explodeCreeper() {
        if (!m_9236_().f_46443_) {
            this.f_20890_ = true;
            ExplosionHelper.EntityExplosionFun(this.m_9236_(), this, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    5.0F);
            this.m_146870_();
            spawnLingeringCloud();
        }
    }

    /**
     * Spawns nothing when m_21220_ is empty. Otherwise the cloud gets 2.5F, -0.5F and 10, then
     * half of m_19748_ (600 would give 300), then -m_19743_() divided by m_19748_ (2.5 / 600 would
     * give about -0.0042).
     */
    private void spawnLingeringCloud() {
        Collection<MobEffectInstance> collection = this.m_21220_();
        if (!collection.isEmpty()) {
            AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(),
                    this.m_20189_());
            areaeffectcloud.m_19712_(2.5F);
            areaeffectcloud.m_19732_(-0.5F);
            areaeffectcloud.m_19740_(10);
            areaeffectcloud.m_19734_(areaeffectcloud.m_19748_() / 2);
            areaeffectcloud.m_19738_(-areaeffectcloud.m_19743_() / areaeffectcloud.m_19748_());

            Iterator<MobEffectInstance> iterator = collection.iterator();
            while (iterator.hasNext()) {
                MobEffectInstance mobeffectinstance = iterator.next();
                // The copy constructor is used for each effect, so the cloud holds its own
                // MobEffectInstance objects rather than the bird's.
                areaeffectcloud.m_19716_(new MobEffectInstance(mobeffectinstance));
            }
            this.m_9236_().m_7967_(areaeffectcloud);
        }
    }

    /**
     * True exactly when m_20096_ is false.
     */
    public boolean m_29443_() {
        return !m_20096_();
    }

}
