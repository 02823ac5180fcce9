// Stand-in for net.minecraft.core.particles.ParticleType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of particle; its id is the key it is registered under in ForgeRegistries.PARTICLE_TYPES. */
public abstract class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) {
        this.overrideLimiter = overrideLimiter;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(this);
        return id != null ? id.toString() : super.toString();
    }
}
