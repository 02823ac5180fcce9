/*
 * Sends particles from the server to each player in the level, one packet per player. On a client
 * level it does nothing.
 */
package com.quavetec.hyrz.helper;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class ParticlesHelper {

    //服务端把粒子发送给附近的客户端
    public static void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count,
                                      double xOffset, double yOffset, double zOffset, double speed, boolean force) {
        if (!(level instanceof ServerLevel serverLevel))
            return;
        for (ServerPlayer player : serverLevel.m_6907_()) {
            // The packet is sent only if the player is within 32 blocks of the point, or within
            // 512 when force is true.
            serverLevel.m_8624_(player, particle, force, x, y, z, count, xOffset, yOffset, zOffset, speed);
        }
    }
}
