// Stand-in for net.minecraft.world.entity.LivingEntity: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * A living entity: synched health, attributes, effects, equipment, hurt/death, swinging, jumping and item use.
 * Attributes come from the AttributeSupplier registered for the entity's type with registerAttributes
 * (the EntityAttributeCreationEvent puts go there); a type with none gets the plain living attributes.
 */
public abstract class LivingEntity extends Entity {
    private static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTE_SUPPLIERS = new HashMap<>();
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] lastArmor = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    // yBodyRot, yBodyRotO, yHeadRot, yHeadRotO
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    // dead
    protected boolean f_20890_;
    // deathTime
    public int f_20919_;
    // hurtTime, hurtDuration
    public int f_20916_;
    public int f_20917_;
    // xxa, yya, zza: the movement input (sideways, up, forward)
    public float f_20900_;
    public float f_20901_;
    public float f_20902_;
    // jumping
    protected boolean f_20899_;
    // swinging, swingingArm, swingTime
    public boolean f_20911_;
    public InteractionHand f_20912_ = InteractionHand.MAIN_HAND;
    public int f_20913_;
    private float speed;
    private float absorptionAmount;
    protected float lastHurt;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    @Nullable
    private InteractionHand usedHand;
    private HumanoidArm mainArm = HumanoidArm.RIGHT;
    private int noJumpDelay;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(attributesFor(type));
        this.m_21153_(this.m_21233_());
        this.f_20885_ = this.m_146908_();
        this.f_20883_ = this.m_146908_();
    }

    /** Registers the attributes the living entities of a type start with (EntityAttributeCreationEvent.put lands here). */
    public static void registerAttributes(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        synchronized (ATTRIBUTE_SUPPLIERS) {
            ATTRIBUTE_SUPPLIERS.put(type, supplier);
        }
    }

    /** The registered attributes of a type, or the plain living attributes when none were registered. */
    public static AttributeSupplier attributesFor(EntityType<?> type) {
        synchronized (ATTRIBUTE_SUPPLIERS) {
            AttributeSupplier supplier = ATTRIBUTE_SUPPLIERS.get(type);
            return supplier != null ? supplier : m_21183_().m_22265_();
        }
    }

    // createLivingAttributes
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_).m_22266_(ForgeMod.ENTITY_GRAVITY.get());
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    /**
     * Only health, absorption, hurt time and death time are written here, unlike Minecraft, which
     * also saves active effects and attributes, among other data.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", this.m_21223_());
        tag.m_128350_("AbsorptionAmount", this.m_6103_());
        tag.m_128376_("HurtTime", (short) this.f_20916_);
        tag.m_128405_("DeathTime", this.f_20919_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            this.m_21153_(tag.m_128457_("Health"));
        }
        this.m_7911_(tag.m_128457_("AbsorptionAmount"));
        this.f_20916_ = tag.m_128448_("HurtTime");
        this.f_20919_ = tag.m_128451_("DeathTime");
    }

    // ---- attributes
    // getAttributes
    public AttributeMap m_21204_() {
        return this.attributes;
    }

    // getAttribute
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return this.attributes.m_22146_(attribute);
    }

    // getAttributeValue
    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = this.m_21051_(attribute);
        return instance != null ? instance.m_22135_() : attribute.m_22082_();
    }

    // ---- health
    // getHealth
    public float m_21223_() {
        return this.f_19804_.m_135370_(DATA_HEALTH_ID);
    }

    // setHealth: kept between 0 and the max health
    public void m_21153_(float health) {
        this.f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, this.m_21233_())));
    }

    // getMaxHealth
    public float m_21233_() {
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    // heal
    public void m_5634_(float amount) {
        // Healing adds straight to health in this stub, with no LivingHealEvent posted as Forge
        // does.
        float health = this.m_21223_();
        if (health > 0.0F) {
            this.m_21153_(health + amount);
        }
    }

    // canAttack: an enemy may be taken only while it can be seen as one (not invulnerable, a spectator or dead)
    public boolean m_6779_(LivingEntity target) {
        // Unlike Minecraft, there is no check that refuses players as targets on peaceful
        // difficulty.
        return !target.m_20147_() && !target.m_5833_() && target.m_6084_();
    }

    // isDeadOrDying
    public boolean m_21224_() {
        return this.m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !this.m_213877_() && this.m_21223_() > 0.0F;
    }

    // isPickable: living entities can be hit by projectiles and the look ray
    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    // getAbsorptionAmount
    public float m_6103_() {
        return this.absorptionAmount;
    }

    // setAbsorptionAmount
    public void m_7911_(float amount) {
        this.absorptionAmount = Math.max(0.0F, amount);
    }

    // getArmorValue
    public int m_21230_() {
        return (int) Math.floor(this.m_21133_(Attributes.f_22284_));
    }

    // ---- speed and movement input
    // getSpeed
    public float m_6113_() {
        return this.speed;
    }

    // setSpeed
    public void m_7910_(float speed) {
        this.speed = speed;
    }

    // setJumping
    public void m_6862_(boolean jumping) {
        this.f_20899_ = jumping;
    }

    // getJumpPower
    protected float m_6118_() {
        // The jump power is a fixed 0.42 in this stub, unlike Minecraft, which scales it by the
        // block's jump factor and adds the jump-boost effect.
        return 0.42F;
    }

    // jumpFromGround
    protected void m_6135_() {
        Vec3 motion = this.m_20184_();
        this.m_20334_(motion.f_82479_, this.m_6118_(), motion.f_82481_);
        if (this.m_20142_()) {
            double yaw = Math.toRadians(this.m_146908_());
            this.m_20256_(this.m_20184_().m_82520_(-Math.sin(yaw) * 0.2D, 0.0D, Math.cos(yaw) * 0.2D));
        }
        this.f_19812_ = true;
        net.minecraftforge.common.ForgeHooks.onLivingJump(this);
    }

    // getYHeadRot
    @Override
    public float m_6080_() {
        return this.f_20885_;
    }

    // setYHeadRot
    @Override
    public void m_5616_(float yHeadRot) {
        this.f_20885_ = yHeadRot;
    }

    // getMainArm
    public HumanoidArm m_5737_() {
        return this.mainArm;
    }

    // ---- ticking
    @Override
    public void m_8119_() {
        this.m_6075_();
        this.detectEquipmentUpdates();
        this.m_21329_();
        this.m_8107_();
        this.f_20884_ = this.f_20883_;
        this.f_20886_ = this.f_20885_;
        double dx = this.m_20185_() - this.f_19854_;
        double dz = this.m_20189_() - this.f_19856_;
        if (dx * dx + dz * dz > 2.5E-7D) {
            this.f_20883_ = this.m_146908_();
        }
        float headOffset = wrapDegrees(this.f_20885_ - this.f_20883_);
        if (Math.abs(headOffset) > 75.0F) {
            this.f_20883_ = this.f_20885_ - Math.signum(headOffset) * 75.0F;
        }
    }

    private static float wrapDegrees(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) {
            d -= 360.0F;
        }
        if (d < -180.0F) {
            d += 360.0F;
        }
        return d;
    }

    // baseTick: plus hurt time, death and effects
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.f_20916_ > 0) {
            --this.f_20916_;
        }
        if (this.m_6084_() || this.m_213877_()) {
            this.f_20919_ = 0;
        } else {
            this.m_6153_();
        }
        if (this.lastHurtByMob != null && (!this.lastHurtByMob.m_6084_() || this.f_19797_ - this.lastHurtByMobTimestamp > 100)) {
            this.lastHurtByMob = null;
        }
        if (this.lastHurtMob != null && !this.lastHurtMob.m_6084_()) {
            this.lastHurtMob = null;
        }
        this.m_21217_();
        this.m_21203_();
    }

    // tickDeath: the body stays 20 ticks, then is removed (players wait for their respawn)
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !(this instanceof Player)) {
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    // aiStep: jump, then travel by the movement input
    public void m_8107_() {
        if (this.noJumpDelay > 0) {
            --this.noJumpDelay;
        }
        if (this.m_21224_()) {
            this.f_20899_ = false;
            this.f_20900_ = 0.0F;
            this.f_20902_ = 0.0F;
        }
        if (this.f_20899_ && this.m_20096_() && this.noJumpDelay == 0) {
            this.m_6135_();
            this.noJumpDelay = 10;
        }
        this.f_20900_ *= 0.98F;
        this.f_20902_ *= 0.98F;
        this.m_7023_(new Vec3(this.f_20900_, this.f_20901_, this.f_20902_));
    }

    // travel: input turned by the yaw, plain move, gravity and friction
    public void m_7023_(Vec3 input) {
        boolean ground = this.m_20096_();
        // Block friction is fixed at 0.6 and fluids are not handled, unlike Minecraft, which reads
        // the friction of the block below and moves differently in water and lava.
        float friction = ground ? 0.6F * 0.91F : 0.91F;
        float inputSpeed = ground ? this.m_6113_() * (0.21600002F / (0.6F * 0.6F * 0.6F)) : 0.02F;
        this.m_19920_(inputSpeed, input);
        this.m_6478_(MoverType.SELF, this.m_20184_());
        Vec3 motion = this.m_20184_();
        double y = motion.f_82480_;
        if (!this.m_20068_()) {
            y -= this.m_21133_(ForgeMod.ENTITY_GRAVITY.get());
        }
        this.m_20334_(motion.f_82479_ * friction, y * 0.98D, motion.f_82481_ * friction);
    }

    // moveRelative: adds the input, turned by the yaw, scaled by the speed
    public void m_19920_(float speed, Vec3 input) {
        double lengthSqr = input.m_82556_();
        if (lengthSqr < 1.0E-7D) {
            return;
        }
        Vec3 scaled = (lengthSqr > 1.0D ? input.m_82541_() : input).m_82490_(speed);
        double yaw = Math.toRadians(this.m_146908_());
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        Vec3 world = new Vec3(scaled.f_82479_ * cos - scaled.f_82481_ * sin, scaled.f_82480_, scaled.f_82481_ * cos + scaled.f_82479_ * sin);
        this.m_20256_(this.m_20184_().m_82549_(world));
    }

    // ---- damage
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No LivingAttackEvent is posted and no shield blocking is tried, both of which Forge's
        // hurt does before any damage.
        if (this.m_6673_(source) || this.m_9236_().m_5776_() || this.m_21224_()) {
            return false;
        }
        boolean fullHit = true;
        if (this.f_19802_ > 10) {
            if (amount <= this.lastHurt) {
                return false;
            }
            this.m_6475_(source, amount - this.lastHurt);
            this.lastHurt = amount;
            fullHit = false;
        } else {
            this.lastHurt = amount;
            this.f_19802_ = 20;
            this.m_6475_(source, amount);
            this.f_20917_ = 10;
            this.f_20916_ = this.f_20917_;
        }
        this.m_5834_();
        net.minecraft.world.entity.Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity livingAttacker) {
            this.m_6703_(livingAttacker);
        }
        if (fullHit) {
            net.minecraft.world.entity.Entity direct = source.m_7640_();
            if (direct != null && direct != this) {
                double dx = direct.m_20185_() - this.m_20185_();
                double dz = direct.m_20189_() - this.m_20189_();
                this.m_147240_(0.4D, dx, dz);
            }
        }
        if (this.m_21224_()) {
            SoundEvent death = this.m_5592_();
            if (death != null) {
                this.m_5496_(death, 1.0F, 1.0F);
            }
            this.m_6667_(source);
        } else if (fullHit) {
            SoundEvent hurt = this.m_7975_(source);
            if (hurt != null) {
                this.m_5496_(hurt, 1.0F, 1.0F);
            }
        }
        return true;
    }

    // actuallyHurt: LivingHurtEvent, armour, resistance, absorption, then health
    protected void m_6475_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.isCanceled()) {
            return;
        }
        amount = event.getAmount();
        if (amount <= 0.0F) {
            return;
        }
        amount = this.m_21161_(source, amount);
        amount = this.m_6515_(source, amount);
        float absorbed = Math.min(this.m_6103_(), amount);
        this.m_7911_(this.m_6103_() - absorbed);
        amount -= absorbed;
        // Health drops right after absorption, unlike Forge, which posts LivingDamageEvent first
        // and lets it change or cancel the amount.
        if (amount > 0.0F) {
            this.m_21153_(this.m_21223_() - amount);
        }
    }

    // getDamageAfterArmorAbsorb
    protected float m_21161_(DamageSource source, float amount) {
        if (source.m_269415_().bypassesArmor()) {
            return amount;
        }
        float armor = this.m_21230_();
        float toughness = (float) this.m_21133_(Attributes.f_22285_);
        float f = 2.0F + toughness / 4.0F;
        float reduction = Math.max(Math.min(armor - amount / f, 20.0F), armor * 0.2F);
        return amount * (1.0F - reduction / 25.0F);
    }

    // getDamageAfterMagicAbsorb: resistance takes a fifth per level
    protected float m_6515_(DamageSource source, float amount) {
        // Only the resistance effect is counted, and it applies to every source. Minecraft also
        // subtracts enchantment protection and skips resistance for sources that bypass it.
        MobEffectInstance resistance = this.m_21124_(MobEffects.f_19606_);
        if (resistance != null) {
            int level = resistance.m_19564_() + 1;
            amount = Math.max(amount * (25 - level * 5) / 25.0F, 0.0F);
        }
        return amount;
    }

    // knockback
    public void m_147240_(double strength, double dx, double dz) {
        strength *= 1.0D - this.m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) {
            return;
        }
        this.f_19812_ = true;
        Vec3 motion = this.m_20184_();
        double length = Math.sqrt(dx * dx + dz * dz);
        // With no horizontal direction the motion is left as it is, unlike Minecraft, where the
        // normalized zero vector still halves horizontal motion and lifts an entity on the ground.
        // No LivingKnockBackEvent is posted either.
        if (length < 1.0E-4D) {
            return;
        }
        Vec3 push = new Vec3(dx / length * strength, 0.0D, dz / length * strength);
        this.m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, this.m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_,
                motion.f_82481_ / 2.0D - push.f_82481_);
    }

    // kill
    @Override
    public void m_6074_() {
        this.m_6469_(this.m_269291_().m_287172_(), Float.MAX_VALUE);
    }

    // die: posts LivingDeathEvent; unless cancelled the entity is dead and lies down
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        if (this.m_213877_() || this.f_20890_) {
            return;
        }
        // Nothing is dropped and no kill score is awarded, unlike Minecraft's die. The killer only
        // gets this entity as its last hurt mob.
        this.f_20890_ = true;
        Entity killer = source.m_7639_();
        if (killer instanceof LivingEntity livingKiller) {
            livingKiller.m_21335_(this);
        }
        this.m_20124_(Pose.DYING);
    }

    // causeFallDamage: LivingFallEvent, then three blocks free and one point a block after
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, fallDistance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event) || event.isCanceled()) {
            return false;
        }
        fallDistance = event.getDistance();
        multiplier = event.getDamageMultiplier();
        boolean passengersHurt = super.m_142535_(fallDistance, multiplier, source);
        // The jump-boost effect does not shorten the safe fall here, and no fall sound plays,
        // unlike Minecraft.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        if (damage > 0) {
            this.m_6469_(source, damage);
            return true;
        }
        return passengersHurt;
    }

    // getHurtSound
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        // Null means no hurt sound in this stub, unlike Minecraft, which plays the generic hurt
        // sound by default.
        return null;
    }

    // getDeathSound
    @Nullable
    protected SoundEvent m_5592_() {
        // Null means no death sound, unlike Minecraft's generic death sound.
        return null;
    }

    // playSound
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, this.m_5720_(), volume, pitch);
        }
    }

    // getSoundSource
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    // getLastHurtByMob
    @Nullable
    public LivingEntity m_21188_() {
        return this.lastHurtByMob;
    }

    // setLastHurtByMob
    public void m_6703_(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    // getLastHurtByMobTimestamp
    public int m_21213_() {
        return this.lastHurtByMobTimestamp;
    }

    // getLastHurtMob
    @Nullable
    public LivingEntity m_21214_() {
        return this.lastHurtMob;
    }

    // getLastHurtMobTimestamp
    public int m_21215_() {
        return this.lastHurtMobTimestamp;
    }

    // setLastHurtMob
    public void m_21335_(Entity entity) {
        if (entity instanceof LivingEntity living) {
            this.lastHurtMob = living;
        } else {
            this.lastHurtMob = null;
        }
        this.lastHurtMobTimestamp = this.f_19797_;
    }

    // randomTeleport: to the first standing place at or below the point; false when there is none
    public boolean m_20984_(double x, double y, double z, boolean broadcast) {
        Level level = this.m_9236_();
        int minY = level.m_141937_();
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        int blockY = pos.m_123342_();
        // The descent passes only air and stops at any other block. Minecraft passes everything
        // that does not block motion, then refuses and moves the entity back when the spot
        // collides or holds liquid. The broadcast flag is ignored.
        while (blockY > minY && level.m_8055_(BlockPos.m_274561_(x, blockY - 1, z)).m_60795_()) {
            --blockY;
        }
        if (blockY <= minY || !level.m_8055_(BlockPos.m_274561_(x, blockY, z)).m_60795_()) {
            return false;
        }
        this.m_6021_(x, blockY, z);
        this.m_20256_(Vec3.f_82478_);
        return true;
    }

    // ---- effects
    // tickEffects: each effect ticks; finished ones are removed
    protected void m_21217_() {
        Iterator<MobEffect> keys = new ArrayList<>(this.activeEffects.keySet()).iterator();
        while (keys.hasNext()) {
            MobEffect effect = keys.next();
            MobEffectInstance instance = this.activeEffects.get(effect);
            if (instance == null) {
                continue;
            }
            if (!instance.m_19552_(this, () -> { })) {
                if (!this.m_9236_().m_5776_() && this.activeEffects.get(effect) == instance) {
                    this.activeEffects.remove(effect);
                    this.m_7285_(instance);
                }
            }
        }
    }

    // addEffect
    public boolean m_7292_(MobEffectInstance instance) {
        return this.m_147207_(instance, null);
    }

    // addEffect(instance, source)
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        MobEffect effect = instance.m_19544_();
        MobEffectInstance old = this.activeEffects.get(effect);
        if (old == null) {
            this.activeEffects.put(effect, instance);
            this.m_147225_(instance, source);
            return true;
        }
        if (old.m_19558_(instance)) {
            effect.m_6386_(this, this.attributes, old.m_19564_());
            effect.m_6385_(this, this.attributes, old.m_19564_());
            return true;
        }
        return false;
    }

    // onEffectAdded
    protected void m_147225_(MobEffectInstance instance, @Nullable Entity source) {
        if (!this.m_9236_().m_5776_()) {
            instance.m_19544_().m_6385_(this, this.attributes, instance.m_19564_());
        }
    }

    // onEffectRemoved
    protected void m_7285_(MobEffectInstance instance) {
        if (!this.m_9236_().m_5776_()) {
            instance.m_19544_().m_6386_(this, this.attributes, instance.m_19564_());
        }
    }

    // hasEffect
    public boolean m_21023_(MobEffect effect) {
        return this.activeEffects.containsKey(effect);
    }

    // getEffect
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return this.activeEffects.get(effect);
    }

    // removeEffect
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = this.activeEffects.remove(effect);
        if (removed != null) {
            this.m_7285_(removed);
            return true;
        }
        return false;
    }

    // removeAllEffects
    public boolean m_21219_() {
        if (this.m_9236_().m_5776_()) {
            return false;
        }
        boolean any = false;
        for (MobEffect effect : new ArrayList<>(this.activeEffects.keySet())) {
            any |= this.m_21195_(effect);
        }
        return any;
    }

    // getActiveEffects
    public Collection<MobEffectInstance> m_21220_() {
        return this.activeEffects.values();
    }

    // ---- equipment
    // detectEquipmentUpdates: a changed armour slot swaps the old piece's armor and toughness modifiers for the new one's
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack worn = this.m_6844_(slot);
            if (slot.m_20743_() != EquipmentSlot.Type.ARMOR || ItemStack.m_41728_(worn, this.lastArmor[slot.m_20749_()])) {
                continue;
            }
            this.lastArmor[slot.m_20749_()] = worn.m_41777_();
            java.util.UUID id = java.util.UUID.nameUUIDFromBytes(("armor " + slot).getBytes());
            this.m_21051_(Attributes.f_22284_).m_22120_(id);
            this.m_21051_(Attributes.f_22285_).m_22120_(id);
            if (worn.m_41720_() instanceof net.minecraft.world.item.ArmorItem armor && armor.m_40402_() == slot) {
                this.m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(id, "Armor modifier", armor.m_40404_(), AttributeModifier.Operation.ADDITION));
                this.m_21051_(Attributes.f_22285_).m_22118_(new AttributeModifier(id, "Armor toughness", armor.m_40405_(), AttributeModifier.Operation.ADDITION));
            }
        }
    }

    // getItemBySlot
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? this.handItems[slot.m_20749_()] : this.armorItems[slot.m_20749_()];
    }

    // setItemSlot
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) {
            this.handItems[slot.m_20749_()] = stack;
        } else {
            this.armorItems[slot.m_20749_()] = stack;
        }
    }

    // getItemInHand
    public ItemStack m_21120_(InteractionHand hand) {
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    // setItemInHand
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    // getMainHandItem
    public ItemStack m_21205_() {
        return this.m_6844_(EquipmentSlot.MAINHAND);
    }

    // getOffhandItem
    public ItemStack m_21206_() {
        return this.m_6844_(EquipmentSlot.OFFHAND);
    }

    // ---- swinging
    // swing
    public void m_6674_(InteractionHand hand) {
        this.m_21011_(hand, false);
    }

    // swing(hand, broadcast)
    public void m_21011_(InteractionHand hand, boolean broadcast) {
        // A swing always lasts six ticks and the broadcast flag is ignored. In Minecraft, haste
        // and mining fatigue change the length, and a broadcast swing is sent to clients.
        if (!this.f_20911_ || this.f_20913_ >= 3 || this.f_20913_ < 0) {
            this.f_20913_ = -1;
            this.f_20911_ = true;
            this.f_20912_ = hand;
        }
    }

    // updateSwingTime: a swing lasts six ticks
    protected void m_21203_() {
        if (this.f_20911_) {
            ++this.f_20913_;
            if (this.f_20913_ >= 6) {
                this.f_20913_ = 0;
                this.f_20911_ = false;
            }
        } else {
            this.f_20913_ = 0;
        }
    }

    // ---- using items
    // updatingUsingItem: counts the use down; the stack finishes when it reaches zero
    protected void m_21329_() {
        if (!this.m_6117_()) {
            return;
        }
        ItemStack inHand = this.m_21120_(this.usedHand);
        if (inHand != this.f_20935_) {
            this.m_5810_();
            return;
        }
        this.f_20935_.m_41731_(this.m_9236_(), this, this.f_20936_);
        if (--this.f_20936_ <= 0 && !this.m_9236_().m_5776_()) {
            this.m_8095_();
        }
    }

    // startUsingItem
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = this.m_21120_(hand);
        if (!stack.m_41619_() && !this.m_6117_()) {
            this.f_20935_ = stack;
            this.f_20936_ = stack.m_41779_();
            this.usedHand = hand;
        }
    }

    // isUsingItem
    public boolean m_6117_() {
        return !this.f_20935_.m_41619_();
    }

    // getUseItemRemainingTicks
    public int m_21212_() {
        return this.f_20936_;
    }

    // getUsedItemHand
    public InteractionHand m_7655_() {
        return this.usedHand != null ? this.usedHand : InteractionHand.MAIN_HAND;
    }

    // completeUsingItem
    protected void m_8095_() {
        if (!this.m_6117_()) {
            return;
        }
        InteractionHand hand = this.m_7655_();
        ItemStack result = this.f_20935_.m_41671_(this.m_9236_(), this);
        if (result != this.f_20935_) {
            this.m_21008_(hand, result);
        }
        this.m_5810_();
    }

    // releaseUsingItem
    public void m_21253_() {
        if (this.m_6117_()) {
            this.f_20935_.m_41674_(this.m_9236_(), this, this.f_20936_);
        }
        this.m_5810_();
    }

    // stopUsingItem
    public void m_5810_() {
        this.f_20935_ = ItemStack.f_41583_;
        this.f_20936_ = 0;
        this.usedHand = null;
    }

    // isFallFlying
    public boolean m_21255_() {
        return this.m_20291_(FLAG_FALL_FLYING);
    }
}
