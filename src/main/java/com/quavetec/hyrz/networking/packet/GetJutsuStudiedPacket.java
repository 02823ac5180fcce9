/*
 * Carries one string and, on arrival, hands it to NinjaLocalInfo.Instance().setJutsuData inside
 * enqueueWork. data starts as null, and the buffer constructor reads it with m_130277_, mirroring
 * m_130070_ in toBytes.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class GetJutsuStudiedPacket {

    public String data = null;

    public GetJutsuStudiedPacket() {
        this.data = null;
    }
    public GetJutsuStudiedPacket(FriendlyByteBuf buf) {
        this.data = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(data);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        final var context = supplier.get();
        context.enqueueWork(() -> {
            action();
        });

        return true;
    }


    protected void action() {
        // 获取服务端返回的数据
        NinjaLocalInfo.Instance().setJutsuData(data);
    }
}
