/*
 * Relays a sound request from one client to nearby players. The client fills volume, pitch and
 * index with setData, and toBytes and the buffer constructor carry them to the server. There,
 * handle walks the server's player list and keeps each player within a distance of 100 whose
 * m_9236_() result is the same object as the sender's. For each kept player, action builds a
 * ServerToClientSoundPacket at the sender's coordinates and sends it to that player.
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

public class AllClientToServerSoundPacket {
    private float volume, pitch;
    private int index;
	
  	public void setData(float volume,float pitch,int index) {
  		this.volume = volume;
  		this.pitch = pitch;
  		this.index = index;
  	}
	
	public AllClientToServerSoundPacket(){
	}

	/**
	 * Reads the fields in the same order toBytes writes them, two floats and then an int; changing
	 * one side without the other misaligns the buffer.
	 */
	public AllClientToServerSoundPacket(FriendlyByteBuf buffer) {
		this.volume = buffer.readFloat();
		this.pitch = buffer.readFloat();
		this.index = buffer.readInt();
	}

	public void toBytes(FriendlyByteBuf buffer) {
		buffer.writeFloat(this.volume);
		buffer.writeFloat(this.pitch);
		buffer.writeInt(this.index);
	}

	public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer serverPlayer = context.getSender();
			MinecraftServer server = serverPlayer.m_20194_();
			PlayerList playerlist = server.m_6846_();
			List<ServerPlayer> players = playerlist.m_11314_();
			if (players == null || players.size() <= 0)
				return;
			for (int i = 0; i < players.size(); ++i) {
				ServerPlayer player = players.get(i);
				// The distance test is strictly greater than, so a player at exactly 100.0 still
				// receives the sound, while one at 100.5 is skipped.
				float distance = serverPlayer.m_20270_(player);
				if (distance > 100.0F || player.m_9236_() != serverPlayer.m_9236_())
					continue;
				action(serverPlayer,player);
			}
		});
		return true;
	}

	protected void action(ServerPlayer serverPlayer,ServerPlayer player) {
		// A negative index cancels the sound for every recipient, so the loop in handle then sends
		// nothing.
		if(index < 0)
			return;
		double x = serverPlayer.m_20185_();
		double y = serverPlayer.m_20186_();
		double z = serverPlayer.m_20189_();
		UUID uuid = serverPlayer.m_20148_();
		ServerToClientSoundPacket messageToClient = NetworkPacketPool.getServerToClientPacketFun(
				x,y,z,volume, pitch, index,uuid);
		ModNetwork.sendToPlayer(messageToClient, player);
	}
}
