/*
 * Defines a GeckoLib-animated Monster that belongs to an owner stored by UUID, fights in melee,
 * and raises the owner's ninja level when it dies. The owner UUID is saved with the entity's tag
 * and read back from it. getOwner resolves the UUID to an entity only on a ServerLevel. Each tick,
 * m_8119_ removes the entity with a sound once its target is dead or below 1 health; after more
 * than 20 ticks without a target, it turns the entity on its owner instead. Two controllers
 * animate feet and hands separately, and the subclass uses isEntityInPlayerView as a view-cone
 * test.
 */
package com.quavetec.hyrz.entity.entities.biology;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.sound.ModSounds;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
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

public class BelowNinjaExaminerEntity extends Monster implements GeoEntity {
    /**
     * Ticks since the last owner retarget; m_8119_ increments it every tick and resets it only
     * when it targets the owner.
     */
    protected int clock = 0;
    /**
     * Ninja level granted to the owner on death; the subclass constructor raises it to 3.
     */
    protected int level = 2;
    @Nullable
    protected UUID ownerUUID;
    protected RawAnimation HAND_WALK = RawAnimation.begin().thenPlay("hand_walk");
    protected RawAnimation HAND_IDLE = RawAnimation.begin().thenPlay("hand_idle");
    protected RawAnimation HAND_ATTACK = RawAnimation.begin().thenPlay("hand_attack");
    /**
     * Neither predicate in this class selects it; the subclass hand predicate plays it.
     */
    protected RawAnimation HAND_JUTSU_BALL = RawAnimation.begin().thenPlay("hand_jutsu_ball");
    protected RawAnimation FEET_WALK = RawAnimation.begin().thenPlay("foot_walk");
    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);


    public static final ResourceLocation TEXTURE = new ResourceLocation("llpswhyrz",
            "textures/entity/ninja1.png");
    public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz",
            "geo/ninja1.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz",
            "animations/ninja1.animation.json");

    /**
     * Runs after the superclass handling, and only when f_46443_ is false on the level. If the
     * owner resolves to a Player whose ninja level is below level, that level is raised to level
     * and never lowered. Example: an owner at 1 with level 2 here ends at 2, while an owner at 3
     * stays at 3. A missing or non-player owner changes nothing.
     */
    @Override
    public void m_6667_(DamageSource damageSource) {
        super.m_6667_(damageSource);
        if (this.m_9236_().f_46443_) {
            return;
        } else {
            if (getOwner() == null) {
                return;
            }
            if (getOwner() instanceof Player player) {
                if (NinjaPowerManager.getNinjaLevel(player) >= level) {
                    return;
                }
                NinjaPowerManager.setNinjaLevel(player, level);
            }
        }
    }

    /**
     * Writes the owner UUID only when one is set, so an unowned entity saves no "owner" key.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.ownerUUID != null) {
            tag.m_128362_("owner", this.ownerUUID);
        }
    }

    /**
     * Reads "owner" only when the key exists; otherwise ownerUUID keeps its current value.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("owner")) {
            this.ownerUUID = tag.m_128342_("owner");
        }

    }

    /**
     * A null argument is ignored, so this method cannot clear an existing owner.
     */
    public void setOwner(@Nullable LivingEntity livingEntity) {
        if (livingEntity != null)
            this.ownerUUID = livingEntity.m_20148_();
    }

    /**
     * Looks the UUID up with m_8791_ on the ServerLevel and casts the result to LivingEntity. It
     * returns null when no UUID is set or the level is not a ServerLevel.
     */
    @Nullable
    public LivingEntity getOwner() {
        if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            return (LivingEntity) ((ServerLevel) this.m_9236_()).m_8791_(this.ownerUUID);
        }
        return null;
    }

    public BelowNinjaExaminerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        clock = 0;
    }

    /**
     * After clock is incremented, one of two branches runs. If the target's m_21223_() is below 1
     * or its m_6084_() is false, the entity plays CLONE_POOF and calls m_146870_(). If there is no
     * target, clock is above 20 and an owner UUID is set, the entity targets getOwner() and resets
     * clock. Because clock is not reset while a target exists, losing a target after 20 ticks
     * triggers the owner retarget on the very next tick.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        ++clock;
        if (m_5448_() != null && (m_5448_().m_21223_() < 1.0F || !m_5448_().m_6084_())) {
            ModSounds.serverPlaySound(this, this.m_9236_(), ModSounds.CLONE_POOF.get(), 0.5F, 1.0F);
            this.m_146870_();
        } else if (m_5448_() == null && clock > 20 && this.ownerUUID != null) {
            m_6710_(getOwner());
            clock = 0;
        }
    }

    /**
     * Monster base builder with four values: 50, 2, 0.28 and 0.15.
     */
    public static AttributeSupplier.Builder prepareAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22281_, 2.0D).m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22278_, 0.15D);
    }

    /**
     * Melee attack has priority 1 with a speed modifier of 1; stroll, village movement (gated by
     * canBreakDoors) and the two look goals fill priorities 2 to 5. No target goals are added
     * here, so the owner retarget in m_8119_ is the only target this class assigns.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(5,
                new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(3,
                new MoveThroughVillageGoal(this, 1.0D, true, 4, this::canBreakDoors));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1, true));
    }

    public boolean canBreakDoors() {
        return true;
    }


    /**
     * Registers a feet controller and a hand controller, both with zero transition, so legs and
     * arms are chosen independently on each poll.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "belowninjaexaminerfeet", 0,
                this::feetPose));
        controllerRegistrar.add(new AnimationController<>(this, "belowninjaexaminerhand", 0,
                this::handPose));
    }


    /**
     * Hand clip order: attack while f_20911_ is set, then walk while moving, then idle; always
     * returns CONTINUE. Nothing in this class clears f_20911_.
     */
    private <E extends GeoAnimatable> PlayState handPose(AnimationState<E> event) {

        if (this.f_20911_ && !event.getAnimatable().equals(HAND_ATTACK)) {
            event.getController().setAnimation(HAND_ATTACK);
        } else {
            if (event.isMoving() && !event.getAnimatable().equals(HAND_WALK)) {
                event.getController().setAnimation(HAND_WALK);
            } else if (!event.getAnimatable().equals(HAND_IDLE)) {
                event.getController().setAnimation(HAND_IDLE);
            }
        }
        return PlayState.CONTINUE;
    }

    /**
     * Plays the walking feet clip while moving; otherwise it returns STOP, which halts the feet
     * controller until movement resumes.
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

    /**
     * Treats player as the viewer. Its position is raised by m_20192_(), m_20154_() gives the look
     * direction, and the look direction is compared with the normalized vector toward the target's
     * feet. With a unit look vector, the dot product is the cosine of the angle between the two
     * vectors, so the test passes within roughly 66 degrees. Dead ahead gives 1 and passes; 90
     * degrees to the side gives 0 and directly behind gives -1, and both fail.
     */
    protected boolean isEntityInPlayerView(Entity player, LivingEntity targetEntity) {
        if (player != null && (player.m_6084_() || targetEntity != null) && targetEntity.m_6084_()) {
            // 获取玩家的位置和视线方向向量
            Vec3 playerPos = new Vec3(player.m_20185_(), player.m_20186_() + player.m_20192_(),
                    player.m_20189_());
            Vec3 playerLookVec = player.m_20154_();

            // 获取实体的位置向量
            Vec3 targetPos = new Vec3(targetEntity.m_20185_(), targetEntity.m_20186_(),
                    targetEntity.m_20189_());

            // 计算从玩家到实体的向量，并归一化
            Vec3 toTargetVec = (targetPos.m_82546_(playerPos)).m_82541_();

            // 计算视线方向向量和实体方向向量的点积
            double dotProduct = toTargetVec.m_82526_(playerLookVec); // 点积的值域[-1,1]

            // 调整此阈值以满足您的需求
            return dotProduct > 0.4;
        }
        return false;
    }


}
