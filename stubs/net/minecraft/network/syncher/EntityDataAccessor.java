// Stand-in for net.minecraft.network.syncher.EntityDataAccessor: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.syncher;

/** The id of one synched value of an entity class, with the serializer of its type. */
public class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    /** getId */
    public int m_135015_() {
        return this.id;
    }

    /** getSerializer */
    public EntityDataSerializer<T> m_135016_() {
        return this.serializer;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof EntityDataAccessor<?> a && a.id == this.id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public String toString() {
        return "<entity data: " + this.id + ">";
    }
}
