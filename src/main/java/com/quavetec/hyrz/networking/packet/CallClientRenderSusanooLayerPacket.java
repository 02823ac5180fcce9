/*
 * Tells a client to switch one player's Susanoo layer on or off. setData stores a grade, three
 * colour floats, the player's UUID and a render flag, and these travel over the buffer in that
 * order. On the client, handle finds the player by UUID and takes the layer from SelectHelper. It
 * then calls setRender with the colour or setClose, and returns quietly when the client, the
 * player or the layer is missing.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.layer.layers.SusanooLayer;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class CallClientRenderSusanooLayerPacket  {

	private int grade = 1;
	private float g = 0.0F,r = 0.0F,b = 1.0F;
	private UUID uuid = null;
	private boolean render = false;  
	
	public CallClientRenderSusanooLayerPacket() {
		
	}
	
	/**
	 * Parameters come in g, r, b order, which is also the wire order, while handle passes them to
	 * setRender as r, g, b.
	 */
	public void setData(int grade,float g ,float r,float b,UUID uuid,boolean render) {
		this.grade = grade;
		this.g = g;
		this.r = r;
		this.b = b;
		this.uuid = uuid;
		this.render = render;
	}

	public CallClientRenderSusanooLayerPacket(FriendlyByteBuf buffer) {
		this.grade = buffer.readInt();
		this.g = buffer.readFloat();
		this.r = buffer.readFloat();
		this.b = buffer.readFloat();
		this.uuid = buffer.m_130259_();
		this.render = buffer.readBoolean();
	}

	public void toBytes(FriendlyByteBuf buffer) {
		buffer.writeInt(this.grade);
		buffer.writeFloat(this.g);
		buffer.writeFloat(this.r);
		buffer.writeFloat(this.b);
		buffer.m_130077_(this.uuid);
		buffer.writeBoolean(this.render);
	}

	public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			if(Minecraft.m_91087_() == null)
				return;
			Player player = Minecraft.m_91087_().f_91073_.m_46003_(uuid);
			if(player == null)
				return;
			// The layer lookup and update run while holding this packet instance's monitor.
			synchronized(this) {
				SusanooLayer layer = SelectHelper.getSusanooLayer(player);
				if(layer == null)
					return;
				if(this.render) {
					layer.setRender(uuid,r,g,b,grade);
				}
				else {
					layer.setClose(uuid,grade);
				}
			}
		});
		return true;
	}
}
