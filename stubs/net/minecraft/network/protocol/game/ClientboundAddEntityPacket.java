// Stand-in for net.minecraft.network.protocol.game.ClientboundAddEntityPacket: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/**
 * Tells the client to add an entity: the server entity's position when the packet was made, and one int of extra data
 * (a falling block's state id). The client's new entity reads it in recreateFromPacket (m_141965_).
 */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final double x;
    private final double y;
    private final double z;
    private final int data;

    public ClientboundAddEntityPacket(Entity entity) {
        this(entity, 0);
    }

    public ClientboundAddEntityPacket(Entity entity, int data) {
        this.x = entity.m_20185_();
        this.y = entity.m_20186_();
        this.z = entity.m_20189_();
        this.data = data;
    }

    /** getX */
    public double m_131500_() {
        return this.x;
    }

    /** getY */
    public double m_131501_() {
        return this.y;
    }

    /** getZ */
    public double m_131502_() {
        return this.z;
    }

    /** getData */
    public int m_131509_() {
        return this.data;
    }
}
