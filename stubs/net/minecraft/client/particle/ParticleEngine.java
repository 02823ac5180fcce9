// Stand-in for net.minecraft.client.particle.ParticleEngine: keeps the registered providers and the live particles, and ticks them.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/**
 * New particles join the list at once and are never capped, unlike Minecraft's engine, which
 * queues them and keeps a limited number per render type.
 */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private final ClientLevel level;

    public ParticleEngine(ClientLevel level) {
        this.level = level;
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        String name = String.valueOf(type);
        // Sprites are made up from the type's name and the frame age*8/lifetime (age 10 of 20
        // gives frame 4; lifetime 0 or less gives 0), not loaded from the particle atlas as in
        // Minecraft.
        providers.put(type, registration.create((age, lifetime) -> new TextureAtlasSprite(name + "_" + (lifetime <= 0 ? 0 : age * 8 / Math.max(1, lifetime)))));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        if (provider == null) {
            return null;
        }
        Particle particle = provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            particles.add(particle);
        }
        return particle;
    }

    public void m_107388_() {
        particles.forEach(Particle::m_5989_);
        particles.removeIf(particle -> !particle.m_107276_());
    }

    public List<Particle> getParticles() {
        return particles;
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
