/*
 * Runs a toggled eye jutsu whose client side reports its state to the server. begin and restart
 * turn it on or off, then send a CallServerRenderEyePacket with an on/off flag plus a release
 * packet. addLevel and removeLevel send the same packet type with +1 or -1 as its second argument.
 * While the jutsu is on, update checks local chakra on every call and sends a release packet every
 * 200 calls. serverDo charges chakra scaled by the last used level, and exit sends the off packets
 * before the superclass exit.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.networking.packet.CallServerRenderEyePacket;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.FamilyPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class XieLunYanJutsu extends JutsuSuperClass {
	
	/**
	 * Starting at -1 means the first update raises clock to 0, and 0 % 200 == 0 sends a charge
	 * request at once; later requests follow at 200, 400 and so on.
	 */
	private long clock = -1;

	/**
	 * This family key is read by serverDo and is reloaded from FamilyPool each time begin or
	 * restart succeeds.
	 */
	private String yuzhibo = FamilyPool.getKey(FamilyPool.YUZHIBO);

	public XieLunYanJutsu(int damage, int chakra, String combination, String key) {
		super(damage, chakra, JutsuType.TOGGLE, Component.m_237115_("llpswhyrz.jutsu.type.xielunyan").m_130940_(ChatFormatting.BLUE),
				combination, key);
	}
	
	@Override
	public boolean restart() {
		// Whatever super.restart returns, clock is reset and matching packets are sent: render on
		// with release false on success, render off with release true on failure.
		boolean result = super.restart();
		clock = -1;
		if(result) {
			yuzhibo = FamilyPool.getKey(FamilyPool.YUZHIBO);
			// The packet names the local client player through Minecraft.m_91087_().f_91074_, so
			// this needs a running client with a player present.
			CallServerRenderEyePacket packet = NetworkPacketPool.getCallServerRenderEyePacket(0,0,0,0,0,0,Minecraft.m_91087_().f_91074_.m_20148_(),true);
			ModNetwork.sendToServer(packet);
			ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
		}else {
			CallServerRenderEyePacket packet = NetworkPacketPool.getCallServerRenderEyePacket(0,0,0,0,0,0,Minecraft.m_91087_().f_91074_.m_20148_(),false);
			ModNetwork.sendToServer(packet);
			ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, true));
		}
		return result;
	}
	

	public void addLevel() {
		CallServerRenderEyePacket packet = NetworkPacketPool.getCallServerRenderEyePacket(0, 1, 0, 0, 0, 0, Minecraft.m_91087_().f_91074_.m_20148_(), true);
		ModNetwork.sendToServer(packet);
	}

	public void removeLevel() {
		CallServerRenderEyePacket packet = NetworkPacketPool.getCallServerRenderEyePacket(0, -1, 0, 0, 0, 0, Minecraft.m_91087_().f_91074_.m_20148_(), true);
		ModNetwork.sendToServer(packet);
	}

	/**
	 * Works as the toggle: if the jutsu is already active, it exits, shows the close message and
	 * returns false. Otherwise it requires local chakra of at least the absolute cost, sets
	 * selfAction and plays the eye sound.
	 */
	private boolean beginUseFun() {
		if (selfAction) {
			// exit already sends the off packets, so turning the jutsu off through begin sends
			// them here and again from begin's else branch.
			exit();
			player.m_5661_(ComponentPool.closeComponent, true);
			return false;
		} else if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue)) {
			player.m_5661_(ComponentPool.chakraInsufficient, true);
			ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
			exit();
			return false;
		}
		selfAction = true;
		ModSounds.playSound(player, world, ModSounds.EYE,2);
		if(jutsuComponent!=null)
			player.m_5661_(jutsuComponent, true);
		return true;
	}
	
	@Override
	public boolean begin() {
		boolean result = beginUseFun();
		clock = -1;
		if(result) {
			yuzhibo = FamilyPool.getKey(FamilyPool.YUZHIBO);
			CallServerRenderEyePacket packet = NetworkPacketPool.getCallServerRenderEyePacket(0,0,0,0,0,0,Minecraft.m_91087_().f_91074_.m_20148_(),true);
			ModNetwork.sendToServer(packet);
			ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
		}else {
			CallServerRenderEyePacket packet = NetworkPacketPool.getCallServerRenderEyePacket(0,0,0,0,0,0,Minecraft.m_91087_().f_91074_.m_20148_(),false);
			ModNetwork.sendToServer(packet);
			ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, true));
		}
		return result;
	}

	@Override
	public void update() {
		// This upkeep floor of 15 is checked against the client's chakra on every update,
		// independently of needChakraValue.
		if(NinjaLocalInfo.Instance().nowChakra<15) {
			player.m_5661_(ComponentPool.chakraInsufficient, true);
			ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
			exit();
			return;
		}
		clock += 1;
		// periodically ask the server to charge chakra upkeep
		if (clock % 200 == 0) {
			ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
		}
	}
	

	@Override
	public void serverDo(ServerPlayer player, ServerLevel world) {
		NinjaPower ninjaPower = NinjaPowerManager.getNinjaPower(player);
		if (ninjaPower == null)
			return;
		String ninjaFamily = NinjaPowerManager.getNinjaFamily(player);
		int eyeLevel = ninjaPower.getLastUseXieLunYanLevel();
		// The level is capped at 4 with no lower bound: level 6 is billed as 4, and level 0 is
		// billed nothing.
		if (eyeLevel > 4)
			eyeLevel = 4;
		// Family membership is a substring match. For example, with needChakraValue 5 and eye
		// level 3, a family member pays 15 and anyone else pays 45.
		if (ninjaFamily != null && ninjaFamily.contains(yuzhibo)) {
			NinjaPowerManager.useChakra(player, this.needChakraValue * eyeLevel);
		} else {
			NinjaPowerManager.useChakra(player, this.needChakraValue * eyeLevel * 3);
		}
	}

	@Override
	public void serverExit(ServerPlayer player, ServerLevel world) {
		// On server exit, setSpeed receives 0.1f widened to double.
		GetLivingDataHelper.setSpeed(player, 0.10000000149011612D);
	}

	@Override
	public void exit() {
		// The render-off and release(true) packets are sent before control passes to super.exit.
		CallServerRenderEyePacket packet = NetworkPacketPool.getCallServerRenderEyePacket(0,0,0,0,0,0,Minecraft.m_91087_().f_91074_.m_20148_(),false);
		ModNetwork.sendToServer(packet);
		ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, true));
		super.exit();
	}

}
