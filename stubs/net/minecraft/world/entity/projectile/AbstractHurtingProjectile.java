// Stand-in for net.minecraft.world.entity.projectile.AbstractHurtingProjectile: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

// A fireball-like projectile: no gravity; each tick it checks for a hit along its motion, moves by the motion,
// then the motion gains the acceleration power and is slowed by the inertia.
public abstract class AbstractHurtingProjectile extends Projectile {
    // xPower, yPower, zPower: the acceleration added to the motion each tick
    public double f_36813_;
    public double f_36814_;
    public double f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        Entity owner = this.m_19749_();
        if (!this.m_9236_().f_46443_ && owner != null && owner.m_213877_()) {
            this.m_146870_();
            return;
        }
        super.m_8119_();
        if (this.m_5931_()) {
            this.m_20254_(1);
        }
        HitResult hit = this.hitResultOnMoveVector();
        if (hit.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hit);
        }
        if (this.m_213877_()) {
            return;
        }
        Vec3 motion = this.m_20184_();
        double x = this.m_20185_() + motion.f_82479_;
        double y = this.m_20186_() + motion.f_82480_;
        double z = this.m_20189_() + motion.f_82481_;
        this.m_37283_();
        float inertia = this.m_20069_() ? 0.8F : this.m_6884_();
        this.m_20256_(motion.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(inertia));
        this.m_9236_().m_7106_(this.m_5967_(), x, y + 0.5D, z, 0.0D, 0.0D, 0.0D);
        this.m_6034_(x, y, z);
    }

    // shouldBurn
    protected boolean m_5931_() {
        return true;
    }

    // getTrailParticle
    protected ParticleOptions m_5967_() {
        return ParticleTypes.f_123762_;
    }

    // getInertia
    protected float m_6884_() {
        return 0.95F;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    // hurt: a hit from an entity turns the projectile along the attacker's look, and the attacker becomes its owner
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        }
        this.m_5834_();
        Entity attacker = source.m_7639_();
        if (attacker == null) {
            return false;
        }
        if (!this.m_9236_().f_46443_) {
            Vec3 look = attacker.m_20154_();
            this.m_20256_(look);
            this.f_36813_ = look.f_82479_ * 0.1D;
            this.f_36814_ = look.f_82480_ * 0.1D;
            this.f_36815_ = look.f_82481_ * 0.1D;
            this.m_5602_(attacker);
        }
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("xPower", f_36813_);
        tag.m_128347_("yPower", f_36814_);
        tag.m_128347_("zPower", f_36815_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_36813_ = tag.m_128459_("xPower");
        f_36814_ = tag.m_128459_("yPower");
        f_36815_ = tag.m_128459_("zPower");
    }
}
