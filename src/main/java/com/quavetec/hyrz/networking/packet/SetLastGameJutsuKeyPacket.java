/*
 * Sends a key string from the client to the server, which stores it for the sending player through
 * NinjaPowerManager. The work runs on the server thread. A null sender leaves nothing stored.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.capacity.NinjaPowerManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SetLastGameJutsuKeyPacket {

    public String data = null;

    public SetLastGameJutsuKeyPacket() {
        this.data = null;
    }
    public SetLastGameJutsuKeyPacket(FriendlyByteBuf buf) {
        this.data = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(data);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        final var context = supplier.get();
        context.enqueueWork(() -> {
            // 服务端保存正在运行的忍术，下次进入游戏时恢复
            ServerPlayer player = context.getSender();
            if (player == null)
                return;
            NinjaPowerManager.setLastGameJutsuKey(player, data);
        });
        return true;
    }
}
