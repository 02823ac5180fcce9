/*
 * Defines a larger rideable, GeckoLib-animated summoned entity that takes 60 chakra from a player
 * rider every 100 server ticks. It discards itself when unridden or when the rider has under 60
 * chakra. The rider drives it: the travel override copies the rider's yaw, halved pitch and input,
 * the passenger is seated 3 blocks lower than the riding offsets give, and hits caused by the
 * rider deal no damage. Its tint is three synched floats, mirrored into public fields on change
 * and saved to and loaded from NBT. The animation callback chooses the hurt, attack or idle clip
 * from the swing flag and the hurt timer.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.helper.MoveHelper;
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

public class SusanooGrade2Entity extends ModMountsSuperEntity implements GeoEntity {


    /*
        entity数据同步区域
    * */
    private static final EntityDataAccessor<Float> RED = SynchedEntityData.m_135353_(SusanooGrade2Entity.class, EntityDataSerializers.f_135029_);
    /**
     * All three accessors are registered against this class, and their starting values are set in
     * the data-definition override below.
     */
    private static final EntityDataAccessor<Float> GREEN = SynchedEntityData.m_135353_(SusanooGrade2Entity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> BLUE = SynchedEntityData.m_135353_(SusanooGrade2Entity.class, EntityDataSerializers.f_135029_);
    /**
     * Local copies of the synched tint, refreshed by the data-change callback and saved to NBT.
     * Their defaults match the defined data.
     */
    public float red = 0.0f;
    public float green = 0.0f;
    public float blue = 1.0f;


    /*
        动画资源配置位置
    * */
    public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/susanoo_grade_2.png");

    public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz", "geo/susanoo_model_2.geo.json");

    public static final ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz", "animations/susanoo_model_2.animation.json");

    /*
        类局部变量
    * */
    private int time;

    /**
     * Clips chosen by the animation callback. Each one plays a single named animation once.
     */
    private RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");
    private RawAnimation HURT = RawAnimation.begin().thenPlay("hurt");
    private RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");
    /**
     * Per-entity GeckoLib cache, returned by getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);

    /*
        entity方法区域
    * */

    public SusanooGrade2Entity(EntityType<? extends SusanooGrade2Entity> entityType, Level level) {
        super(entityType, level);

        this.f_19811_ = true;

        // Counter for the 100-tick chakra cycle.
        this.time = 0;

        //事件范围
        this.MAX_RANGE = 18;
    }

    /**
     * Standard monster attributes with 100 health, 18 attack, 0.25 speed, 2 armor, 15 toughness
     * and 0.55 knockback resistance.
     */
    public static AttributeSupplier.Builder prepareAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100.0D)//血量
                .m_22268_(Attributes.f_22281_, 18.0D)//攻击力
                .m_22268_(Attributes.f_22279_, 0.25D)//速度
                .m_22268_(Attributes.f_22284_, 2.0D)//护甲
                .m_22268_(Attributes.f_22285_, 15.0D)//护甲韧性
                .m_22268_(Attributes.f_22278_, 0.55D);//击退抗性
    }

    @Override
    public void m_8119_() {
        // The inherited tick runs before the cycle logic, so the alive and rider checks below are
        // current.
        super.m_8119_();
        time++;

        /*
        如果角色不存在*/
        if (!m_6084_() && m_20160_() && m_6688_() != null) {
            // A mount that is no longer alive makes its rider dismount so the rider is not
            // stranded on it.
            m_6688_().m_8127_();
        }

        // The client stops here. Only the server discards the mount or takes chakra.
        if (m_9236_().f_46443_) {
            return;
        }
        // Ticks 1 to 99 return early. On tick 100 the counter resets and the checks run, which is
        // every 5 seconds at 20 ticks per second.
        if (time < 5 * 20) {
            return;
        }
        time = 0;


        // An alive mount without a rider is discarded. The player check below then finds no rider
        // and does nothing.
        if (m_6084_() && !m_20160_()) {
            m_146870_();
        }
        //判断是否有足够的查克拉
        if (m_6688_() instanceof Player player) {
            //如果查克拉不足,移除
            if (NinjaPowerManager.getNowChakra(player) < 60) {
                // The mount is removed before any charge when the player has under 60 chakra. For
                // example, 59 removes it, while 60 keeps it and charges.
                m_146870_();
                return;
            }
            //发现没问题，减点查克拉
            NinjaPowerManager.useChakra(player, -60);
        }
    }

    /**
     * With no AI goals, the mount only moves as the rider steers it.
     */
    @Override
    protected void m_8099_() {
        //不注册AI目标
    }

    /**
     * 写入移动方法
     *
     * @param pos 只使用其Y分量
     */
    @Override
    public void m_7023_(Vec3 pos) {
        // Nothing happens unless the mount is alive and ridden, and in that case the inherited
        // travel is skipped too.
        if (this.m_6084_() && this.m_20160_()) {
            final LivingEntity livingEntity = this.m_6688_();
            //passenger判断
            if (livingEntity == null) {
                return;
            }
            //移动朝向控制
            this.f_19859_ = this.m_146908_();
            this.f_19860_ = this.m_146909_();
            this.m_146922_(livingEntity.m_146908_());
            // Pitch is half the rider's. For example, a rider looking down at 60 tilts the mount
            // to 30.
            this.m_146926_(livingEntity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            // Body and head yaw follow the new yaw so the model faces the way the rider looks.
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.f_20883_;
            //存储玩家输入
            final float moveStrafing = livingEntity.f_20900_ * 0.5F;
            // Forward input is used unchanged, while strafe input is halved on the line above.
            final float moveForward = livingEntity.f_20902_;
            // Speed is fixed at 0.3 right before the inherited travel reads it.
            this.m_7910_(0.3f);
            // Uses rider strafe and forward input for x and z and keeps only the incoming vertical
            // part. For example, a strafe of -1 and forward of 0 give (-0.5, pos.y, 0).
            super.m_7023_(new Vec3(moveStrafing, pos.f_82480_, moveForward));
            //移动方式抉择
            MoveHelper.updatePlayerMovement(this);

            // The effect is added only if it is missing, for 200 ticks at amplifier 0 with no
            // particles. It is renewed after it ends.
            if (livingEntity.m_21124_(MobEffects.f_19606_) == null) {
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0, false, false));
            }
        }

    }

    /**
     * Seats each passenger at the mount's x and z, 3 blocks below the mount's y plus both riding
     * offsets.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction function) {
        if (this.m_20363_(passenger)) {
            double passengerY = this.m_20186_() + this.m_6048_() + passenger.m_6049_() - 3;
            function.m_20372_(passenger, this.m_20185_(), passengerY, this.m_20189_());
        }
    }

    @Nullable
    @Override
    public LivingEntity m_6688_() {
        // The first passenger is the controller only if it is a living entity. Otherwise the
        // result is null, which callers check.
        final Entity passenger = this.m_146895_();
        return passenger instanceof LivingEntity ? (LivingEntity) passenger : null;
    }

    @Override
    public boolean m_6109_() {
        return true;
    }


    /**
     * 非动物
     *
     * @param level
     * @param partner
     * @return null
     */
    @Override
    public @Nullable AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {//繁殖方法
        //至强生物不必繁殖
        return null;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a transition length of 0, so clip changes happen at once.
        controllers.add(new AnimationController<>(this, "animation", 0, this::animation));
    }

    /**
     * 骑乘者造成的伤害无效
     *
     * @param source
     * @param amount
     * @return
     * @see net.minecraft.world.damagesource.DamageSource
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        //检查是否为主人
        if (source.m_7639_() != null && m_6688_() != null) {
            // Damage whose causing entity has the rider's UUID returns false and is ignored. When
            // there is no rider or no causing entity, the hit goes to the normal handling.
            if (source.m_7639_().m_20148_().equals(m_6688_().m_20148_())) {
                return false;
            }
            return super.m_6469_(source, amount);
        }
        return super.m_6469_(source, amount);
    }


    private <E extends GeoAnimatable> PlayState animation(final AnimationState<E> event) {
        // 状态合规性检查
        if (swingAnim) {
            // The hurt clip keeps playing while the swing flag is set. Once it has stopped, the
            // flag is cleared and the server gets a close-attack-animation packet.
            if (event.getController().getCurrentRawAnimation().equals(HURT) && event.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
                swingAnim = false;
                CallServerMountsDoActivePacket packet = NetworkPacketPool.getCallServerMountsDoActivePacketFun(CallServerMountsDoActivePacket.CLOSE_ATTACK_ANIM);
                ModNetwork.sendToServer(packet);
            }
            event.getController().setAnimation(HURT);
        } else if (m_6084_() && f_20916_ > 0 && !event.getAnimatable().equals(ATTACK)) {
            event.getController().setAnimation(ATTACK);
        } else if (!event.getAnimatable().equals(IDLE)) {
            event.getController().setAnimation(IDLE);
        }


        // CONTINUE keeps the controller active, so the clip choice is made again on every call.
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    /**
     * 同步基础数据
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starting values for the synched tint, which must be defined before the tint can be read
        // or set.
        this.f_19804_.m_135372_(RED, 0f);
        this.f_19804_.m_135372_(GREEN, 0f);
        this.f_19804_.m_135372_(BLUE, 1f);
    }


    public void setRender(float red, float green, float blue) {
        // Setting synched data sends the tint to clients, and the change callback below updates
        // the fields there.
        this.f_19804_.m_135381_(RED, red);
        this.f_19804_.m_135381_(GREEN, green);
        this.f_19804_.m_135381_(BLUE, blue);
    }


    /**
     * 当 {@link SynchedEntityData} 更改时调用。 您可以查看每个值并根据需要处理每个值。
     *
     * @param key
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Only the field for the changed key is refreshed.
        if (RED.equals(key)) {
            this.red = this.f_19804_.m_135370_(RED);
        } else if (GREEN.equals(key)) {
            this.green = this.f_19804_.m_135370_(GREEN);
        } else if (BLUE.equals(key)) {
            this.blue = this.f_19804_.m_135370_(BLUE);
        }
    }

    /**
     * 将此实体的数据保存到 NBT 标签。
     *
     * @param tag
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The local fields are written. Setting synched data runs the change callback, which keeps
        // them matching the synched tint.
        tag.m_128350_("red", this.red);
        tag.m_128350_("green", this.green);
        tag.m_128350_("blue", this.blue);
    }

    /**
     * 读取提供的 NBT 中此实体的数据。
     *
     * @param tag
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key keeps the current field value, which is the default (0, 0, 1) for a new
        // entity.
        if (tag.m_128441_("red")) {
            this.red = tag.m_128457_("red");
        }

        if (tag.m_128441_("green")) {
            this.green = tag.m_128457_("green");
        }

        if (tag.m_128441_("blue")) {
            this.blue = tag.m_128457_("blue");
        }
        // Copies the loaded tint into synched data so clients receive it.
        this.setRender(this.red, this.green, this.blue);
    }


    /**
     * The skill hook does nothing for this entity.
     */
    @Override
    public void OnUseSkill() {

    }

    /**
     * The jump sets vertical speed to exactly 5 and leaves horizontal speed as it was.
     */
    @Override
    protected void m_6135_() {
        //处理跳跃向量，获取实体当前的移动向量
        final Vec3 vec3 = this.m_20184_();
        //Y向量设置为5.0，表示向上跳跃
        this.m_20334_(vec3.f_82479_, 5, vec3.f_82481_);
        //修正移动向量，如果实体正在冲刺
        if (this.m_20142_()) {
            // Yaw in radians for the sprint boost. Yaw 180 gives sin 0 and cos -1, so 0.2 is added
            // along -z.
            final float f = this.m_146908_() * ((float) Math.PI / 180F);
            this.m_20256_(this.m_20184_().m_82520_(-Mth.m_14031_(f) * 0.2F, 0.0F, Mth.m_14089_(f) * 0.2F));
        }
        // Flags the velocity change so the new motion is applied.
        this.f_19812_ = true;
        // Posts Forge's jump event after the motion has been set.
        ForgeHooks.onLivingJump(this);
    }

    /**
     * Public entry point to the protected jump.
     */
    public void selfJump() {
        m_6135_();
    }
}
