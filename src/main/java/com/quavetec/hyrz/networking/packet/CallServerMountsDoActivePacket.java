/*
 * Lets a client trigger actions on the entity it rides. The client sets one of four action codes,
 * which is sent as a single int. On the server, handle takes the sender's m_20202_() entity and
 * gives up unless it is a ModMountsSuperEntity. Otherwise it passes the code to one of four helper
 * methods, each making one call on the mount.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.entity.entities.jutsu.ModMountsSuperEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class CallServerMountsDoActivePacket {
	
	public static final int DO_ATTACK = 0;
	public static final int DO_SKILL = 1;
	public static final int CLOSE_ATTACK_ANIM = 2;
	public static final int CLOSE_SKILL_ANIM = 3;
	
	/**
	 * Defaults to DO_ATTACK, so a packet sent without setData makes the mount attack.
	 */
	public int type = DO_ATTACK;

	public CallServerMountsDoActivePacket() {
	}
	
	public void setData(int type) {
		this.type = type;
	}

	public CallServerMountsDoActivePacket(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
	}

	public void toBytes(FriendlyByteBuf buffer) {
		buffer.writeInt(this.type);
	}

	public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			Entity mount = player.m_20202_();
			if(mount == null || !(mount instanceof ModMountsSuperEntity))
				return;
			ModMountsSuperEntity superMount = (ModMountsSuperEntity)mount;
			// Codes outside 0 to 3 match no case and do nothing; for example, code 2 only turns
			// the swing animation off through setSwingAnim(false).
			switch(this.type) {
				case DO_ATTACK:
					doAttack(superMount);return;
				case DO_SKILL:
					doSkill(superMount);return;
				case CLOSE_ATTACK_ANIM:
					closeAttackAnim(superMount);return;
				case CLOSE_SKILL_ANIM:
					closeSkillAnim(superMount);
			}
		});
		return true;
	}
	
	public void doAttack(ModMountsSuperEntity mount) {
		mount.OnOwnerAttack();
	}
	
	public void doSkill(ModMountsSuperEntity mount) {
		mount.OnUseSkill();
	}
	
	public void closeAttackAnim(ModMountsSuperEntity mount) {
		mount.setSwingAnim(false);
	}
	
	public void closeSkillAnim(ModMountsSuperEntity mount) {
		mount.setUsingSkillAnim(false);
	}

}
