/*
 * Lets a client switch one jutsu animation flag on or off for the player who sent it. The server
 * maps the int type to a Boolean entity-data key with AnimatorHelper.getJutsuAnimType, and
 * setJutsuAnim stores the state under that key.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.helper.AnimatorHelper;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class CallServerSetJutsuAnimPacket{
	
	public int type;
	
	public UUID uuid;
	
	public boolean state;
	
	public CallServerSetJutsuAnimPacket() {
	}

	/**
	 * Reads in the same int, id, boolean order that toBytes writes, so both must change together.
	 */
	public CallServerSetJutsuAnimPacket(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.uuid = buffer.m_130259_();
		this.state = buffer.readBoolean();
	}

	public void toBytes(FriendlyByteBuf buffer) {
		buffer.writeInt(this.type);
		buffer.m_130077_(this.uuid);
		buffer.writeBoolean(this.state);
	}

	public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work runs on the main server thread, and the packet's sender, not its uuid, picks
		// the player.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			setJutsuAnim(player, AnimatorHelper.getJutsuAnimType(this.type), this.state);
		});
		return true;
	}
	
	/**
	 * Does nothing for a null player, and writes only when the stored value differs from state, so
	 * a repeated request leaves the data unchanged.
	 */
	private void setJutsuAnim(Player player,EntityDataAccessor<Boolean> dataType,boolean state) {
		if(player != null) {
			SynchedEntityData data = player.m_20088_();
			if(data.m_135370_(dataType) != state)
				data.m_135381_(dataType, state);
		}
	}
}
