// Stand-in for net.minecraft.util.Mth: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.util;

public class Mth {
    private Mth() {
    }

    /** sin */
    public static float m_14031_(float a) {
        return (float) Math.sin(a);
    }

    /** cos */
    public static float m_14089_(float a) {
        return (float) Math.cos(a);
    }

    /** floor(float) */
    public static int m_14143_(float v) {
        return (int) Math.floor(v);
    }

    /** ceil(float) */
    public static int m_14167_(float v) {
        return (int) Math.ceil(v);
    }

    /** clamp(float) */
    public static float m_14036_(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    /** clamp(double) */
    public static double m_14008_(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    /** lerp(delta, start, end) */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** clampedLerp(start, end, delta): the delta is held in [0, 1] */
    public static float m_144920_(float start, float end, float delta) {
        return delta < 0.0F ? start : delta > 1.0F ? end : m_14179_(delta, start, end);
    }

    /** nextDouble(random, min, max) */
    public static double m_216263_(RandomSource random, double min, double max) {
        return min >= max ? min : random.m_188500_() * (max - min) + min;
    }
}
