// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

// An arrow-like projectile: falls with gravity and drag, hurts what it hits (by its speed times the base damage),
// sticks in the block it hits, and can be picked up from there as its pickup item.
public abstract class AbstractArrow extends Projectile {
    private static final SoundEvent ARROW_HIT = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.arrow.hit"));

    // inGround
    protected boolean f_36703_;
    // inGroundTime
    protected int f_36704_;
    // pickup
    public Pickup f_36705_ = Pickup.DISALLOWED;
    // shakeTime
    public int f_36706_;
    private BlockPos stuckIn;
    private int life;
    private double baseDamage = 2.0D;
    private SoundEvent soundEvent;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.soundEvent = this.m_7239_();
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    // from the shooter's eyes; a player's arrow can be picked up
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        this.m_5602_(shooter);
        if (shooter instanceof Player) {
            this.f_36705_ = Pickup.ALLOWED;
        }
    }

    // setSoundEvent
    public void m_36740_(SoundEvent sound) {
        this.soundEvent = sound;
    }

    // getDefaultHitGroundSoundEvent
    protected SoundEvent m_7239_() {
        return ARROW_HIT;
    }

    // getPickupItem
    protected abstract ItemStack m_7941_();

    // setBaseDamage
    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36706_ > 0) {
            --f_36706_;
        }
        if (f_36703_) {
            // Falls again only when the stuck block has turned to air; Minecraft starts the fall
            // when the block state changes and the arrow no longer touches a collision shape.
            if (stuckIn != null && this.m_9236_().m_8055_(stuckIn).m_60795_()) {
                // the block went away: fall again
                f_36703_ = false;
                this.m_20256_(this.m_20184_().m_82542_(this.f_19796_.m_188501_() * 0.2F, this.f_19796_.m_188501_() * 0.2F,
                        this.f_19796_.m_188501_() * 0.2F));
                life = 0;
                f_36704_ = 0;
            } else {
                ++f_36704_;
                if (!this.m_9236_().f_46443_) {
                    if (++life >= 1200) {
                        this.m_146870_();
                        return;
                    }
                    this.touchPlayers();
                }
                return;
            }
        }
        f_36704_ = 0;
        HitResult hit = this.hitResultOnMoveVector();
        if (hit.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hit);
            this.f_19812_ = true;
        }
        if (this.m_213877_() || f_36703_) {
            return;
        }
        Vec3 motion = this.m_20184_();
        double x = this.m_20185_() + motion.f_82479_;
        double y = this.m_20186_() + motion.f_82480_;
        double z = this.m_20189_() + motion.f_82481_;
        this.m_37283_();
        float drag = this.m_20069_() ? 0.6F : 0.99F;
        Vec3 next = motion.m_82490_(drag);
        if (!this.m_20068_()) {
            next = next.m_82520_(0.0D, -0.05D, 0.0D);
        }
        this.m_20256_(next);
        this.m_6034_(x, y, z);
    }

    // onHitEntity: hurts the entity by speed times base damage (rounded up); bounces off
    // an entity it could not hurt
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        double speed = this.m_20184_().m_82553_();
        // Speed times base damage only, rounded up and clamped as in Minecraft; Minecraft also
        // adds a random bonus for a critical arrow, which this stub does not model.
        int damage = (int) Math.ceil(Math.max(0.0D, Math.min(speed * baseDamage, Integer.MAX_VALUE)));
        Entity owner = this.m_19749_();
        DamageSource source = this.m_9236_().m_269111_().m_269079_(
                owner instanceof Player ? DamageTypes.f_268566_ : owner != null ? DamageTypes.f_268464_ : DamageTypes.f_268515_,
                this, owner);
        if (owner instanceof LivingEntity livingOwner) {
            livingOwner.m_21335_(target);
        }
        if (target.m_6469_(source, (float) damage)) {
            this.playHitSound(soundEvent, 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
            // Any successful hurt removes the arrow here; Minecraft keeps a piercing arrow going
            // and also applies knockback and the arrow's post-hurt effects, none of which this
            // stub does.
            this.m_146870_();
        } else {
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            // Discards the stopped arrow without dropping anything; Minecraft first drops the
            // pickup item when pickup is allowed.
            if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7D) {
                this.m_146870_();
            }
        }
    }

    // onHitBlock: sticks just short of the hit point
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        stuckIn = result.m_82425_();
        Vec3 toHit = result.m_82450_().m_82546_(this.m_20182_());
        this.m_20256_(toHit);
        Vec3 back = toHit.m_82556_() > 0.0D ? toHit.m_82541_().m_82490_(0.05D) : Vec3.f_82478_;
        this.m_6034_(result.m_82450_().f_82479_ - back.f_82479_, result.m_82450_().f_82480_ - back.f_82480_,
                result.m_82450_().f_82481_ - back.f_82481_);
        this.playHitSound(soundEvent, 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
        f_36703_ = true;
        f_36706_ = 7;
        this.m_20256_(Vec3.f_82478_);
    }

    private void playHitSound(SoundEvent sound, float volume, float pitch) {
        if (sound != null && !this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
        }
    }

    // a player touching an arrow stuck in the ground picks it up
    private void touchPlayers() {
        if (f_36706_ > 0) {
            return;
        }
        for (Player player : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82377_(1.0D, 0.5D, 1.0D))) {
            this.m_6123_(player);
            if (this.m_213877_()) {
                return;
            }
        }
    }

    // playerTouch
    public void m_6123_(Player player) {
        if (this.m_9236_().f_46443_ || !f_36703_ || f_36706_ > 0) {
            return;
        }
        boolean taken = switch (f_36705_) {
            case ALLOWED -> player.m_36356_(this.m_7941_());
            case CREATIVE_ONLY -> player.m_7500_();
            case DISALLOWED -> false;
        };
        if (taken) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128376_("life", (short) life);
        tag.m_128344_("shake", (byte) f_36706_);
        tag.m_128379_("inGround", f_36703_);
        tag.m_128344_("pickup", (byte) f_36705_.ordinal());
        tag.m_128347_("damage", baseDamage);
        if (stuckIn != null) {
            tag.m_128405_("StuckX", stuckIn.m_123341_());
            tag.m_128405_("StuckY", stuckIn.m_123342_());
            tag.m_128405_("StuckZ", stuckIn.m_123343_());
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        life = tag.m_128448_("life");
        f_36706_ = tag.m_128445_("shake") & 255;
        f_36703_ = tag.m_128471_("inGround");
        if (tag.m_128441_("damage")) {
            baseDamage = tag.m_128459_("damage");
        }
        int pickup = tag.m_128445_("pickup");
        f_36705_ = pickup >= 0 && pickup < Pickup.values().length ? Pickup.values()[pickup] : Pickup.DISALLOWED;
        if (tag.m_128441_("StuckX")) {
            stuckIn = new BlockPos(tag.m_128451_("StuckX"), tag.m_128451_("StuckY"), tag.m_128451_("StuckZ"));
        }
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY;
    }
}
