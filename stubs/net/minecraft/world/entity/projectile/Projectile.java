// Stand-in for net.minecraft.world.entity.projectile.Projectile: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    // the owner's uuid is synched so the client side knows the owner too
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData.m_135353_(Projectile.class, EntityDataSerializers.f_135041_);
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_OWNER_UUID, Optional.empty());
    }

    // setOwner
    public void m_5602_(Entity owner) {
        this.cachedOwner = owner;
        this.f_19804_.m_135381_(DATA_OWNER_UUID, owner != null ? Optional.of(owner.m_20148_()) : Optional.empty());
    }

    // getOwner: the entity with the owner's uuid (a player on either side, any entity on the server or nearby)
    public Entity m_19749_() {
        UUID uuid = this.f_19804_.m_135370_(DATA_OWNER_UUID).orElse(null);
        if (uuid == null) {
            return null;
        }
        if (cachedOwner != null && !cachedOwner.m_213877_() && uuid.equals(cachedOwner.m_20148_())) {
            return cachedOwner;
        }
        Level level = this.m_9236_();
        Entity owner = level.m_46003_(uuid);
        if (owner == null && level instanceof ServerLevel serverLevel) {
            owner = serverLevel.m_8791_(uuid);
        }
        if (owner == null) {
            for (Entity e : level.m_6249_(this, this.m_20191_().m_82400_(64.0D), e -> uuid.equals(e.m_20148_()))) {
                owner = e;
                break;
            }
        }
        cachedOwner = owner;
        return owner;
    }

    // tick: the entity's base tick; a projectile moves itself (see the subclasses)
    @Override
    public void m_8119_() {
        if (!leftOwner) {
            leftOwner = this.m_37276_();
        }
        this.m_6075_();
    }

    // checkLeftOwner: true once the projectile no longer touches its owner
    private boolean m_37276_() {
        Entity owner = this.m_19749_();
        if (owner == null) {
            return true;
        }
        AABB near = this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0D);
        return !owner.m_20191_().m_82381_(near);
    }

    // shoot: sets the motion along the direction at the velocity, spread by the inaccuracy
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 direction = new Vec3(x, y, z).m_82541_();
        double spread = 0.0172275D * inaccuracy;
        Vec3 motion = direction.m_82520_(triangle(spread), triangle(spread), triangle(spread)).m_82490_(velocity);
        this.m_20256_(motion);
        double horizontal = motion.m_165924_();
        this.m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        this.m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, horizontal)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    private double triangle(double spread) {
        return spread * (this.f_19796_.m_188500_() - this.f_19796_.m_188500_());
    }

    // shootFromRotation: shoots the way the shooter faces (xRot/yRot, with a pitch offset) and adds the shooter's motion
    public void m_37251_(Entity shooter, float xRot, float yRot, float pitchOffset, float velocity, float inaccuracy) {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        double x = -Math.sin(yaw) * Math.cos(pitch);
        double y = -Math.sin(Math.toRadians(xRot + pitchOffset));
        double z = Math.cos(yaw) * Math.cos(pitch);
        this.m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(shooterMotion.f_82479_, shooter.m_20096_() ? 0.0D : shooterMotion.f_82480_, shooterMotion.f_82481_));
    }

    // updateRotation: faces along the motion
    protected void m_37283_() {
        Vec3 motion = this.m_20184_();
        double horizontal = motion.m_165924_();
        this.m_146926_(lerpRotation(this.f_19860_, (float) Math.toDegrees(Math.atan2(motion.f_82480_, horizontal))));
        this.m_146922_(lerpRotation(this.f_19859_, (float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_))));
    }

    protected static float lerpRotation(float from, float to) {
        while (to - from < -180.0F) {
            from -= 360.0F;
        }
        while (to - from >= 180.0F) {
            from += 360.0F;
        }
        return from + (to - from) * 0.2F;
    }

    // canHitEntity: a living, pickable, non-spectator entity; the owner only once the projectile has left it
    protected boolean m_5603_(Entity entity) {
        if (entity.m_5833_() || !entity.m_6084_() || !entity.m_6087_()) {
            return false;
        }
        Entity owner = this.m_19749_();
        return owner == null || leftOwner || !owner.m_20365_(entity);
    }

    /**
     * The first thing the projectile meets on its way from here along the motion this tick: a block the ray stops at,
     * else the nearest entity (that canHitEntity allows) whose box, grown by 0.3, the ray crosses; a miss otherwise.
     */
    protected HitResult hitResultOnMoveVector() {
        Vec3 from = this.m_20182_();
        Vec3 to = from.m_82549_(this.m_20184_());
        HitResult hit = this.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) {
            to = hit.m_82450_();
        }
        Entity nearest = null;
        Vec3 nearestAt = null;
        double best = Double.MAX_VALUE;
        AABB sweep = this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0D);
        for (Entity candidate : this.m_9236_().m_6249_(this, sweep, this::m_5603_)) {
            Optional<Vec3> at = candidate.m_20191_().m_82400_(0.3D).m_82371_(from, to);
            if (at.isPresent()) {
                double d = from.m_82557_(at.get());
                if (d < best) {
                    best = d;
                    nearest = candidate;
                    nearestAt = at.get();
                }
            }
        }
        if (nearest != null) {
            return new EntityHitResult(nearest, nearestAt);
        }
        return hit;
    }

    // onHit: to onHitEntity or onHitBlock by the kind of hit
    protected void m_6532_(HitResult result) {
        HitResult.Type type = result.m_6662_();
        if (type == HitResult.Type.ENTITY) {
            this.m_5790_((EntityHitResult) result);
        } else if (type == HitResult.Type.BLOCK) {
            this.m_8060_((BlockHitResult) result);
        }
    }

    // onHitEntity
    protected void m_5790_(EntityHitResult result) {
    }

    // onHitBlock
    protected void m_8060_(BlockHitResult result) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        UUID uuid = this.f_19804_.m_135370_(DATA_OWNER_UUID).orElse(null);
        if (uuid != null) {
            tag.m_128362_("Owner", uuid);
        }
        if (leftOwner) {
            tag.m_128379_("LeftOwner", true);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Owner")) {
            this.f_19804_.m_135381_(DATA_OWNER_UUID, Optional.of(tag.m_128342_("Owner")));
            this.cachedOwner = null;
        }
        this.leftOwner = tag.m_128471_("LeftOwner");
    }
}
