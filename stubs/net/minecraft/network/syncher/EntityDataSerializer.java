// Stand-in for net.minecraft.network.syncher.EntityDataSerializer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

/** Writes, reads and copies values of one type of synched entity data. */
public interface EntityDataSerializer<T> {
    /** write */
    void m_6856_(FriendlyByteBuf buf, T value);

    /** read */
    T m_6709_(FriendlyByteBuf buf);

    /** copy: values are immutable unless a serializer says otherwise */
    default T m_7020_(T value) {
        return value;
    }

    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
