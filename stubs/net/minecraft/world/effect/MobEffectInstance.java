// Stand-in for net.minecraft.world.effect.MobEffectInstance: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    // a duration of -1 never runs out
    public static final int INFINITE_DURATION = -1;

    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;
    private int ticksActive;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this.effect = other.effect;
        this.duration = other.duration;
        this.amplifier = other.amplifier;
        this.ambient = other.ambient;
        this.visible = other.visible;
        this.showIcon = other.showIcon;
    }

    // getEffect
    public MobEffect m_19544_() {
        return effect;
    }

    // getDuration
    public int m_19557_() {
        return duration;
    }

    // getAmplifier
    public int m_19564_() {
        return amplifier;
    }

    // isInfiniteDuration
    public boolean m_267577_() {
        return duration == INFINITE_DURATION;
    }

    // update: merge a newly added instance of the same effect; true if anything changed
    public boolean m_19558_(MobEffectInstance other) {
        // A stronger new instance simply replaces this one here, whatever its duration; the game
        // instead keeps a longer, weaker instance hidden and restores it when the stronger one
        // runs out.
        if (effect != other.effect) {
            return false;
        }
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && isShorterThan(other)) {
            duration = other.duration;
            changed = true;
        }
        if (!other.ambient && ambient || changed) {
            ambient = other.ambient;
            changed = true;
        }
        if (other.visible != visible) {
            visible = other.visible;
            changed = true;
        }
        if (other.showIcon != showIcon) {
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    private boolean isShorterThan(MobEffectInstance other) {
        if (m_267577_()) {
            return false;
        }
        return other.m_267577_() || duration < other.duration;
    }

    // tick: runs the effect's work when due and counts the duration down; false once it has run out
    public boolean m_19552_(LivingEntity entity, Runnable onChanged) {
        // In this stub onChanged is never run, and an infinite effect is timed by the instance's
        // own ticksActive count; the game times it by the entity's tick count and runs the
        // callback when a hidden instance takes over.
        if (duration > 0 || m_267577_()) {
            int remaining = m_267577_() ? ticksActive : duration;
            if (effect.m_6584_(remaining, amplifier)) {
                effect.m_6742_(entity, amplifier);
            }
            ticksActive++;
            if (!m_267577_()) {
                duration--;
            }
        }
        return duration > 0 || m_267577_();
    }

    @Override
    public int compareTo(MobEffectInstance other) {
        if ((duration <= 32147 && other.duration <= 32147) || (ambient && other.ambient)) {
            if (ambient != other.ambient) {
                return ambient ? 1 : -1;
            }
            if (duration != other.duration) {
                return Integer.compare(duration, other.duration);
            }
            return Integer.compare(effect.m_19484_(), other.effect.m_19484_());
        }
        return Boolean.compare(ambient, other.ambient);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MobEffectInstance other && effect == other.effect && duration == other.duration
                && amplifier == other.amplifier && ambient == other.ambient;
    }

    @Override
    public int hashCode() {
        int h = effect.hashCode();
        h = 31 * h + duration;
        h = 31 * h + amplifier;
        return 31 * h + (ambient ? 1 : 0);
    }

    @Override
    public String toString() {
        return effect + " x " + (amplifier + 1) + ", Duration: " + (m_267577_() ? "infinite" : Integer.toString(duration));
    }
}
