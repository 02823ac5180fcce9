/*
 * Carries a "|"-separated list of jutsu keys and a player's UUID to the client. The client finds
 * that player in its own world and restarts each listed jutsu. The string is written before the
 * UUID and read back in that order.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.jutsu.JutsuManager;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class GetLastGameJutsuKeyPacket {

	public String data = null;
	public UUID uuid = null;

	public GetLastGameJutsuKeyPacket() {
		this.data = null;
	}

	public GetLastGameJutsuKeyPacket(FriendlyByteBuf buffer) {
		this.data = buffer.m_130277_();
		this.uuid = buffer.m_130259_();
	}

	public void toBytes(FriendlyByteBuf buffer) {
		buffer.m_130070_(data);
		buffer.m_130077_(uuid);
	}

	public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
		// A missing UUID or an empty list ends handling before any work is queued.
		if(uuid == null || data == null || data.equals(""))
			return true;
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player player = Minecraft.m_91087_().f_91073_.m_46003_(uuid);
			if (player == null)
				return;
			// 恢复上次退出游戏时正在运行的忍术
			for (String key : this.data.split("\\|")) {
				// split drops trailing empty parts but keeps inner and leading ones: "|A||B" gives
				// "", "A", "", "B", and this check skips the blanks.
				if (!key.isEmpty())
					JutsuManager.getInstance().restartJutsu(key, player, player.m_9236_());
			}
		});
		return true;
	}

}
