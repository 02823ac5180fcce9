// Stand-in for net.minecraft.network.protocol.Packet: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;

/** A message between server and client, handled by a listener of type T on the receiving side. */
public interface Packet<T> {
    /** write */
    void m_5779_(FriendlyByteBuf buf);

    /** handle */
    void m_5797_(T listener);
}
