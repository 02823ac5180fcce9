/*
 * Copies the data inherited from PacketSuperClass into NinjaLocalInfo.Instance().maxChakra.
 * Decoding is left to super(buf), and action ignores its player argument.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.networking.PacketSuperClass;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class GetMaxChakraPacket extends PacketSuperClass {

    public GetMaxChakraPacket() {

    }
    public GetMaxChakraPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void action(ServerPlayer player) {
        NinjaLocalInfo.Instance().maxChakra = this.data;
    }
}
