/*
 * Casts an instant wind volley. On the client, update waits 300 ms on a one-thread scheduled pool,
 * then plays the wind sound and sends a release packet for this jutsu's key. serverDo charges
 * chakra, then spawns five WindShearEntity projectiles fanned horizontally around the player's
 * look vector.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.jutsu.WindShearEntity;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class WindShearJutsu extends JutsuSuperClass {

	public WindShearJutsu(int damage, int chakra, String combination, String key) {
		super(damage, chakra, JutsuType.INSTANT,
				Component.m_237115_("llpswhyrz.jutsu.type.windshear").m_130940_(ChatFormatting.GREEN),
				combination, key);
	}

	@Override
	public void update() {
		// Each update call builds a new pool, and the pool's own task shuts it down, so its thread
		// ends once the delayed release is sent; the sound and packet run on that pool thread, not
		// the caller's.
		executor = Executors.newScheduledThreadPool(1);
		executor.schedule(() -> {
			ModSounds.playSound(player, world, ModSounds.WIND);
			ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
			executor.shutdown();
		}, 300, TimeUnit.MILLISECONDS);
	}

	@Override
	public void serverDo(ServerPlayer player, ServerLevel world) {
		NinjaPowerManager.useChakra(player, this.needChakraValue);
		windShearJutsu(player, world);
	}

	private void windShearJutsu(ServerPlayer player, ServerLevel serverWorld) {
		double x1 = player.m_20185_();
		double y1 = player.m_20188_();
		double z1 = player.m_20189_();
		double xa = player.m_20154_().f_82479_;
		double ya = player.m_20154_().f_82480_;
		double za = player.m_20154_().f_82481_;
		// One particle is placed two look-vector lengths ahead and half a block below y1, the same
		// drop used for the projectile spawn height.
		serverWorld.m_8767_(ParticleTypes.f_123766_, x1 + xa * 2, y1 - 0.5 + ya * 2, z1 + za * 2, 1, 0, 0, 0, 0);
		// fan of five projectiles, 10 degrees apart around the look direction
		for (int i = -2; i < 3; i++) {
			// i runs from -2 to 2, giving -20, -10, 0, 10 and 20 degrees.
			double theta = Math.toRadians(10 * i);
			double cosTheta = Math.cos(theta);
			double sinTheta = Math.sin(theta);

			// Rotates (xa, za) in the horizontal plane by theta, keeping its length and leaving ya
			// untouched; at i = 0, cos is 1 and sin is 0, so the look direction is kept as is.
			double newXa = xa * cosTheta - za * sinTheta;
			double newZa = xa * sinTheta + za * cosTheta;

			WindShearEntity ball = WindShearEntity.getWindShearEntity(player, serverWorld, x1, y1 - 0.5, z1);
			ball.m_5602_(player);
			// Each projectile's velocity is its rotated direction scaled by 5.
			ball.m_20334_(newXa * 5, ya * 5, newZa * 5);
			serverWorld.m_7967_(ball);
		}
	}

}
