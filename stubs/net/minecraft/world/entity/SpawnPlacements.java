// Stand-in for net.minecraft.world.entity.SpawnPlacements: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/** The natural-spawn rules registered for entity types: where they may stand, the heightmap, and the predicate. */
public class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new HashMap<>();

    private SpawnPlacements() {
    }

    // register: each type once
    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        synchronized (DATA_BY_TYPE) {
            if (DATA_BY_TYPE.containsKey(type)) {
                throw new IllegalStateException("Duplicate registration for type " + type);
            }
            DATA_BY_TYPE.put(type, new Data(heightmap, placement, predicate));
        }
    }

    @Nullable
    private static Data data(EntityType<?> type) {
        synchronized (DATA_BY_TYPE) {
            return DATA_BY_TYPE.get(type);
        }
    }

    // checkSpawnRules: the registered predicate, or true when there is none
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Data data = data(type);
        return data == null || ((SpawnPredicate<T>) data.predicate).m_217080_(type, level, spawnType, pos, random);
    }

    private static final class Data {
        final Heightmap.Types heightmap;
        final Type placement;
        final SpawnPredicate<?> predicate;

        Data(Heightmap.Types heightmap, Type placement, SpawnPredicate<?> predicate) {
            this.heightmap = heightmap;
            this.placement = placement;
            this.predicate = predicate;
        }
    }

    public enum Type {
        ON_GROUND,
        IN_WATER,
        NO_RESTRICTIONS,
        IN_LAVA;
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        // test
        boolean m_217080_(EntityType<T> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
