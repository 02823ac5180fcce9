// Stand-in for net.minecraft.network.protocol.Packet: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.protocol;

/** A message for the side whose packet listener is T. */
public interface Packet<T> {
}
