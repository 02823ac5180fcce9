// Stand-in for net.minecraft.network.syncher.EntityDataSerializer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.syncher;

/** The type of one kind of synched entity data; it makes the accessors and copies values between entities. */
public interface EntityDataSerializer<T> {
    /** copy: values are immutable unless a serializer says otherwise */
    default T m_7020_(T value) {
        return value;
    }

    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
