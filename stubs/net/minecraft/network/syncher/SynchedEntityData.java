// Stand-in for net.minecraft.network.syncher.SynchedEntityData: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import net.minecraft.world.entity.Entity;

/**
 * An entity's synched values, by accessor id. set() marks a value dirty and calls the entity's onSyncedDataUpdated
 * (m_7350_). The mirror copies values to another entity with packAll() and assignValues (m_135356_).
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();
    private static final int MAX_ID_VALUE = 254;
    private final Entity entity;
    private final Map<Integer, DataItem<?>> itemsById = new TreeMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /**
     * defineId: the next free id of an entity class, counting on from the last id its nearest superclass took, as the
     * game numbers them. The class is initialised first, so its own static ids come before ones defined from outside.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        initialise(clazz);
        synchronized (ENTITY_ID_POOL) {
            int id;
            if (ENTITY_ID_POOL.containsKey(clazz)) {
                id = ENTITY_ID_POOL.get(clazz) + 1;
            } else {
                id = 0;
                Class<?> c = clazz;
                while (c != Entity.class && c != null) {
                    c = c.getSuperclass();
                    if (ENTITY_ID_POOL.containsKey(c)) {
                        id = ENTITY_ID_POOL.get(c) + 1;
                        break;
                    }
                }
            }
            if (id > MAX_ID_VALUE) {
                throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is " + MAX_ID_VALUE + ")");
            }
            ENTITY_ID_POOL.put(clazz, id);
            return serializer.m_135021_(id);
        }
    }

    private static void initialise(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** define: adds a value with its default; an id may be defined once only */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        int id = accessor.m_135015_();
        if (id > MAX_ID_VALUE) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is " + MAX_ID_VALUE + ")");
        }
        if (this.itemsById.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        if (EntityDataSerializers.m_135052_(accessor.m_135016_()) < 0) {
            throw new IllegalArgumentException("Unregistered serializer " + accessor.m_135016_() + " for " + id + "!");
        }
        this.itemsById.put(id, new DataItem<>(accessor, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> accessor) {
        DataItem<?> item = this.itemsById.get(accessor.m_135015_());
        if (item == null) {
            throw new IllegalArgumentException("Could not find data item for " + (this.entity == null ? "?" : this.entity.getClass().getName())
                    + ": " + accessor);
        }
        return (DataItem<T>) item;
    }

    /** get */
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return this.getItem(accessor).value;
    }

    /** set: stores a changed value, marks it dirty and tells the entity */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = this.getItem(accessor);
        if (!Objects.equals(value, item.value)) {
            item.value = value;
            if (this.entity != null) {
                this.entity.m_7350_(accessor);
            }
            item.dirty = true;
        }
    }

    /** Every value (copied), for the host's mirror to pass to another entity's assignValues. */
    public List<DataValue<?>> packAll() {
        List<DataValue<?>> list = new ArrayList<>();
        for (DataItem<?> item : this.itemsById.values()) {
            list.add(item.value());
        }
        return list;
    }

    /** assignValues: takes the values of known ids whose serializer matches, and tells the entity of each change */
    public void m_135356_(List<DataValue<?>> values) {
        for (DataValue<?> v : values) {
            DataItem<?> item = this.itemsById.get(v.id());
            if (item != null && item.accessor.m_135016_() == v.serializer()) {
                this.assign(item, v);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void assign(DataItem<T> item, DataValue<?> v) {
        T value = (T) v.value();
        if (!Objects.equals(value, item.value)) {
            item.value = item.accessor.m_135016_().m_7020_(value);
            if (this.entity != null) {
                this.entity.m_7350_(item.accessor);
            }
        }
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
            this.dirty = true;
        }

        DataValue<T> value() {
            return new DataValue<>(this.accessor.m_135015_(), this.accessor.m_135016_(), this.accessor.m_135016_().m_7020_(this.value));
        }
    }

    /** One id with its serializer and value, as the server sends them to the client. */
    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
    }
}
