/*
 * Sends a type number, a render flag and an id from client to server, where the flag is copied
 * into the sending player's synched entity data under MixinDataPool.PLAYER_USE_SIXWAY_MODEL. Build
 * it with the empty constructor and setData, then write it with toBytes.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.publicpool.MixinDataPool;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class CallServerRenderPlayerModelPacket  {
	
	private int type = 1;  
	
	private boolean beginRender = false;
	
	private UUID uuid;

	public CallServerRenderPlayerModelPacket() {
	}
	
	public void setData(int data,boolean change,UUID id) {
			type = data;
			this.beginRender = change;
			uuid = id;
	}

	/**
	 * Reads in the same int, boolean, id order that toBytes writes, so both must change together.
	 */
	public CallServerRenderPlayerModelPacket(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.beginRender = buffer.readBoolean();
		this.uuid = buffer.m_130259_();
	}

	public void toBytes(FriendlyByteBuf buffer) {
		buffer.writeInt(this.type);
		buffer.writeBoolean(this.beginRender);
		buffer.m_130077_(this.uuid);
	}

	public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The write is queued for the main server thread, and the player comes from the packet's
		// sender, not the carried id.
		context.enqueueWork(() -> {
			ServerPlayer syncedPlayer = context.getSender();	
			SynchedEntityData data = syncedPlayer.m_20088_();
			data.m_135381_(MixinDataPool.PLAYER_USE_SIXWAY_MODEL, this.beginRender);
		});
		return true;
	}
}
