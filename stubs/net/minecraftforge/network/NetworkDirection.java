// Stand-in for net.minecraftforge.network.NetworkDirection: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.network;

import net.minecraftforge.fml.LogicalSide;

/** Which way a play packet travels. */
public enum NetworkDirection {
    PLAY_TO_SERVER(LogicalSide.SERVER),
    PLAY_TO_CLIENT(LogicalSide.CLIENT);

    private final LogicalSide receptionSide;

    NetworkDirection(LogicalSide receptionSide) {
        this.receptionSide = receptionSide;
    }
}
