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
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.server = server;
    }

    // getServer
    @Override
    public MinecraftServer m_20194_() {
        return this.server;
    }

    // serverLevel
    public ServerLevel m_284548_() {
        return (ServerLevel) this.m_9236_();
    }
}
