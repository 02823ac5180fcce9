// Stand-in for net.minecraft.client.multiplayer.ClientLevel: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.multiplayer;

import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The client's copy of the world: the local player and the entities the connection mirrors from the server. */
public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess);
    }

    /** Adds an entity (the local player, or a mirrored one); false if it is removed or its UUID is taken. */
    @Override
    public boolean addEntity(Entity entity) {
        return super.addEntity(entity);
    }

    // tick(hasTimeLeft): ticks every entity, then prints the tick's particles
    public void m_104726_(BooleanSupplier hasTimeLeft) {
        tickLevel();
    }

    // addParticle: counted for the log, and made by its provider in the particle engine
    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(options, x, y, z, dx, dy, dz);
        Minecraft.m_91087_().f_91061_.createParticle(options, x, y, z, dx, dy, dz);
    }

    // entitiesForRendering()
    public Iterable<Entity> m_104735_() {
        return liveEntities();
    }
}
