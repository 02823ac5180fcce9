// Stand-in helper for net.minecraft.util.RandomSource: the plain source behind RandomSource.create, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * Each call goes to java.util.Random, which allows use from several threads, whereas the game's
 * own source throws.
 */
public class JavaRandomSource implements RandomSource {
    private final Random random;

    public JavaRandomSource(Random random) {
        this.random = random;
    }

    @Override
    public int nextInt() {
        return this.random.nextInt();
    }

    @Override
    public int m_188503_(int bound) {
        return this.random.nextInt(bound);
    }

    @Override
    public boolean m_188499_() {
        return this.random.nextBoolean();
    }

    @Override
    public float m_188501_() {
        return this.random.nextFloat();
    }

    @Override
    public double m_188500_() {
        return this.random.nextDouble();
    }

    @Override
    public double m_188583_() {
        return this.random.nextGaussian();
    }
}
