/*
 * Casts a wood-human technique in two halves: begin() runs on the client, checks the locally
 * cached chakra, plays sounds, shows the technique's label and sends a release packet keyed by
 * this technique's key. The server answers through serverDo, which spawns a WoodHumanEntity
 * matched to the caster, then charges chakra.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.jutsu.WoodHumanEntity;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class WoodHumanJutsu extends JutsuSuperClass {

	public WoodHumanJutsu(int damage, int chakra, String combination, String key) {
		super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.woodhuman").m_130940_(ChatFormatting.BLUE), combination, key);
	}

	@Override
	public boolean begin() {
		// Math.abs compares by magnitude, so a cost stored as -30 still requires at least 30
		// chakra.
		if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue)) {
			player.m_5661_(ComponentPool.chakraInsufficient, true);
			ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
			exit();
			return false;
		}
		selfAction = true;
		ModSounds.playSound(player, world, ModSounds.WOODHUMAN, 1);
		ModSounds.playSound(player, world, ModSounds.OTHERBODY, 1);
		if(jutsuComponent!=null)
			player.m_5661_(jutsuComponent, true);
		ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
		exit();
		// Both paths call exit() and return false; the lasting effect comes only from the server
		// packet.
		return false;
	}

	@Override
	public void serverDo(ServerPlayer player, ServerLevel world) {
		CreateWoodHuman(player);
		// Chakra is charged only after the entity has been created.
		serverUseChakra(player);
	}

	private void CreateWoodHuman(ServerPlayer player) {
		Level world = player.m_9236_();
		WoodHumanEntity entity = WoodHumanEntity.getWoodHumanEntityFun(world);
		// The entity takes the player's rotation and coordinates before it is added to the world.
		entity.m_146922_(player.m_146908_());
		entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
		world.m_7967_(entity);
		player.m_20329_(entity);
	}

}
