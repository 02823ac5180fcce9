/*
 * Passes the inherited data to NinjaPowerManager.useChakra on the server.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.networking.PacketSuperClass;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class UseChakraPacket extends PacketSuperClass {

    public UseChakraPacket() {
    }

    public UseChakraPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void action(ServerPlayer player) {
        // 减少查克拉，客户端只发送负的消耗值
        if (data < 0) NinjaPowerManager.useChakra(player, data);
    }
}
