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

    /** nextInt(): the mod calls it under this plain name */
    int nextInt();

    /** nextInt(bound): in [0, bound) */
    int m_188503_(int bound);

    /** nextInt(min, max): in [min, max) */
    default int m_216339_(int min, int max) {
        return this.m_188503_(max - min) + min;
    }

    /** nextBoolean */
    boolean m_188499_();

    /** nextFloat: in [0, 1) */
    float m_188501_();

    /** nextDouble: in [0, 1) */
    double m_188500_();

    /** nextGaussian: mean 0, deviation 1 */
    double m_188583_();
}
