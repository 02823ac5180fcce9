// Stand-in for net.minecraft.core.particles.ParticleOptions: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core.particles;

/** One particle to spawn: its type and any extra data. */
public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();
}
