/*
 * Launches a shark projectile along the caster's look direction. Each update call creates a
 * one-thread scheduler that waits 350 ms. It then plays two sounds, sends the release packet for
 * key and shuts itself down. On the server, serverDo spends chakra and builds the shark entity at
 * eye height minus 0.5. It then assigns the caster as owner, adds the entity to the world and
 * finally sets the look vector as its target.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.jutsu.SharkJutsuEntity;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class WaterSharkJutsu extends JutsuSuperClass{

	public WaterSharkJutsu(int damage, int chakra, String combination, String key) {
		super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.sharkentity").m_130940_(ChatFormatting.BLUE), combination, key);
	}
	
	@Override
	public void update() {
		// A new executor replaces the inherited field on every update call, so each call schedules
		// its own delayed release.
		executor = Executors.newScheduledThreadPool(1);
		executor.schedule(() -> {
			ModSounds.playSound(player, world, ModSounds.SHARK);
			ModSounds.playSound(player, world, ModSounds.WATER_SHOOT);
			ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
			executor.shutdown();
		},350, TimeUnit.MILLISECONDS);
	}
	
	@Override
	public void serverDo(ServerPlayer player, ServerLevel world) {
		serverUseChakra(player);
		WaterSharkServerJutsu(player, world);
	}
	private void WaterSharkServerJutsu(ServerPlayer player,ServerLevel serverWorld) {
		double x1=player.m_20185_();
		double y1=player.m_20188_();
		double z1=player.m_20189_();
		double xa=player.m_20154_().f_82479_;
		double ya=player.m_20154_().f_82480_;
		double za=player.m_20154_().f_82481_;
		// Spawned at the caster's x and z, half a block below the eyes.
		SharkJutsuEntity ball = SharkJutsuEntity.getSharkJutsuEntityFun(player, serverWorld, x1, y1 - 0.5, z1);
		ball.setOwner(player);	
		serverWorld.m_7967_(ball);
		// The target is the look vector read before spawning, so the caster turning afterwards
		// does not change it here.
		ball.setTargetVec3(xa, ya, za);
	}
	
}
