// Stand-in for net.minecraft.util.RandomSource: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.util;

public interface RandomSource {
    /** create: a new source seeded from the clock */
    static RandomSource m_216327_() {
        return new JavaRandomSource(new java.util.Random());
    }

    /** create(seed) */
    static RandomSource m_216335_(long seed) {
        return new JavaRandomSource(new java.util.Random(seed));
    }

    /** fork: a new source seeded from this one */
    RandomSource m_213769_();

    /** setSeed */
    void m_188584_(long seed);

    /** nextInt() */
    int m_188502_();

    /** nextInt(): the mod calls it under this plain name */
    default int nextInt() {
        return this.m_188502_();
    }

    /** nextInt(bound): in [0, bound) */
    int m_188503_(int bound);

    /** nextInt(origin, bound): in [origin, bound) */
    default int m_216332_(int origin, int bound) {
        if (origin >= bound) {
            throw new IllegalArgumentException("bound - origin is non positive");
        }
        return origin + this.m_188503_(bound - origin);
    }

    /** nextIntBetweenInclusive(min, max): in [min, max] */
    default int m_216339_(int min, int max) {
        return this.m_188503_(max - min + 1) + min;
    }

    /** nextLong */
    long m_188505_();

    /** nextBoolean */
    boolean m_188499_();

    /** nextFloat: in [0, 1) */
    float m_188501_();

    /** nextDouble: in [0, 1) */
    double m_188500_();

    /** nextGaussian */
    double m_188583_();

    /** triangle(mode, deviation) */
    default double m_216328_(double mode, double deviation) {
        return mode + deviation * (this.m_188500_() - this.m_188500_());
    }
}
