/*
 * Asks a client to run a jutsu for one player. The sender sets data and uuid directly, and they
 * are sent as a string and then a UUID. The client looks the player up by UUID and calls
 * restartJutsu with data, the player and the player's m_9236_() result.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.jutsu.JutsuManager;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class CallClientRunJutsuPacket  {
	
	public String data = null;
	public UUID uuid = null;
	
	public CallClientRunJutsuPacket() {
		this.data = null;
	}

	public CallClientRunJutsuPacket(FriendlyByteBuf buffer) {
		this.data = buffer.m_130277_();
		this.uuid = buffer.m_130259_();
	}

	public void toBytes(FriendlyByteBuf buffer) {
		buffer.m_130070_(data);
		buffer.m_130077_(uuid);
	}

	public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
		// A missing UUID, or missing or empty data, is acknowledged with true without queuing any
		// work.
		if(uuid == null || data == null || data.equals(""))
			return true;
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player player = Minecraft.m_91087_().f_91073_.m_46003_(uuid);
			if (player == null)
				return;
			JutsuManager.getInstance().restartJutsu(this.data,player,player.m_9236_());
		});
		return true;
	}

}
