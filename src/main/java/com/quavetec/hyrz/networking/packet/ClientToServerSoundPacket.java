/*
 * Relays a sound request from one client to nearby players. setData fills volume, pitch and index,
 * toBytes writes them as float, float, int, and the buffer constructor reads them in that order.
 * On the server, handle walks the list from m_11314_ and skips some entries: those whose m_20148_
 * is the same object as the sender's, and those whose m_20270_ distance exceeds 100 or whose
 * m_9236_ differs. Each remaining player goes to action, which builds a ServerToClientSoundPacket
 * from the sender's m_20185_/m_20186_/m_20189_ values and m_20148_, then sends it to that player.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.network.NetworkEvent;

public class ClientToServerSoundPacket {
    private float volume;
    private float pitch;
    private int index;

    public void setData(float volume, float pitch, int index) {
        this.volume = volume;
        this.pitch = pitch;
        this.index = index;
    }

    public ClientToServerSoundPacket() {}

    public ClientToServerSoundPacket(FriendlyByteBuf buf) {
        this.volume = buf.readFloat();
        this.pitch = buf.readFloat();
        this.index = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeFloat(volume);
        buf.writeFloat(pitch);
        buf.writeInt(index);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        final var context = supplier.get();
        context.enqueueWork(() -> {
            // 在服务器端
            ServerPlayer player = context.getSender();
            MinecraftServer server = player.m_20194_();
            PlayerList playerList = server.m_6846_();
            List<ServerPlayer> allPlayer = playerList.m_11314_();
            if(allPlayer == null) return;
            if(allPlayer.size() > 0) {
                for(int i = 0; i < allPlayer.size(); i++) {
                    // 在监听范围内
                    ServerPlayer mpPlayer = allPlayer.get(i);
                    if(player.m_20148_() == mpPlayer.m_20148_())
                        continue;
                    // The bound is strict: a result of exactly 100 still gets the sound, while
                    // 100.5 does not.
                    if(player.m_20270_(mpPlayer) > 100 || player.m_9236_() != mpPlayer.m_9236_())
                        continue;
                    action(player, mpPlayer);
                }
            }
        });

        return true;
    }


    protected void action(ServerPlayer player, ServerPlayer mpPlayer) {
        // A negative index sends nothing. The check runs once for each listener, not once for the
        // whole packet.
        if(this.index < 0)
            return;
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();
        UUID uuid = player.m_20148_();
        ServerToClientSoundPacket auxiliaryPacket = NetworkPacketPool.getServerToClientPacketFun(x, y, z, this.volume, this.pitch, this.index, uuid);
        ModNetwork.sendToPlayer(auxiliaryPacket, mpPlayer);
    }
}
