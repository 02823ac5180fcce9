// Stand-in for net.minecraft.world.entity.EntityType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * An entity type: its factory, category and size, under a registry id. Every type built is kept by id
 * (see byId / m_20632_); the id given to build() is replaced with the full id by setRegistryId when a registry names it.
 */
public class EntityType<T extends Entity> {
    private static final Map<String, EntityType<?>> BY_ID = new LinkedHashMap<>();

    public static final EntityType<AreaEffectCloud> f_20476_ = Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC)
            .m_20719_().m_20699_(6.0F, 0.5F).m_20702_(10).m_20717_(Integer.MAX_VALUE).m_20712_("minecraft:area_effect_cloud");
    public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F).m_20702_(6).m_20717_(20).m_20712_("minecraft:item");
    public static final EntityType<LightningBolt> f_20465_ = Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC)
            .m_20699_(0.0F, 0.0F).m_20702_(16).m_20717_(Integer.MAX_VALUE).m_20712_("minecraft:lightning_bolt");
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20710_(MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20702_(32).m_20717_(2).m_20712_("minecraft:player");
    public static final EntityType<Wolf> f_20499_ = Builder.<Wolf>m_20704_(Wolf::new, MobCategory.CREATURE)
            .m_20699_(0.6F, 0.85F).m_20702_(10).m_20712_("minecraft:wolf");
    public static final EntityType<Villager> f_20492_ = Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC)
            .m_20699_(0.6F, 1.95F).m_20702_(10).m_20712_("minecraft:villager");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final int clientTrackingRange;
    private final int updateInterval;
    private String id;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune,
            int clientTrackingRange, int updateInterval, String id) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        this.id = id;
        synchronized (BY_ID) {
            BY_ID.put(id, this);
        }
    }

    /** The registry id, e.g. "llpswhyrz:windshear" once registered (before that, the name given to build()). */
    public String getRegistryId() {
        return this.id;
    }

    /** Host/registry hook: names this type with its full registry id. */
    public void setRegistryId(String fullId) {
        synchronized (BY_ID) {
            if (BY_ID.get(this.id) == this) {
                BY_ID.remove(this.id);
            }
            this.id = fullId;
            BY_ID.put(fullId, this);
        }
    }

    /** Every type built so far, by id. */
    public static Collection<EntityType<?>> all() {
        synchronized (BY_ID) {
            return Collections.unmodifiableCollection(new java.util.ArrayList<>(BY_ID.values()));
        }
    }

    // byString: the type with that id ("minecraft:" is assumed when no namespace is given)
    public static Optional<EntityType<?>> m_20632_(String id) {
        synchronized (BY_ID) {
            EntityType<?> type = BY_ID.get(id);
            if (type == null && id.indexOf(':') < 0) {
                type = BY_ID.get("minecraft:" + id);
            }
            return Optional.ofNullable(type);
        }
    }

    // create: a new entity of this type in the level, or null when the type cannot be made (the player)
    @Nullable
    public T m_20615_(Level level) {
        return this.factory.m_20721_(this, level);
    }

    // getDimensions
    public EntityDimensions m_20680_() {
        return this.dimensions;
    }

    // fireImmune
    public boolean m_20672_() {
        return this.fireImmune;
    }

    // getDescriptionId: "entity.<namespace>.<path>"
    public String m_20675_() {
        String full = this.id.indexOf(':') < 0 ? "minecraft:" + this.id : this.id;
        return "entity." + full.replace(':', '.');
    }

    // getDescription
    public Component m_20676_() {
        return Component.m_237115_(this.m_20675_());
    }

    @Override
    public String toString() {
        return this.id;
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private boolean fireImmune;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        // of
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        // createNothing: a type whose entities are not made by the type (the player)
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        // sized
        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        // fireImmune
        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        // clientTrackingRange
        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        // updateInterval
        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        /** Forge: the same as clientTrackingRange. */
        public Builder<T> setTrackingRange(int range) {
            return this.m_20702_(range);
        }

        // build
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(this.factory, this.category, this.dimensions, this.fireImmune, this.clientTrackingRange, this.updateInterval, id);
        }
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        // create
        T m_20721_(EntityType<T> type, Level level);
    }
}
