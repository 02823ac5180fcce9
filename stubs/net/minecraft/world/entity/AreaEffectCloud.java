// Stand-in for net.minecraft.world.entity.AreaEffectCloud: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

/**
 * A lingering cloud: after its wait time, every five ticks it gives its effects to the living entities inside its
 * radius (each again only after the reapplication delay), shrinking as it goes, until its duration ends.
 */
public class AreaEffectCloud extends Entity {
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.m_135353_(AreaEffectCloud.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> DATA_WAITING = SynchedEntityData.m_135353_(AreaEffectCloud.class, EntityDataSerializers.f_135035_);
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private int duration = 600;
    private int waitTime = 20;
    private int reapplicationDelay = 20;
    private int durationOnUse;
    private float radiusOnUse;
    private float radiusPerTick;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.f_20476_, level);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_RADIUS, 3.0F);
        this.f_19804_.m_135372_(DATA_WAITING, false);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(this.m_19743_() * 2.0F, 0.5F);
    }

    // setRadius
    public void m_19712_(float radius) {
        if (!this.m_9236_().m_5776_()) {
            this.f_19804_.m_135381_(DATA_RADIUS, Math.max(0.0F, Math.min(radius, 32.0F)));
            this.m_6210_();
        }
    }

    // getRadius
    public float m_19743_() {
        return this.f_19804_.m_135370_(DATA_RADIUS);
    }

    // setRadiusOnUse
    public void m_19732_(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    // setRadiusPerTick
    public void m_19738_(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    // setWaitTime
    public void m_19740_(int waitTime) {
        this.waitTime = waitTime;
    }

    // setDuration
    public void m_19734_(int duration) {
        this.duration = duration;
    }

    // getDuration
    public int m_19748_() {
        return this.duration;
    }

    // addEffect
    public void m_19716_(MobEffectInstance effect) {
        this.effects.add(effect);
    }

    @Override
    public void m_8119_() {
        this.m_6075_();
        if (this.m_9236_().m_5776_()) {
            return;
        }
        if (this.f_19797_ >= this.waitTime + this.duration) {
            this.m_146870_();
            return;
        }
        boolean waiting = this.f_19797_ < this.waitTime;
        this.f_19804_.m_135381_(DATA_WAITING, waiting);
        if (waiting) {
            return;
        }
        float radius = this.m_19743_();
        if (this.radiusPerTick != 0.0F) {
            radius += this.radiusPerTick;
            if (radius < 0.5F) {
                this.m_146870_();
                return;
            }
            this.m_19712_(radius);
        }
        if (this.f_19797_ % 5 != 0) {
            return;
        }
        this.victims.entrySet().removeIf(entry -> this.f_19797_ >= entry.getValue());
        if (this.effects.isEmpty()) {
            this.victims.clear();
            return;
        }
        List<LivingEntity> inside = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());
        for (LivingEntity living : inside) {
            // Any entity that is not alive is skipped here; the game checks instead whether the
            // entity can be affected by potions.
            if (this.victims.containsKey(living) || !living.m_6084_()) {
                continue;
            }
            double dx = living.m_20185_() - this.m_20185_();
            double dz = living.m_20189_() - this.m_20189_();
            if (dx * dx + dz * dz > radius * radius) {
                continue;
            }
            this.victims.put(living, this.f_19797_ + this.reapplicationDelay);
            for (MobEffectInstance effect : this.effects) {
                // Every effect, instant ones included, is added as a timed copy in this stub; the
                // game applies instantaneous effects at once instead.
                living.m_147207_(new MobEffectInstance(effect), this);
            }
            if (this.radiusOnUse != 0.0F) {
                radius += this.radiusOnUse;
                if (radius < 0.5F) {
                    this.m_146870_();
                    return;
                }
                this.m_19712_(radius);
            }
            if (this.durationOnUse != 0) {
                this.duration += this.durationOnUse;
                if (this.duration <= 0) {
                    this.m_146870_();
                    return;
                }
            }
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.duration = tag.m_128451_("Duration");
        this.waitTime = tag.m_128451_("WaitTime");
        this.reapplicationDelay = tag.m_128451_("ReapplicationDelay");
        this.durationOnUse = tag.m_128451_("DurationOnUse");
        this.radiusOnUse = tag.m_128457_("RadiusOnUse");
        this.radiusPerTick = tag.m_128457_("RadiusPerTick");
        this.m_19712_(tag.m_128457_("Radius"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Neither the effect list nor the tick count is saved here, so a reloaded cloud has no
        // effects and starts its wait and duration over; the game saves both, with the owner,
        // colour and particle.
        tag.m_128405_("Duration", this.duration);
        tag.m_128405_("WaitTime", this.waitTime);
        tag.m_128405_("ReapplicationDelay", this.reapplicationDelay);
        tag.m_128405_("DurationOnUse", this.durationOnUse);
        tag.m_128350_("RadiusOnUse", this.radiusOnUse);
        tag.m_128350_("RadiusPerTick", this.radiusPerTick);
        tag.m_128350_("Radius", this.m_19743_());
    }
}
