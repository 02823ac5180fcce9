/*
 * Defines a large rideable body whose colour, type and use-activity flag live both in synced
 * entity data and in public field copies. The setters write the synced values, and m_7350_ copies
 * each changed key back into its field. The fields are saved in m_7380_ and read back in m_7378_,
 * which then pushes them through the setters. m_7023_ turns the input of the rider returned by
 * m_6688_ into rotation and a move vector, and records isMoving. Three GeckoLib controllers read
 * ground state, isMoving and the inherited swingAnim flag, and the body controller sends a packet
 * to the server when a swing has finished.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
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
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SusanooGrade4Entity extends ModMountsSuperEntity implements GeoEntity {
    /**
     * Five synced keys. Their defaults are set in m_8097_, and m_7350_ mirrors each change into
     * the matching public field below.
     */
    private static final EntityDataAccessor<Float> RED = SynchedEntityData.m_135353_(SusanooGrade4Entity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> GREEN = SynchedEntityData.m_135353_(SusanooGrade4Entity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> BLUE = SynchedEntityData.m_135353_(SusanooGrade4Entity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(SusanooGrade4Entity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USEACTIVITY = SynchedEntityData.m_135353_(SusanooGrade4Entity.class, EntityDataSerializers.f_135035_);

    /**
     * Field copies of the synced values. Their starting values match the defaults in m_8097_:
     * colour 0, 0, 1, type 1 and useActivity false.
     */
    public float red = 0, green = 0, blue = 1.0f;
    public int type = 1;
    /**
     * Written by m_7023_ from the rider's strafe and forward input and read by bodyAnimation to
     * choose the walk animation. It only changes when m_7023_ gets past its early returns.
     */
    private boolean isMoving = false;
    public boolean useActivity = false;

    public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/susanoo_grade_3.png");
    public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz", "geo/susanoo_model_4.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz", "animations/susanoo_model_4.animation.json");

    /**
     * Counts m_8119_ calls. Once it reaches 100 it is reset to 0, and that reset gates the chakra
     * charge.
     */
    private int time;
    /**
     * Animation names inside the ANIMATION file. The controller handlers set these instances and
     * compare against them.
     */
    private RawAnimation WING_IDLE = RawAnimation.begin().thenPlay("wing_idle");
    private RawAnimation WING_FLY = RawAnimation.begin().thenPlay("wing_fly");
    private RawAnimation BODY_IDLE = RawAnimation.begin().thenPlay("body_idle");
    private RawAnimation BODY_WALK = RawAnimation.begin().thenPlay("body_walk");
    private RawAnimation BODY_FLY = RawAnimation.begin().thenPlay("body_fly");
    private RawAnimation HAND_FIST = RawAnimation.begin().thenPlay("hand_fist");

    private RawAnimation ON_GROUND_SWING = RawAnimation.begin().thenPlay("on_ground_swing");
    private RawAnimation FLY_SWING = RawAnimation.begin().thenPlay("fly_swing");
    private RawAnimation ON_GROUND_FEET_SWING = RawAnimation.begin().thenPlay("on_ground_feet_swing");
    private RawAnimation ON_GROUND_UP_SWING = RawAnimation.begin().thenPlay("on_ground_up_swing");

    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);

    public float targetScaleX = 0.0f, targetScaleY = 0.0f, targetScaleZ = 0.0f;

    public SusanooGrade4Entity(EntityType<? extends SusanooGrade4Entity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        this.time = 0;
        // The Forge gravity attribute gets a base value of 0 through m_22100_. MAX_RANGE is
        // inherited and set to 30 here.
        this.m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22100_(0);
        this.MAX_RANGE = 30d;
    }

    public static AttributeSupplier.Builder prepareAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 350)
                .m_22268_(Attributes.f_22281_, 55)
                .m_22268_(Attributes.f_22279_, 0.4)
                .m_22268_(Attributes.f_22284_, 30)
                .m_22268_(Attributes.f_22285_, 15)
                .m_22268_(Attributes.f_22278_, 0.55);
    }

    /**
     * Every call re-runs m_6210_, which leaves the position unchanged, and advances time. The
     * remaining steps run only when f_46443_ is false and time has reached 100. For example, calls
     * 1 to 99 return early, and the 100th call resets time to 0. On that call, m_146870_ runs when
     * m_6084_ holds without m_20160_. A Player rider with under 200 chakra also causes m_146870_
     * and a return; otherwise useChakra is called.
     */
    public void m_8119_() {
        super.m_8119_();
        this.m_6210_();
        time++;
        // This step runs before the f_46443_ return, so m_8127_ is called on the rider on either
        // side whenever m_6084_ is false and a rider exists.
        if (!this.m_6084_() && this.m_20160_() && this.m_6688_() != null) {
            this.m_6688_().m_8127_();
        }
        if (this.m_9236_().f_46443_) return;
        if (time < 100) return;
        time = 0;
        if (this.m_6084_() && !this.m_20160_()) {
            this.m_146870_();
        }
        if (this.m_6688_() instanceof Player player) {
            if (NinjaPowerManager.getNowChakra(player) < 200) {
                this.m_146870_();
                return;
            }
            // Reached only when the rider holds at least 200 chakra. The amount is passed as -200.
            NinjaPowerManager.useChakra(player, -200);
        }
    }

    /**
     * The empty body means the superclass version of m_8099_ never runs for this entity.
     */
    protected void m_8099_() {
    }

    @Override
    public void m_7023_(Vec3 pos) {
        if (!this.m_6084_() || !this.m_20160_()) return;
        LivingEntity passenger = this.m_6688_();
        if (passenger == null) return;
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
        this.m_146922_(passenger.m_146908_());
        this.m_146926_(passenger.m_146909_() * 0.5F);
        this.m_19915_(this.m_146908_(), this.m_146909_());
        float moveStrafing = passenger.f_20900_ * 0.5F;
        float moveForward = passenger.f_20902_;
        this.f_20883_ = this.m_146908_();
        this.f_20885_ = this.f_20883_;
        // Speed is filled from GetLivingDataHelper only when the current value is 0 or below, so a
        // positive value that is already set is kept.
        if (this.m_6113_() <= 0.0F) this.m_7910_((float) GetLivingDataHelper.getSpeed(this));
        if (moveStrafing == 0.0D && moveForward == 0.0D) {
            isMoving = false;
        } else {
            super.m_7023_(new Vec3(moveStrafing, passenger.m_20154_().f_82480_, moveForward));
            MoveHelper.updatePlayerMovement(this);
            isMoving = true;
        }
        // The effect is added only when the rider has none. It lasts 200 ticks at amplifier 0 with
        // the ambient and visible flags false, so it is renewed after expiry rather than on every
        // call.
        if (passenger.m_21124_(MobEffects.f_19606_) == null) {
            passenger.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0, false, false));
        }
        return;
    }


    /**
     * For a passenger accepted by m_20363_, the height comes from m_20188_ and the horizontal
     * offset follows the x and z of m_20154_. On the ground the passenger goes 3 lower and 1
     * ahead; otherwise 4 lower and 6 ahead. Example: in the air with m_20154_ x 0 and z 1, the
     * passenger is placed at (x, m_20188_() - 4, z + 6).
     */
    protected void m_19956_(Entity entity, Entity.MoveFunction moveFunction) {
        if (this.m_20363_(entity)) {
            double passengerY;
            double forwardOffset;
            if (this.m_20096_()) {
                passengerY = this.m_20188_() - 3;
                forwardOffset = 1.0D;
            } else {
                passengerY = this.m_20188_() - 4;
                forwardOffset = 6.0D;
            }
            moveFunction.m_20372_(entity, this.m_20185_() + forwardOffset * this.m_20154_().f_82479_, passengerY, this.m_20189_() + forwardOffset * this.m_20154_().f_82481_);
        }
    }

    @Nullable
    public LivingEntity m_6688_() {
        // Returns the m_146895_ entity only when it is a LivingEntity, otherwise null. Every
        // caller in this class checks for null or uses instanceof.
        Entity entity = this.m_146895_();
        return entity instanceof LivingEntity ? (LivingEntity) entity : null;
    }

    /**
     * Returns true on every call.
     */
    public boolean m_6109_() {
        return true;
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }


    /**
     * Damage whose m_7639_ entity has the same UUID as the rider is refused with false before the
     * superclass sees it. When either that entity or the rider is null, the damage goes straight
     * to super.
     */
    public boolean m_6469_(DamageSource damageSource, float value) {
        if (damageSource.m_7639_() == null || this.m_6688_() == null) {
            return super.m_6469_(damageSource, value);
        }
        if (damageSource.m_7639_().m_20148_().equals(this.m_6688_().m_20148_())) {
            return false;
        }
        return super.m_6469_(damageSource, value);
    }

    /**
     * Returns PASS for any player and hand, with no other effect.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

        // Three controllers with a transition length of 0. Each calls its own handler, so the
        // hand, body and wing animations are chosen independently.
        controllerRegistrar.add(new AnimationController(this, "susanoo_4_hand", 0, this::handAnimation));
        controllerRegistrar.add(new AnimationController(this, "susanoo_4_body", 0, this::bodyAnimation));
        controllerRegistrar.add(new AnimationController(this, "susanoo_4_wing", 0, this::wingAnimation));
    }

    private <E extends GeoAnimatable> PlayState wingAnimation(AnimationState<E> state) {
        // WING_IDLE is chosen when m_20096_ holds or the equals check on the animatable succeeds.
        // Otherwise WING_FLY is set on every call.
        if (this.m_20096_() || state.getAnimatable().equals(WING_FLY)) {
            if (!state.getAnimatable().equals(WING_IDLE)) {
                state.getController().setAnimation(WING_IDLE);
            }
            return PlayState.CONTINUE;
        }
        state.getController().setAnimation(WING_FLY);
        return PlayState.CONTINUE;
    }

    private <E extends GeoAnimatable> PlayState bodyAnimation(AnimationState<E> state) {
        // On the ground during a swing, the y of m_20154_ picks the animation: above 0.1 gives
        // ON_GROUND_UP_SWING, below -0.1 gives ON_GROUND_FEET_SWING, and anything between gives
        // ON_GROUND_SWING. For example, y 0.3 selects the up swing. Outside a swing, isMoving
        // chooses BODY_WALK and anything else ends on BODY_IDLE.
        if (this.m_20096_()) {
            if (swingAnim) {
                RawAnimation rawAnimation = ON_GROUND_SWING;
                if (this.m_20154_().f_82480_ > 0.1F) {
                    rawAnimation = ON_GROUND_UP_SWING;
                } else if (this.m_20154_().f_82480_ < -0.1F) {
                    rawAnimation = ON_GROUND_FEET_SWING;
                }
                // Both conditions are required, so a STOPPED state left over from a different
                // animation does not end the swing. Because swingAnim is cleared here, the packet
                // goes out once per finished swing.
                if (state.getController().getCurrentRawAnimation().equals(rawAnimation)
                        && state.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
                    swingAnim = false;
                    CallServerMountsDoActivePacket packet = NetworkPacketPool.getCallServerMountsDoActivePacketFun(CallServerMountsDoActivePacket.CLOSE_ATTACK_ANIM);
                    ModNetwork.sendToServer(packet);
                }
                // The swing is set again even on the call that clears swingAnim. The next call
                // then falls through to the walk or idle choice.
                state.getController().setAnimation(rawAnimation);
                return PlayState.CONTINUE;
            }
            if (isMoving && !state.getAnimatable().equals(BODY_WALK)) {
                state.getController().setAnimation(BODY_WALK);
                return PlayState.CONTINUE;
            }
            if (!state.getAnimatable().equals(BODY_IDLE)) {
                state.getController().setAnimation(BODY_IDLE);
            }
            return PlayState.CONTINUE;
        }
        // In the air the only swing is FLY_SWING, with the same finish check and CLOSE_ATTACK_ANIM
        // packet as on the ground.
        if (swingAnim) {
            if (state.getController().getCurrentRawAnimation().equals(FLY_SWING)
                    && state.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
                swingAnim = false;
                CallServerMountsDoActivePacket packet = NetworkPacketPool.getCallServerMountsDoActivePacketFun(CallServerMountsDoActivePacket.CLOSE_ATTACK_ANIM);
                ModNetwork.sendToServer(packet);
            }
            state.getController().setAnimation(FLY_SWING);
            return PlayState.CONTINUE;
        }
        // Outside a swing, BODY_FLY is set whenever the equals check fails. The BODY_IDLE branch
        // is reached only when it succeeds.
        if (!state.getAnimatable().equals(BODY_FLY)) {
            state.getController().setAnimation(BODY_FLY);
        } else {
            if (!state.getAnimatable().equals(BODY_IDLE)) {
                state.getController().setAnimation(BODY_IDLE);
            }
        }
        return PlayState.CONTINUE;
    }

    private <E extends GeoAnimatable> PlayState handAnimation(AnimationState<E> state) {
        // HAND_FIST is the only hand animation, whatever the movement or swing state.
        if (!state.getAnimatable().equals(HAND_FIST)) {
            state.getController().setAnimation(HAND_FIST);
        }
        return PlayState.CONTINUE;
    }

    @Override
    protected void m_8097_() {
        // Called after super.m_8097_, so the superclass keys are defined first. The defaults here
        // match the field initialisers.
        super.m_8097_();
        this.f_19804_.m_135372_(RED, 0.0F);
        this.f_19804_.m_135372_(GREEN, 0.0F);
        this.f_19804_.m_135372_(BLUE, 1.0F);
        this.f_19804_.m_135372_(TYPE, 1);
        this.f_19804_.m_135372_(USEACTIVITY, false);
    }

    /**
     * Writes only the synced values. The red, green and blue fields are updated from these keys in
     * m_7350_.
     */
    public void setRender(float red, float green, float blue) {
        this.f_19804_.m_135381_(RED, red);
        this.f_19804_.m_135381_(GREEN, green);
        this.f_19804_.m_135381_(BLUE, blue);
    }

    public void setUseActivity(boolean useActivity) {
        // Has no effect when m_5776_ is true. Otherwise the field and the synced key are written
        // together.
        if (this.m_9236_().m_5776_()) return;
        this.useActivity = useActivity;
        this.f_19804_.m_135381_(USEACTIVITY, useActivity);
    }

    public void setType(int type) {
        this.f_19804_.m_135381_(TYPE, type);
        this.type = type;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Receives one changed key. Each key matches at most one branch, so a call refreshes at
        // most one field.
        super.m_7350_(key);
        if (RED.equals(key)) {
            red = this.f_19804_.m_135370_(RED);
        }
        if (GREEN.equals(key)) {
            green = this.f_19804_.m_135370_(GREEN);
        }
        if (BLUE.equals(key)) {
            blue = this.f_19804_.m_135370_(BLUE);
        }
        if (TYPE.equals(key)) {
            type = this.f_19804_.m_135370_(TYPE);
        }
        if (USEACTIVITY.equals(key)) {
            useActivity = this.f_19804_.m_135370_(USEACTIVITY);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Saves the field copies, not the synced values. The key names match the ones read in
        // m_7378_.
        super.m_7380_(tag);
        tag.m_128350_("red", red);
        tag.m_128350_("green", green);
        tag.m_128350_("blue", blue);
        tag.m_128405_("type", type);
        tag.m_128379_("use_activity", useActivity);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // Each key is optional, and a missing key leaves the field at its current value, which
        // starts at the defaults. After reading, the setters push the values into synced data.
        // setUseActivity skips this when m_5776_ is true.
        super.m_7378_(tag);
        if (tag.m_128441_("red")) {
            red = tag.m_128457_("red");
        }
        if (tag.m_128441_("green")) {
            green = tag.m_128457_("green");
        }
        if (tag.m_128441_("blue")) {
            blue = tag.m_128457_("blue");
        }
        if (tag.m_128441_("type")) {
            type = tag.m_128451_("type");
        }
        if (tag.m_128441_("use_activity")) {
            useActivity = tag.m_128471_("use_activity");
        }
        setRender(red, green, blue);
        setType(type);
        setUseActivity(useActivity);
    }

    protected void m_6135_() {
        // Horizontal motion is kept and vertical motion is set to 5. When m_20142_ holds, a 0.2
        // push is added from the yaw, converted to radians by pi/180; for example, 90 degrees
        // becomes about 1.571.
        Vec3 vec3 = this.m_20184_();
        this.m_20334_(vec3.f_82479_, 5, vec3.f_82481_);

        if (this.m_20142_()) {
            float f = this.m_146908_() * ((float)Math.PI / 180F);
            this.m_20256_(this.m_20184_().m_82520_(-Mth.m_14031_(f) * 0.2F, 0.0D, Mth.m_14089_(f) * 0.2F));
        }

        // ForgeHooks.onLivingJump fires after the velocity and f_19812_ are set, so event
        // listeners see the new motion.
        this.f_19812_ = true;
        ForgeHooks.onLivingJump(this);
    }

    /**
     * Public entry point to the protected jump method m_6135_.
     */
    public void selfJump() {
        this.m_6135_();
    }

    /**
     * The coordinates are stored before super.m_6210_ and restored with m_6034_ afterwards, so the
     * position stays the same. m_8119_ calls this on every call.
     */
    public void m_6210_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    /**
     * Gives width 12 and height 33 through m_20395_ for every pose.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(12, 33);
    }
}
