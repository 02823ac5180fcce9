// Stand-in for net.minecraftforge.network.NetworkDirection: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.network;

/** Which way a play packet travels. */
public enum NetworkDirection {
    /**
     * No login directions.
     */
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}
