/*
 * Gives the caster one effect and the surrounding entities another in a single instant cast. After
 * super.begin accepts the cast, a one-thread scheduler waits 300 ms on its own thread. It then
 * plays a sound, sends the release packet for key and shuts itself down. On the server, serverDo
 * spends chakra and scans living entities within 6 blocks of the caster's eyes. The caster gets
 * one effect, entities controlled or tamed by the caster are skipped, and every other entity gets
 * a second effect.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class UltralightJutsu extends JutsuSuperClass {

	public UltralightJutsu(int damage, int chakra, String combination, String key) {
		super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.ultralight").m_130940_(ChatFormatting.GOLD), combination, key);
	}

	@Override
	public boolean begin() {
		boolean result = super.begin();
		if (result) {
			// A fresh executor is stored in the inherited field on each accepted cast, and the
			// scheduled task shuts it down after running.
			executor = Executors.newScheduledThreadPool(1);
			executor.schedule(() -> {
				ModSounds.playSound(player, world, ModSounds.SOIL_A);
				ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
				executor.shutdown();
			},300, TimeUnit.MILLISECONDS);
		}
		return result;
	}
	
	@Override
	public void serverDo(ServerPlayer player, ServerLevel world) {
		// Returns early on a client-side level, so chakra is spent and effects are applied only on
		// the server.
		if (world.f_46443_) {
			return;
		}
		serverUseChakra(player);
		ultralightJutsuFun(player,world);
	}

	private void ultralightJutsuFun(ServerPlayer player,ServerLevel serverWorld) {
		List<LivingEntity> entities =SelectHelper.getEntitiesAround(serverWorld,player.m_20185_(), player.m_20188_(), player.m_20189_(), 6);
		if ((entities != null) && (entities.size() > 0)) {
			for (int i = 0; i < entities.size(); i++) {
				LivingEntity entity = entities.get(i);
				// The caster's own entry gets f_19596_ for 160 ticks at amplifier 2, that is level
				// III.
				if (entity instanceof Player && (entity.m_20148_() == player.m_20148_())) {
					MobEffect effect=MobEffects.f_19596_;
					MobEffectInstance effectInstance = new MobEffectInstance(effect, 160, 2, false, false);
					entity.m_7292_(effectInstance);
				}
				else if(!((entity.m_6688_()!=null) && (entity.m_6688_().m_20148_() == player.m_20148_()))&&
						!(entity instanceof TamableAnimal tamableAnimal && 
						((tamableAnimal.m_21805_() != null )&& tamableAnimal.m_21805_().equals(player.m_20148_())))
						){
					// Reached only for entities whose m_6688_ controller is not the caster and
					// that are not a TamableAnimal owned by the caster's UUID; they get f_19620_
					// for 200 ticks at amplifier 0, that is level I.
					MobEffect effect=MobEffects.f_19620_;
					MobEffectInstance effectInstance = new MobEffectInstance(effect, 200, 0, false, false);
					entity.m_7292_(effectInstance);
				}
			}
		}
	}
}
