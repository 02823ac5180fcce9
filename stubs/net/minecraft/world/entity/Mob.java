// Stand-in for net.minecraft.world.entity.Mob: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    private static final EntityDataAccessor<Boolean> DATA_AGGRESSIVE = SynchedEntityData.m_135353_(Mob.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_LEFT_HANDED = SynchedEntityData.m_135353_(Mob.class, EntityDataSerializers.f_135035_);

    // goalSelector
    public final GoalSelector f_21345_;
    // targetSelector
    public final GoalSelector f_21346_;
    // moveControl
    protected MoveControl f_21342_;
    // navigation
    protected PathNavigation f_21344_;
    // xpReward
    protected int f_21364_;
    private LivingEntity target;
    private int ambientSoundTime;
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21342_ = new MoveControl(this);
        this.f_21344_ = this.m_6037_(level);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    // createMobAttributes: the living attributes plus follow range and attack knockback
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    // registerGoals
    protected void m_8099_() {
    }

    // createNavigation
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_AGGRESSIVE, false);
        this.f_19804_.m_135372_(DATA_LEFT_HANDED, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only LeftHanded is saved in this stub; the game also saves equipment, drop chances, loot
        // table and leash data.
        super.m_7380_(tag);
        tag.m_128379_("LeftHanded", this.m_21526_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_21559_(tag.m_128471_("LeftHanded"));
    }

    // getNavigation
    public PathNavigation m_21573_() {
        return f_21344_;
    }

    // getMoveControl
    public MoveControl m_21566_() {
        return f_21342_;
    }

    // getTarget
    public LivingEntity m_5448_() {
        return target;
    }

    // setTarget
    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    // isAggressive (synched: the client animates by it)
    public boolean m_5912_() {
        return this.f_19804_.m_135370_(DATA_AGGRESSIVE);
    }

    // setAggressive
    public void m_21561_(boolean aggressive) {
        this.f_19804_.m_135381_(DATA_AGGRESSIVE, aggressive);
    }

    // isLeftHanded (synched: the client draws the hands by it)
    public boolean m_21526_() {
        return this.f_19804_.m_135370_(DATA_LEFT_HANDED);
    }

    // setLeftHanded
    public void m_21559_(boolean leftHanded) {
        this.f_19804_.m_135381_(DATA_LEFT_HANDED, leftHanded);
    }

    // getEquipmentSlotForItem: armour to its slot, a shield to the off hand, anything else to the main hand
    public static EquipmentSlot m_147233_(ItemStack stack) {
        // Only armour and shields leave the main hand here; the game also sends other wearable
        // items, such as heads, carved pumpkins and elytra, to their slots.
        Item item = stack.m_41720_();
        if (item instanceof ArmorItem armor) {
            return armor.m_40402_();
        }
        if (item instanceof ShieldItem) {
            return EquipmentSlot.OFFHAND;
        }
        return EquipmentSlot.MAINHAND;
    }

    // setPathfindingMalus
    public void m_21441_(BlockPathTypes type, float malus) {
        pathfindingMalus.put(type, malus);
    }

    // interact: a right click by a player goes to mobInteract
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!this.m_6084_()) {
            return InteractionResult.PASS;
        }
        // Only mobInteract is reached here; the game first handles leads, name tags and spawn
        // eggs.
        return this.m_6071_(player, hand);
    }

    // mobInteract
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // getAmbientSound
    protected SoundEvent m_7515_() {
        return null;
    }

    // playAmbientSound
    public void m_8032_() {
        SoundEvent sound = this.m_7515_();
        if (sound != null) {
            this.m_5496_(sound, 1.0F, 1.0F);
        }
    }

    // baseTick: now and then the mob makes its ambient sound
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.f_19796_.m_188503_(1000) < this.ambientSoundTime++) {
            // The reset is a fixed -80 and the sound plays at volume and pitch 1 here; the game
            // uses the negated ambient sound interval, which subclasses can change, with the mob's
            // own volume and voice pitch.
            this.ambientSoundTime = -80;
            this.m_8032_();
        }
    }

    // aiStep: on the server the goals and controls run first, then the living movement uses their input
    @Override
    public void m_8107_() {
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            this.m_6140_();
        }
        super.m_8107_();
    }

    // setSpeed: a mob's speed is also its forward input
    @Override
    public void m_7910_(float speed) {
        super.m_7910_(speed);
        this.f_20902_ = speed;
    }

    // serverAiStep: targets, goals, path, then the move control turn the goals into motion
    protected void m_6140_() {
        // No sensing, look or jump control runs in this stub, unlike the game's server AI step.
        this.f_21346_.m_25373_();
        this.f_21345_.m_25373_();
        this.f_21344_.m_7638_();
        this.m_8024_();
        this.f_21342_.m_8126_();
    }

    // customServerAiStep
    protected void m_8024_() {
    }

    // doHurtTarget: hits with the ATTACK_DAMAGE attribute, pushed by ATTACK_KNOCKBACK
    public boolean m_7327_(Entity entity) {
        // Enchantment damage and knockback bonuses, fire aspect and the last-hurt-mob record are
        // left out here, unlike the game.
        AttributeInstance damageAttribute = this.m_21051_(Attributes.f_22281_);
        float damage = damageAttribute != null ? (float) damageAttribute.m_22135_() : 0.0F;
        AttributeInstance knockbackAttribute = this.m_21051_(Attributes.f_22282_);
        float knockback = knockbackAttribute != null ? (float) knockbackAttribute.m_22135_() : 0.0F;
        boolean hurt = entity.m_6469_(this.m_9236_().m_269111_().m_269333_(this), damage);
        if (hurt) {
            if (knockback > 0.0F && entity instanceof LivingEntity living) {
                double yaw = Math.toRadians(this.m_146908_());
                living.m_147240_(knockback * 0.5D, Math.sin(yaw), -Math.cos(yaw));
                Vec3 own = this.m_20184_();
                this.m_20334_(own.f_82479_ * 0.6D, own.f_82480_, own.f_82481_ * 0.6D);
            }
            this.m_19970_(this, entity);
        }
        return hurt;
    }

    // hasLineOfSight: no block stops the ray from eye to eye
    public boolean m_142582_(Entity entity) {
        if (entity.m_9236_() != this.m_9236_()) {
            return false;
        }
        Vec3 from = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
        Vec3 to = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
        if (to.m_82554_(from) > 128.0D) {
            return false;
        }
        return this.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
                .m_6662_() == HitResult.Type.MISS;
    }
}
