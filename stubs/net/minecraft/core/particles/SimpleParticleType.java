// Stand-in for net.minecraft.core.particles.SimpleParticleType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core.particles;

/** A particle type with no extra data: it is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    @Override
    public SimpleParticleType m_6012_() {
        return this;
    }
}
