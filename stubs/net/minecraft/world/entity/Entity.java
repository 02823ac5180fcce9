// Stand-in for net.minecraft.world.entity.Entity: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.CrashReportCategory;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidType;

/**
 * Keeps an entity's position, motion, rotation, fire, shared flags, riding links, Forge
 * capabilities and save data, with simpler rules than the game's Entity. It keeps no chunk or
 * level tracking. Movement tests single block positions, and tick itself applies gravity and drag.
 */
public abstract class Entity implements Nameable, ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    // shared flag bits kept in DATA_SHARED_FLAGS_ID
    protected static final int FLAG_ONFIRE = 0;
    protected static final int FLAG_SHIFT_KEY_DOWN = 1;
    protected static final int FLAG_SPRINTING = 3;
    protected static final int FLAG_GLOWING = 6;
    protected static final int FLAG_FALL_FLYING = 7;
    /**
     * The shared flags are an Integer entry here. The game keeps them in a Byte and also syncs
     * custom name, pose and other values that this stub never defines.
     */
    protected static final EntityDataAccessor<Integer> DATA_SHARED_FLAGS_ID = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_AIR_SUPPLY_ID = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SILENT = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);

    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_;
    private final EntityType<?> type;
    private Level level;
    // previous tick's position (xo, yo, zo) and the position before the last move (xOld, yOld, zOld)
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = BlockPos.f_121853_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public float f_19860_;
    private AABB bb;
    private boolean onGround;
    public boolean f_19862_;
    public boolean f_19863_;
    public float f_19789_;
    public int f_19797_;
    public int f_19802_;
    private int remainingFireTicks;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    public boolean f_19794_;
    public boolean f_19850_;
    public boolean f_19811_;
    public boolean f_19812_;
    private boolean invulnerable;
    @Nullable
    private RemovalReason removalReason;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private Pose pose = Pose.STANDING;
    @Nullable
    private Component customName;
    private boolean customNameVisible;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;
    private CompoundTag persistentData;
    private final java.util.Map<String, ICapabilityProvider> capabilityProviders = new java.util.LinkedHashMap<>();
    private boolean capabilitiesValid = true;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19820_ = UUID.randomUUID();
        this.dimensions = type.m_20680_();
        this.bb = this.dimensions.m_20393_(this.position);
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(DATA_SHARED_FLAGS_ID, 0);
        this.f_19804_.m_135372_(DATA_AIR_SUPPLY_ID, 300);
        this.f_19804_.m_135372_(DATA_SILENT, false);
        this.f_19804_.m_135372_(DATA_NO_GRAVITY, false);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
        this.eyeHeight = this.m_6380_(Pose.STANDING, this.dimensions);
    }

    // ---- subclass hooks (defineSynchedData, readAdditionalSaveData, addAdditionalSaveData)
    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    // onSyncedDataUpdated: called by SynchedEntityData after a value changed; the base keeps nothing derived from it
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    // ---- identity
    // getId
    public int m_19879_() {
        return this.id;
    }

    // setId
    public void m_20234_(int id) {
        this.id = id;
    }

    // getUUID
    public UUID m_20148_() {
        return this.f_19820_;
    }

    // setUUID
    public void m_20084_(UUID uuid) {
        this.f_19820_ = uuid;
    }

    // getType
    public EntityType<?> m_6095_() {
        return this.type;
    }

    // level
    public Level m_9236_() {
        return this.level;
    }

    // getCommandSenderWorld
    public Level m_20193_() {
        return this.level;
    }

    // getEntityData
    public SynchedEntityData m_20088_() {
        return this.f_19804_;
    }

    // getRandom
    public RandomSource m_217043_() {
        return this.f_19796_;
    }

    // getServer
    @Nullable
    public MinecraftServer m_20194_() {
        return this.level.m_7654_();
    }

    // damageSources
    public DamageSources m_269291_() {
        return this.level.m_269111_();
    }

    // ---- position
    // position
    public final Vec3 m_20182_() {
        return this.position;
    }

    // getX
    public final double m_20185_() {
        return this.position.f_82479_;
    }

    // getY
    public final double m_20186_() {
        return this.position.f_82480_;
    }

    // getZ
    public final double m_20189_() {
        return this.position.f_82481_;
    }

    // blockPosition
    public BlockPos m_20183_() {
        return this.blockPosition;
    }

    // setPosRaw: moves without any other update than the box
    public final void m_20343_(double x, double y, double z) {
        if (this.position.f_82479_ != x || this.position.f_82480_ != y || this.position.f_82481_ != z) {
            this.position = new Vec3(x, y, z);
            this.blockPosition = BlockPos.m_274561_(x, y, z);
        }
    }

    // setPos
    public void m_6034_(double x, double y, double z) {
        this.m_20343_(x, y, z);
        this.m_20011_(this.m_142242_());
    }

    // setPos(Vec3)
    public final void m_146884_(Vec3 pos) {
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    // reapplyPosition
    protected void m_20090_() {
        this.m_6034_(this.position.f_82479_, this.position.f_82480_, this.position.f_82481_);
    }

    // makeBoundingBox
    protected AABB m_142242_() {
        return this.dimensions.m_20393_(this.position);
    }

    // moveTo(x, y, z, yRot, xRot): places the entity and forgets the previous position
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.m_6034_(x, y, z);
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        this.m_146867_();
    }

    // teleportTo
    public void m_6021_(double x, double y, double z) {
        // The game moves the entity only on a server level and moves its passengers along; this
        // stub moves on either side and leaves passengers alone.
        this.m_7678_(x, y, z, this.yRot, this.xRot);
    }

    // dismountTo
    public void m_6027_(double x, double y, double z) {
        this.m_6021_(x, y, z);
    }

    // setOldPosAndRot
    public void m_146867_() {
        this.f_19854_ = this.f_19790_ = this.position.f_82479_;
        this.f_19855_ = this.f_19791_ = this.position.f_82480_;
        this.f_19856_ = this.f_19792_ = this.position.f_82481_;
        this.f_19859_ = this.yRot;
        this.f_19860_ = this.xRot;
    }

    // getBoundingBox
    public final AABB m_20191_() {
        return this.bb;
    }

    // setBoundingBox
    public final void m_20011_(AABB bb) {
        this.bb = bb;
    }

    // getBbHeight
    public float m_20206_() {
        return this.dimensions.f_20378_;
    }

    // getDimensions
    public EntityDimensions m_6972_(Pose pose) {
        return this.type.m_20680_();
    }

    // refreshDimensions
    public void m_6210_() {
        this.dimensions = this.m_6972_(this.pose);
        this.eyeHeight = this.m_6380_(this.pose, this.dimensions);
        this.m_20090_();
    }

    // getEyeHeight(pose, dimensions)
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    // getEyeHeight
    public final float m_20192_() {
        return this.eyeHeight;
    }

    // getEyeY
    public final double m_20188_() {
        return this.position.f_82480_ + this.eyeHeight;
    }

    // getEyePosition
    public final Vec3 m_146892_() {
        return new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
    }

    // getEyePosition(partialTick): between the previous and the current position
    public final Vec3 m_20299_(float partialTick) {
        double x = this.f_19854_ + (this.m_20185_() - this.f_19854_) * partialTick;
        double y = this.f_19855_ + (this.m_20186_() - this.f_19855_) * partialTick + this.eyeHeight;
        double z = this.f_19856_ + (this.m_20189_() - this.f_19856_) * partialTick;
        return new Vec3(x, y, z);
    }

    // setPose
    public void m_20124_(Pose pose) {
        if (this.pose != pose) {
            this.pose = pose;
            this.m_6210_();
        }
    }

    // ---- motion and rotation
    // getDeltaMovement
    public Vec3 m_20184_() {
        return this.deltaMovement;
    }

    // setDeltaMovement
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    // setDeltaMovement(x, y, z)
    public void m_20334_(double x, double y, double z) {
        this.m_20256_(new Vec3(x, y, z));
    }

    // lerpMotion
    public void m_6001_(double x, double y, double z) {
        this.m_20334_(x, y, z);
    }

    // getYRot
    public float m_146908_() {
        return this.yRot;
    }

    // setYRot
    public void m_146922_(float yRot) {
        if (Float.isFinite(yRot)) {
            this.yRot = yRot;
        }
    }

    // getXRot
    public float m_146909_() {
        return this.xRot;
    }

    // setXRot
    public void m_146926_(float xRot) {
        if (Float.isFinite(xRot)) {
            this.xRot = xRot;
        }
    }

    // setRot
    protected void m_19915_(float yRot, float xRot) {
        this.m_146922_(yRot % 360.0F);
        this.m_146926_(xRot % 360.0F);
    }

    // getYHeadRot (living entities keep a separate head yaw)
    public float m_6080_() {
        return 0.0F;
    }

    // setYHeadRot
    public void m_5616_(float yHeadRot) {
    }

    // getLookAngle
    public Vec3 m_20154_() {
        return this.m_20252_(1.0F);
    }

    // getViewVector
    public Vec3 m_20252_(float partialTick) {
        // The partial tick is ignored and the current rotation is used, where the game blends the
        // previous and current rotation.
        return Vec3.m_82498_(this.xRot, this.yRot);
    }

    // getDirection: the horizontal direction the entity faces
    public Direction m_6350_() {
        int quarter = (int) Math.floor(this.yRot / 90.0D + 0.5D) & 3;
        switch (quarter) {
            case 0:
                return Direction.SOUTH;
            case 1:
                return Direction.WEST;
            case 2:
                return Direction.NORTH;
            default:
                return Direction.EAST;
        }
    }

    // onGround
    public boolean m_20096_() {
        return this.onGround;
    }

    // setOnGround
    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    // isNoGravity
    public boolean m_20068_() {
        return this.f_19804_.m_135370_(DATA_NO_GRAVITY);
    }

    // setNoGravity
    public void m_20242_(boolean noGravity) {
        this.f_19804_.m_135381_(DATA_NO_GRAVITY, noGravity);
    }

    // isSilent
    public boolean m_20067_() {
        return this.f_19804_.m_135370_(DATA_SILENT);
    }

    // move: plain movement on a flat world; solid blocks below stop a fall, a solid block ahead stops sideways motion
    public void m_6478_(MoverType moverType, Vec3 motion) {
        if (this.f_19794_) {
            this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
            return;
        }
        double curY = this.m_20186_();
        double x = this.m_20185_() + motion.f_82479_;
        double y = curY + motion.f_82480_;
        double z = this.m_20189_() + motion.f_82481_;
        this.f_19862_ = false;
        // Only the one block at the destination point, just above the feet, is tested, so a wide
        // box can sink partly into a wall. The game sweeps the whole box against block shapes and
        // can step up.
        if ((motion.f_82479_ != 0.0D || motion.f_82481_ != 0.0D) && this.isSolidAt(x, curY + 0.01D, z)) {
            x = this.m_20185_();
            z = this.m_20189_();
            this.f_19862_ = true;
        }
        boolean landed = false;
        this.f_19863_ = false;
        if (motion.f_82480_ <= 0.0D) {
            // The first solid block found scanning down stops the fall, and the entity stands at
            // that block's top whatever its shape. From y 70.3 with motion -0.5, blocks 70 and 69
            // are scanned; a solid 69 gives y 70.0.
            int lowest = (int) Math.floor(y);
            int from = (int) Math.floor(curY - 1.0E-7D);
            for (int by = from; by >= lowest && from - by < 512; --by) {
                if (this.isSolidAt(x, by + 0.5D, z)) {
                    y = by + 1.0D;
                    landed = true;
                    this.f_19863_ = motion.f_82480_ < 0.0D;
                    break;
                }
            }
        } else if (this.isSolidAt(x, y + this.m_20206_(), z)) {
            y = curY;
            this.f_19863_ = true;
        }
        this.m_6034_(x, y, z);
        this.m_6853_(landed);
        if (this.f_19863_) {
            this.deltaMovement = new Vec3(this.deltaMovement.f_82479_, 0.0D, this.deltaMovement.f_82481_);
        }
        if (this.f_19862_) {
            this.deltaMovement = new Vec3(0.0D, this.deltaMovement.f_82480_, 0.0D);
        }
        this.trackFall(y - curY, landed);
    }

    private boolean isSolidAt(double x, double y, double z) {
        // blocksMotion: water and plants let an entity through
        return this.level.m_8055_(BlockPos.m_274561_(x, y, z)).m_280555_();
    }

    private void trackFall(double dy, boolean landed) {
        if (landed) {
            if (this.f_19789_ > 0.0F) {
                this.m_142535_(this.f_19789_, 1.0F, this.m_269291_().m_268989_());
            }
            this.m_183634_();
        } else if (dy < 0.0D) {
            this.f_19789_ = (float) (this.f_19789_ - dy);
        }
    }

    // causeFallDamage: plain entities take none; passengers land with it
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        for (Entity passenger : this.m_20197_()) {
            passenger.m_142535_(fallDistance, multiplier, source);
        }
        return false;
    }

    // resetFallDistance
    public void m_183634_() {
        this.f_19789_ = 0.0F;
    }

    // isInWater: the fluid at the entity's block is not empty
    public boolean m_20069_() {
        // Any fluid at the block position counts here, lava included. The game returns a
        // water-contact state it refreshes each tick from the box.
        return !this.level.m_6425_(this.m_20183_()).m_76178_();
    }

    // ---- ticking
    // tick: base tick, then the plain movement (gravity, motion, ground friction)
    public void m_8119_() {
        // The game's tick only runs baseTick. Here every entity that keeps this tick falls by 0.04
        // a tick and loses 2% of its motion. On the ground the horizontal factor is 0.6 × 0.98 =
        // 0.588.
        this.m_6075_();
        if (!this.m_20068_() && !this.f_19794_) {
            this.m_20256_(this.deltaMovement.m_82520_(0.0D, -0.04D, 0.0D));
        }
        this.m_6478_(MoverType.SELF, this.deltaMovement);
        double friction = this.onGround ? 0.6D * 0.98D : 0.98D;
        this.m_20256_(new Vec3(this.deltaMovement.f_82479_ * friction, this.deltaMovement.f_82480_ * 0.98D, this.deltaMovement.f_82481_ * friction));
    }

    // baseTick: rotation memory and fire
    public void m_6075_() {
        this.f_19790_ = this.f_19854_;
        this.f_19791_ = this.f_19855_;
        this.f_19792_ = this.f_19856_;
        this.f_19859_ = this.yRot;
        this.f_19860_ = this.xRot;
        if (this.f_19802_ > 0) {
            --this.f_19802_;
        }
        // Water does not put the fire out, and lava does not stop the damage here, unlike the
        // game. A 100-tick burn hurts at 100, 80, 60, 40 and 20.
        if (this.remainingFireTicks > 0) {
            if (this.m_5825_()) {
                this.remainingFireTicks = Math.max(0, this.remainingFireTicks - 4);
            } else {
                if (this.remainingFireTicks % 20 == 0) {
                    this.m_6469_(this.m_269291_().m_269549_(), 1.0F);
                }
                --this.remainingFireTicks;
            }
        }
        if (!this.level.m_5776_()) {
            this.m_146868_(FLAG_ONFIRE, this.remainingFireTicks > 0);
        }
        if (this.m_20186_() < this.level.m_141937_() - 64) {
            this.m_146870_();
        }
    }

    // rideTick: a passenger is carried by its vehicle
    public void m_6083_() {
        this.m_20256_(Vec3.f_82478_);
        this.m_8119_();
        if (this.vehicle != null) {
            this.vehicle.m_7332_(this);
        }
    }

    // ---- fire
    // getRemainingFireTicks
    public int m_20094_() {
        return this.remainingFireTicks;
    }

    // setRemainingFireTicks
    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    // setSecondsOnFire
    public void m_20254_(int seconds) {
        // The game shortens the burn for living entities with Fire Protection; no such reduction
        // is made here.
        int ticks = seconds * 20;
        if (this.remainingFireTicks < ticks) {
            this.m_7311_(ticks);
        }
    }

    // isOnFire
    public boolean m_6060_() {
        boolean client = this.level != null && this.level.m_5776_();
        return !this.m_5825_() && (this.remainingFireTicks > 0 || client && this.m_20291_(FLAG_ONFIRE));
    }

    // fireImmune
    public boolean m_5825_() {
        return this.type.m_20672_();
    }

    // displayFireAnimation
    public boolean m_6051_() {
        return this.m_6060_();
    }

    // ---- shared flags
    // getSharedFlag
    protected boolean m_20291_(int flag) {
        return (this.f_19804_.m_135370_(DATA_SHARED_FLAGS_ID) & (1 << flag)) != 0;
    }

    // setSharedFlag
    protected void m_146868_(int flag, boolean set) {
        int flags = this.f_19804_.m_135370_(DATA_SHARED_FLAGS_ID);
        int updated = set ? flags | (1 << flag) : flags & ~(1 << flag);
        if (updated != flags) {
            this.f_19804_.m_135381_(DATA_SHARED_FLAGS_ID, updated);
        }
    }

    // isShiftKeyDown
    public boolean m_6144_() {
        return this.m_20291_(FLAG_SHIFT_KEY_DOWN);
    }

    // setShiftKeyDown
    public void m_20260_(boolean down) {
        this.m_146868_(FLAG_SHIFT_KEY_DOWN, down);
    }

    // isCrouching
    public boolean m_6047_() {
        return this.pose == Pose.CROUCHING;
    }

    // isSprinting
    public boolean m_20142_() {
        return this.m_20291_(FLAG_SPRINTING);
    }

    // setSprinting
    public void m_6858_(boolean sprinting) {
        this.m_146868_(FLAG_SPRINTING, sprinting);
    }

    // isVisuallySwimming
    public boolean m_6067_() {
        return this.pose == Pose.SWIMMING;
    }

    // isCurrentlyGlowing
    public boolean m_142038_() {
        return this.m_20291_(FLAG_GLOWING);
    }

    // ---- distances
    // distanceTo
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(this.m_20280_(other));
    }

    // distanceToSqr(Entity)
    public double m_20280_(Entity other) {
        return this.m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_());
    }

    // distanceToSqr(x, y, z)
    public double m_20275_(double x, double y, double z) {
        double dx = this.m_20185_() - x;
        double dy = this.m_20186_() - y;
        double dz = this.m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- damage and removal
    // hurt: plain entities are not damaged
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        }
        this.m_5834_();
        return false;
    }

    // markHurt
    protected void m_5834_() {
        this.f_19812_ = true;
    }

    // isInvulnerableTo
    public boolean m_6673_(DamageSource source) {
        // The damage source is ignored. In the game, sources that bypass invulnerability, and
        // creative players, still hurt an invulnerable entity.
        return this.m_213877_() || this.invulnerable;
    }

    // thunderHit: a lightning strike sets the entity on fire and hurts it
    public void m_8038_(ServerLevel level, LightningBolt bolt) {
        if (this.remainingFireTicks <= 0) {
            this.m_20254_(8);
        } else {
            this.m_7311_(this.remainingFireTicks + 1);
        }
        this.m_6469_(this.m_269291_().m_269548_(), 5.0F);
    }

    // isInvulnerable
    public boolean m_20147_() {
        return this.invulnerable;
    }

    // kill
    public void m_6074_() {
        this.m_142687_(RemovalReason.KILLED);
    }

    // discard
    public final void m_146870_() {
        this.m_142687_(RemovalReason.DISCARDED);
    }

    // remove
    public void m_142687_(RemovalReason reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
        this.m_20153_();
        for (Entity passenger : new ArrayList<>(this.passengers)) {
            passenger.m_8127_();
        }
        this.m_8127_();
        this.invalidateCaps();
    }

    // isRemoved
    public final boolean m_213877_() {
        return this.removalReason != null;
    }

    // ejectPassengers
    public void m_20153_() {
        for (Entity passenger : new ArrayList<>(this.passengers)) {
            passenger.m_8127_();
        }
    }

    // isAlive
    public boolean m_6084_() {
        return !this.m_213877_();
    }

    // isAttackable
    public boolean m_6097_() {
        return true;
    }

    // isPickable
    public boolean m_6087_() {
        return false;
    }

    // isPushable
    public boolean m_6094_() {
        return false;
    }

    // isPushedByFluid
    public boolean m_6063_() {
        return true;
    }

    /** Forge: whether the fluid type may push the entity. */
    public boolean isPushedByFluid(FluidType type) {
        return this.m_6063_();
    }

    // canBeCollidedWith
    public boolean m_5829_() {
        return false;
    }

    // canCollideWith
    public boolean m_7337_(Entity other) {
        return other.m_5829_() && !this.m_20365_(other);
    }

    // canBeHitByProjectile
    public boolean m_271807_() {
        return this.m_6084_() && this.m_6087_();
    }

    // isSpectator
    public boolean m_5833_() {
        return false;
    }

    // doEnchantDamageEffects: records the hit on the attacker
    protected void m_19970_(LivingEntity attacker, Entity target) {
        // The game runs the enchantments' post-hurt and post-damage effects here; this stub only
        // calls m_21335_ on the attacker.
        attacker.m_21335_(target);
    }

    // interact
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // playStepSound
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    // getMovementEmission
    protected MovementEmission m_142319_() {
        return MovementEmission.ALL;
    }

    // onlyOpCanSetNbt
    public boolean m_6127_() {
        return false;
    }

    // shouldRender: within 64 blocks times the view scale of the box size
    public boolean m_6000_(double x, double y, double z) {
        double dx = this.m_20185_() - x;
        double dy = this.m_20186_() - y;
        double dz = this.m_20189_() - z;
        // The game uses the box size itself, with 1.0 only when it is NaN, times 64 and a
        // view-scale setting. Here boxes under 1 count as 1, and there is no view scale.
        double size = Math.max(1.0D, this.bb.m_82309_()) * 64.0D;
        return dx * dx + dy * dy + dz * dz < size * size;
    }

    // fillCrashReportCategory
    public void m_7976_(CrashReportCategory category) {
        category.m_128159_("Entity Type", String.valueOf(this.type));
        category.m_128159_("Entity ID", String.valueOf(this.id));
        category.m_128159_("Entity Name", this.m_7755_().getString());
        category.m_128159_("Entity's Exact location", String.format("%.2f, %.2f, %.2f", this.m_20185_(), this.m_20186_(), this.m_20189_()));
    }

    // getAddEntityPacket
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this, 0);
    }

    // recreateFromPacket
    public void m_141965_(ClientboundAddEntityPacket packet) {
        // Only the position is taken. The game also copies the id, UUID and rotation from the
        // packet.
        double x = packet.m_131500_();
        double y = packet.m_131501_();
        double z = packet.m_131502_();
        this.m_6034_(x, y, z);
        this.m_146867_();
    }

    // ---- names
    // getName
    @Override
    public Component m_7755_() {
        return this.customName != null ? this.customName : this.m_5677_();
    }

    // getTypeName
    protected Component m_5677_() {
        return this.type.m_20676_();
    }

    // getDisplayName
    @Override
    public Component m_5446_() {
        // The game formats the name for the entity's team and adds a hover event and the UUID as
        // insertion; this stub returns the plain name.
        return this.m_7755_();
    }

    // getCustomName
    @Nullable
    @Override
    public Component m_7770_() {
        return this.customName;
    }

    // hasCustomName
    @Override
    public boolean m_8077_() {
        return this.customName != null;
    }

    // setCustomName
    public void m_6593_(@Nullable Component name) {
        this.customName = name;
    }

    // setCustomNameVisible
    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    /** Forge: data kept with the entity ("ForgeData" in its save data). */
    public CompoundTag getPersistentData() {
        if (this.persistentData == null) {
            this.persistentData = new CompoundTag();
        }
        return this.persistentData;
    }

    // saveWithoutId
    public CompoundTag m_20240_(CompoundTag tag) {
        // The game writes Pos, Motion and Rotation as list tags, plus keys such as Air,
        // Invulnerable and CustomName. This stub uses separate PosX-style keys that load only
        // here.
        tag.m_128347_("PosX", this.m_20185_());
        tag.m_128347_("PosY", this.m_20186_());
        tag.m_128347_("PosZ", this.m_20189_());
        tag.m_128347_("MotionX", this.deltaMovement.f_82479_);
        tag.m_128347_("MotionY", this.deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", this.deltaMovement.f_82481_);
        tag.m_128350_("YRot", this.yRot);
        tag.m_128350_("XRot", this.xRot);
        tag.m_128350_("FallDistance", this.f_19789_);
        tag.m_128405_("Fire", this.remainingFireTicks);
        tag.m_128379_("OnGround", this.onGround);
        tag.m_128379_("NoGravity", this.m_20068_());
        tag.m_128362_("UUID", this.f_19820_);
        if (this.persistentData != null) {
            tag.m_128365_("ForgeData", this.persistentData);
        }
        CompoundTag caps = new CompoundTag();
        this.capabilityProviders.forEach((key, provider) -> {
            if (provider instanceof net.minecraftforge.common.util.INBTSerializable<?> saved) {
                caps.m_128365_(key, saved.serializeNBT());
            }
        });
        if (!caps.m_128431_().isEmpty()) {
            tag.m_128365_("ForgeCaps", caps);
        }
        this.m_7380_(tag);
        return tag;
    }

    // load
    public void m_20258_(CompoundTag tag) {
        this.m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        this.m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        this.m_146922_(tag.m_128457_("YRot"));
        this.m_146926_(tag.m_128457_("XRot"));
        this.m_146867_();
        this.f_19789_ = tag.m_128457_("FallDistance");
        this.remainingFireTicks = tag.m_128451_("Fire");
        this.onGround = tag.m_128471_("OnGround");
        this.m_20242_(tag.m_128471_("NoGravity"));
        if (tag.m_128441_("UUID")) {
            this.f_19820_ = tag.m_128342_("UUID");
        }
        if (tag.m_128441_("ForgeData")) {
            this.persistentData = tag.m_128469_("ForgeData");
        }
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        this.capabilityProviders.forEach((key, provider) -> {
            if (provider instanceof net.minecraftforge.common.util.INBTSerializable<?> saved && caps.m_128441_(key)) {
                ((net.minecraftforge.common.util.INBTSerializable<net.minecraft.nbt.Tag>) saved).deserializeNBT(caps.m_128423_(key));
            }
        });
        this.m_7378_(tag);
    }

    // ---- riding
    // startRiding
    public boolean m_20329_(Entity vehicle) {
        return this.m_7998_(vehicle, false);
    }

    // startRiding(vehicle, force)
    public boolean m_7998_(Entity vehicle, boolean force) {
        // The force argument is ignored, and no check asks whether the rider may ride or the
        // vehicle accepts it. The game makes those checks unless forced and lets the Forge mount
        // event cancel.
        if (vehicle == this || vehicle == this.vehicle) {
            return false;
        }
        for (Entity v = vehicle.vehicle; v != null; v = v.vehicle) {
            if (v == this) {
                return false;
            }
        }
        if (this.vehicle != null) {
            this.m_8127_();
        }
        this.m_20124_(Pose.STANDING);
        this.vehicle = vehicle;
        vehicle.m_20348_(this);
        return true;
    }

    // stopRiding
    public void m_8127_() {
        this.m_6038_();
    }

    // removeVehicle
    public void m_6038_() {
        if (this.vehicle != null) {
            Entity old = this.vehicle;
            this.vehicle = null;
            old.m_20351_(this);
        }
    }

    // addPassenger
    protected void m_20348_(Entity passenger) {
        if (!this.passengers.contains(passenger)) {
            this.passengers.add(passenger);
        }
    }

    // removePassenger
    protected void m_20351_(Entity passenger) {
        this.passengers.remove(passenger);
    }

    // getPassengers
    public List<Entity> m_20197_() {
        return List.copyOf(this.passengers);
    }

    // getFirstPassenger
    @Nullable
    public Entity m_146895_() {
        return this.passengers.isEmpty() ? null : this.passengers.get(0);
    }

    // isVehicle
    public boolean m_20160_() {
        return !this.passengers.isEmpty();
    }

    // hasPassenger
    public boolean m_20363_(Entity entity) {
        return this.passengers.contains(entity);
    }

    // isPassenger
    public boolean m_20159_() {
        return this.vehicle != null;
    }

    // getVehicle
    @Nullable
    public Entity m_20202_() {
        return this.vehicle;
    }

    // getRootVehicle
    public Entity m_20201_() {
        Entity root = this;
        while (root.vehicle != null) {
            root = root.vehicle;
        }
        return root;
    }

    // isPassengerOfSameVehicle
    public boolean m_20365_(Entity other) {
        return this.m_20201_() == other.m_20201_();
    }

    // getControllingPassenger: a plain entity is steered by nobody; controllable vehicles override this
    @Nullable
    public LivingEntity m_6688_() {
        return null;
    }

    // isControlledByLocalInstance
    public boolean m_6109_() {
        LivingEntity controller = this.m_6688_();
        if (controller instanceof Player player) {
            return player.m_7578_();
        }
        return !this.level.m_5776_();
    }

    // getPassengersRidingOffset
    public double m_6048_() {
        return this.dimensions.f_20378_ * 0.75D;
    }

    // getMyRidingOffset
    public double m_6049_() {
        return 0.0D;
    }

    // positionRider
    public void m_7332_(Entity passenger) {
        this.m_19956_(passenger, Entity::m_6034_);
    }

    // positionRider(passenger, moveFunction)
    protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
        if (this.m_20363_(passenger)) {
            double y = this.m_20186_() + this.m_6048_() + passenger.m_6049_();
            moveFunction.m_20372_(passenger, this.m_20185_(), y, this.m_20189_());
        }
    }

    // ---- capabilities (Forge)
    /** Host hook: adds a provider gathered from AttachCapabilitiesEvent under its key; getCapability asks each in turn. */
    public void addCapabilityProvider(net.minecraft.resources.ResourceLocation key, ICapabilityProvider provider) {
        this.capabilityProviders.put(key.toString(), provider);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        if (this.capabilitiesValid) {
            for (ICapabilityProvider provider : this.capabilityProviders.values()) {
                LazyOptional<T> found = provider.getCapability(capability, side);
                if (found != null && found.orElse(null) != null) {
                    return found;
                }
            }
        }
        return LazyOptional.empty();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return this.getCapability(capability, null);
    }

    /** Forge: makes the capabilities unreadable (the entity is gone). */
    public void invalidateCaps() {
        this.capabilitiesValid = false;
    }

    /** Forge: makes the capabilities readable again (used while cloning a player). */
    public void reviveCaps() {
        this.capabilitiesValid = true;
    }

    @Override
    public String toString() {
        return String.format("%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", this.getClass().getSimpleName(), this.m_7755_().getString(), this.id,
                this.m_20185_(), this.m_20186_(), this.m_20189_());
    }

    @FunctionalInterface
    public interface MoveFunction {
        // accept
        void m_20372_(Entity entity, double x, double y, double z);
    }

    public enum MovementEmission {
        NONE,
        SOUNDS,
        EVENTS,
        ALL;
    }

    /**
     * In the game each reason also tells whether the entity is destroyed or saved; only the names
     * are kept here.
     */
    public enum RemovalReason {
        KILLED,
        DISCARDED,
        UNLOADED_TO_CHUNK,
        UNLOADED_WITH_PLAYER,
        CHANGED_DIMENSION;
    }
}
