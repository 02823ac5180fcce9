/*
 * Casts an instant area attack: the client side checks and arms the technique, and the server side
 * deals the damage. begin acts as a toggle. If selfAction is already set, it leaves with a close
 * message; otherwise it checks the locally shown chakra and then sets selfAction. update only
 * sends the server a release packet keyed on key, which leads to serverDo. serverDo spends the
 * chakra first, then hits each living entity within 10 blocks of the caster's eyes that
 * SelectHelper.needNotDo does not exclude, with direct damage plus a bleed effect.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.effect.buff.BleedEffect;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.helper.playerdata.GetPlayerDataHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.particle.ModParticle;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class ThousandBirdsFlowJutsu extends JutsuSuperClass{
	public ThousandBirdsFlowJutsu(int damage, int chakra, String combination, String key) {
		super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.Thousand_birds_flow").m_130940_(ChatFormatting.BLACK), combination, key);
	}

	@Override
	public boolean begin() {
		if(selfAction) {
			exit();
			player.m_5661_(ComponentPool.closeComponent, true);
			return false;
		}
		// The cost is compared by magnitude, so a stored cost of -30 and one of 30 both need at
		// least 30 chakra shown locally.
		if(NinjaLocalInfo.Instance().nowChakra<Math.abs(needChakraValue)) {
			player.m_5661_(ComponentPool.chakraInsufficient, true);
			ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
			exit();
			return false;
        }
		selfAction=true;
		if(jutsuComponent!=null) {
			player.m_5661_(jutsuComponent, true);
		}
		return true;
	}

	@Override
	public void update() {
		ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
	}
	@Override
	public void serverDo(ServerPlayer player, ServerLevel world) {
		// One damage source is built per cast and shared by the hit and by the bleed effect on
		// every target.
		DamageSource damageSource=world.m_269111_().m_269264_();
		serverUseChakra(player);
		ThousandBirdsFlowJutsuFun(player, world, damageSource);
	}
	private void ThousandBirdsFlowJutsuFun(ServerPlayer player,ServerLevel serverWorld,DamageSource damageSource) {
		double x1=player.m_20185_();
		double y1=player.m_20188_();
		double z1=player.m_20189_();
		// Sends 50 electricity particles at eye height plus 0.1, with zero spread and a speed of
		// 0.6.
		serverWorld.m_8767_(ModParticle.ELECTRICITY_PARTICLE.get(), x1, y1 + 0.1f , z1, 50, 0,0,0, 0.6f);
		serverSound(serverWorld,player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.CHIDORI.get(), 0.3f, 1);
		List<LivingEntity> entities =SelectHelper.getEntitiesAround(serverWorld,player.m_20185_(), player.m_20188_(), player.m_20189_(), 10);
		if ((entities != null) && (entities.size() > 0)) {
			// Damage scales with the caster's attack stat and max chakra; for example, attack 0.5
			// and max chakra 1000 give 0.5*20 + 1000/100 = 20.
			float attackValue=(float)GetPlayerDataHelper.getAttack(player)*20f+NinjaPowerManager.getMaxChakra(player)/100f;
			// Floors the damage at 20, so a caster with attack 0 and max chakra 500 (value 5)
			// still deals 20.
			attackValue=(attackValue<20?20:attackValue);
			for (int i = 0; i < entities.size(); i++) {
				LivingEntity entity = entities.get(i);
				if (!SelectHelper.needNotDo(player, entity)) {
					entity.m_6469_(damageSource, attackValue);
					BleedEffect effect=(BleedEffect)ModEffects.BLEEDEFFECT.get();
					// The target and the damage source are recorded on the registered bleed effect
					// before the instance is added to the entity.
					effect.setData(entity, damageSource);
					// Lasts 160 ticks (8 seconds at 20 ticks per second) at amplifier 1, with both
					// the ambient and the visible flags false.
					MobEffectInstance effectInstance = new MobEffectInstance(effect, 160, 1, false, false);
					entity.m_7292_(effectInstance);
				}
			}
		}	
	}
}
