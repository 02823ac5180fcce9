// Stand-in for net.minecraft.world.entity.MobSpawnType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

/** Why a mob is being spawned. */
public enum MobSpawnType {
    NATURAL,
    CHUNK_GENERATION,
    SPAWNER,
    STRUCTURE,
    BREEDING,
    MOB_SUMMONED,
    JOCKEY,
    EVENT,
    CONVERSION,
    REINFORCEMENT,
    TRIGGERED,
    BUCKET,
    SPAWN_EGG,
    COMMAND,
    DISPENSER,
    PATROL;
}
