// Stand-in for net.minecraft.network.syncher.EntityDataSerializers: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.BlockPos;

/** The serializers of the synched data types, numbered in the order they are registered. */
public class EntityDataSerializers {
    private static final List<EntityDataSerializer<?>> SERIALIZERS = new ArrayList<>();

    /** INT */
    public static final EntityDataSerializer<Integer> f_135028_ = register();
    /** FLOAT */
    public static final EntityDataSerializer<Float> f_135029_ = register();
    /** BOOLEAN */
    public static final EntityDataSerializer<Boolean> f_135035_ = register();
    /** BLOCK_POS */
    public static final EntityDataSerializer<BlockPos> f_135038_ = register();
    /** OPTIONAL_UUID */
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = register();

    private EntityDataSerializers() {
    }

    private static <T> EntityDataSerializer<T> register() {
        EntityDataSerializer<T> serializer = new EntityDataSerializer<>() {
        };
        m_135050_(serializer);
        return serializer;
    }

    /** registerSerializer */
    public static void m_135050_(EntityDataSerializer<?> serializer) {
        synchronized (SERIALIZERS) {
            if (!SERIALIZERS.contains(serializer)) {
                SERIALIZERS.add(serializer);
            }
        }
    }

    /** getSerializedId: -1 for an unregistered serializer */
    public static int m_135052_(EntityDataSerializer<?> serializer) {
        synchronized (SERIALIZERS) {
            return SERIALIZERS.indexOf(serializer);
        }
    }
}
