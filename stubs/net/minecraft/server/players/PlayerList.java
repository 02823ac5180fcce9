// Stand-in for net.minecraft.server.players.PlayerList: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.server.players;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.level.ServerPlayer;

/** The players logged in to the server (the host adds one on login and removes it on logout). */
public class PlayerList {
    /**
     * Copy-on-write; Minecraft uses ArrayList.
     */
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

    /** getPlayers: the live list */
    public List<ServerPlayer> m_11314_() {
        return this.players;
    }
}
