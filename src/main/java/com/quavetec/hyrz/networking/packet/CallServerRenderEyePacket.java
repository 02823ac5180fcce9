/*
 * Applies a client's eye and level change to the sender's NinjaPower on the server and publishes
 * the result. The four eye floats are deltas added to the stored offsets, and the sign of level
 * steps the stored level up or down. The stored level then sets a movement speed. That level, the
 * offsets and beginRender are written into the player's synched entity data under MixinDataPool
 * keys.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;
import com.quavetec.hyrz.publicpool.MixinDataPool;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class CallServerRenderEyePacket  {
	
	public int jutsuType = -1;
	
	public int level = 0;
	
	/**
	 * These four eye defaults are what a packet carries when its fields are left unset; handle
	 * adds them to the stored offsets rather than using them as positions.
	 */
	public float eyeLeftH = -2;
	
	public float eyeLeftV = -4;
	
	public float eyeRightH = 1;
	
	public float eyeRightV = -4;
	
	public boolean beginRender = false;
	
	public UUID uuid;

	public CallServerRenderEyePacket() {
	}

	/**
	 * The order must match toBytes: four floats, jutsuType, level, the UUID, then the flag.
	 */
	public CallServerRenderEyePacket(FriendlyByteBuf buffer) {
		this.eyeLeftH = buffer.readFloat();
		this.eyeLeftV = buffer.readFloat();
		this.eyeRightH = buffer.readFloat();
		this.eyeRightV = buffer.readFloat();
		this.jutsuType = buffer.readInt();
		this.level = buffer.readInt();
		this.uuid = buffer.m_130259_();
		this.beginRender = buffer.readBoolean();
	}

	public void toBytes(FriendlyByteBuf buffer) {
		buffer.writeFloat(this.eyeLeftH);
		buffer.writeFloat(this.eyeLeftV);
		buffer.writeFloat(this.eyeRightH);
		buffer.writeFloat(this.eyeRightV);
		buffer.writeInt(this.jutsuType);
		buffer.writeInt(this.level);
		buffer.m_130077_(this.uuid);
		buffer.writeBoolean(this.beginRender);
	}

	public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer syncedPlayer = context.getSender();	
			NinjaPower power = NinjaPowerManager.getNinjaPower(syncedPlayer);
			if (power == null)
				return;
			power.getLastUseXieLunYanLevel();
			if (this.eyeLeftH != 0)
				power.eyeLeftH = power.eyeLeftH + this.eyeLeftH;
			if (this.eyeLeftV != 0)
				power.eyeLeftV = power.eyeLeftV + this.eyeLeftV;
			if (this.eyeRightH != 0)
				power.eyeRightH = power.eyeRightH + this.eyeRightH;
			if (this.eyeRightV != 0)
				power.eyeRightV = power.eyeRightV + this.eyeRightV;
			// Only the sign counts, so a level of 5 steps the stored level up once, the same as 1,
			// and 0 leaves it alone.
			if (this.level > 0) {
				power.addLastUseXieLunYanLevel();
			} else if (this.level < 0) {
				power.removeLastUseXieLunYanLevel();
			}
			this.level = power.getLastUseXieLunYanLevel();
			// At stored level 4, the value that is published and used for the speed becomes
			// wanHuaTongXieLunYanType instead.
			if (level == 4)
			{
				this.level = power.wanHuaTongXieLunYanType;
			}
			float mul = 2.0F;
			if (level == 2) {
				mul = 2.5F;
			}
			else if(level == 3) {
				mul = 3.0F;
			}
			else if(level >= 4) {
				mul = 4.0F;
			}
			// The speed is 0.1 times mul. For example, stored level 4 with wanHuaTongXieLunYanType
			// 2 gives mul 2.5 and a speed of 0.25, while level 1 or below keeps mul 2 and gives
			// 0.2.
			GetLivingDataHelper.setSpeed(syncedPlayer, 0.1F * mul);
			SynchedEntityData data = syncedPlayer.m_20088_();
			data.m_135381_(MixinDataPool.PLAYER_USE_SHARINGAN_LEFT_H, power.eyeLeftH);
			data.m_135381_(MixinDataPool.PLAYER_USE_SHARINGAN_LEFT_V, power.eyeLeftV);
			data.m_135381_(MixinDataPool.PLAYER_USE_SHARINGAN_RIGHT_H, power.eyeRightH);
			data.m_135381_(MixinDataPool.PLAYER_USE_SHARINGAN_RIGHT_V, power.eyeRightV);
			data.m_135381_(MixinDataPool.PLAYER_USE_SHARINGAN_LEVEL, this.level);
			data.m_135381_(MixinDataPool.PLAYER_USE_SHARINGAN, this.beginRender);
		});
		return true;
	}
}
