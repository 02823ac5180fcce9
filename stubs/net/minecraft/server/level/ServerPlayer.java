// Stand-in for net.minecraft.server.level.ServerPlayer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

/** The server's player: belongs to its MinecraftServer and ServerLevel. */
public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        // Starts at the origin, yaw 0; Minecraft uses the level's shared spawn.
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.server = server;
    }

    // tick: then the open menu notes its changes (broadcastChanges), which the connection sends to the client
    @Override
    public void m_8119_() {
        super.m_8119_();
        this.f_36096_.m_38946_();
    }

    // getServer
    @Override
    public MinecraftServer m_20194_() {
        return this.server;
    }

    /** Set by a teleport: the connection sends the position to the client, whose own movement it replaces. */
    public boolean teleported;

    // teleportTo: goes through the connection's teleport, which tells the client
    @Override
    public void m_6021_(double x, double y, double z) {
        super.m_6021_(x, y, z);
        this.teleported = true;
    }

    // serverLevel
    public ServerLevel m_284548_() {
        return (ServerLevel) this.m_9236_();
    }
}
