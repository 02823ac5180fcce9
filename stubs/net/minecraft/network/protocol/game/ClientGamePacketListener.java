// Stand-in for net.minecraft.network.protocol.game.ClientGamePacketListener: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.protocol.game;

/** The client side's handler of game packets. */
public interface ClientGamePacketListener {
}
