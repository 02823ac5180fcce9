/*
 * Sends a family string to the client, which stores it in NinjaLocalInfo on the main thread. The
 * buffer constructor and toBytes handle that one string in the same format.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class GetNinjaFamilyPacket {

    public String data = null;

    public GetNinjaFamilyPacket() {
        this.data = null;
    }
    public GetNinjaFamilyPacket(FriendlyByteBuf buf) {
        this.data = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(data);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        final var context = supplier.get();
        context.enqueueWork(() -> {
            // 客户端保存家族数据
            NinjaLocalInfo.Instance().setNinjaFamily(data);
        });
        return true;
    }
}
