/*
 * Base for packets that carry one int: the buffer constructor and toBytes read and write it the
 * same way. handle queues action on the receiving side's main thread, passing the sender, then
 * marks the packet handled and reports success. Subclasses override action, which does nothing
 * here.
 */
package com.quavetec.hyrz.networking;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketSuperClass {

    public int data = 0;

    public PacketSuperClass() {
    }

    public PacketSuperClass(FriendlyByteBuf buf) {
        this.data = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(data);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        final var context = supplier.get();
        context.enqueueWork(() -> {
            // 服务端为发送者，客户端为null
            action(context.getSender());
        });
        context.setPacketHandled(true);
        return true;
    }

    protected void action(ServerPlayer player) {
    }
}
