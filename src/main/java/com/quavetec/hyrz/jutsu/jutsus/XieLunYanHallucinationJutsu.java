/*
 * Applies a hallucination effect to nearby creatures when the caster and the target face each
 * other. begin runs on the client: it needs the selfAction flag on JutsuQuotePool.XIELUNYANJUTSU
 * and enough local chakra, then plays the eye sound and sends a release packet. serverDo reads the
 * caster's last used XieLunYan level and scans living entities within ten blocks per level. It
 * applies the effect to each entity that passes both view tests, then charges chakra once.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.JutsuQuotePool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class XieLunYanHallucinationJutsu extends JutsuSuperClass {

	public XieLunYanHallucinationJutsu(int damage, int chakra, String combination, String key) {
		super(damage, chakra, JutsuType.INSTANT,
				Component.m_237115_("llpswhyrz.jutsu.type.xielunyanhallucinationjutsu").m_130940_(ChatFormatting.RED),
				combination, key);
	}

	@Override
	public boolean begin() {
		// Without that flag the cast fails with the fail sound and exit, before chakra is even
		// checked.
		if(!JutsuQuotePool.XIELUNYANJUTSU.selfAction) {
			ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
			exit();
			return false;
		}
		// The check uses the absolute cost, so a negative needChakraValue still requires its
		// magnitude in local chakra.
		if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue)) {
			player.m_5661_(ComponentPool.chakraInsufficient, true);
			ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
			exit();
			return false;
		}
		ModSounds.playSound(player, world, ModSounds.EYE);
		if(jutsuComponent!=null)
			player.m_5661_(jutsuComponent, true);
		ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
		return true;
	}
	
	@Override
	public void serverDo(ServerPlayer player, ServerLevel world) {
		NinjaPower ninjaPower = NinjaPowerManager.getNinjaPower(player);
		if (ninjaPower == null) {
			return;
		}
		int level = ninjaPower.getLastUseXieLunYanLevel();

		double x = player.m_20185_();
		double y = player.m_20186_();
		double z = player.m_20189_();
		// The radius scales with level: level 2 searches 20 blocks, and level 0 searches a radius
		// of 0.
		List<LivingEntity> list = SelectHelper.getEntitiesAround(world, x, y, z, 10 * level);
		for (int i = 0; i < list.size(); i++) {
			LivingEntity livingEntity = list.get(i);
			// A null entry returns at once, so the remaining entities are skipped and
			// serverUseChakra is not reached.
			if (livingEntity == null) {
				return;
			}
			if (SelectHelper.needNotDo(player, livingEntity)) {
				continue;
			}
			// only affects targets that the player and the target are both looking at each other
			boolean isInPlayerView = isEntityInPlayerView(player, livingEntity);
			boolean isInEntityView = isPlayerInEntityView(player, livingEntity);
			if (isInPlayerView && isInEntityView) {
				// The effect lasts 600 ticks, its amplifier equals the eye level, it is not
				// ambient, and it is visible.
				MobEffectInstance effectInstance = new MobEffectInstance(ModEffects.XIELUNYANHALLUCINATIONEFFECT.get(), 600, level,
						false, true);
				livingEntity.m_7292_(effectInstance);
				this.serverSound(world, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(),
						ModSounds.EYE.get(), 2, 1);
			}
		}
		// Chakra is charged once per cast, whether zero or many targets were affected.
		serverUseChakra(player);
	}
	
	/**
	 * Measures from the player's position raised by m_20192_ to the target's base point. A dot
	 * product above 0.4 between the normalized offset and the look vector puts the target within
	 * about 66 degrees of the look direction, if the look vector has unit length.
	 */
	private boolean isEntityInPlayerView(ServerPlayer player, LivingEntity targetEntity) {
        Vec3 playerPos = new Vec3(player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_());
        Vec3 playerLookVec = player.m_20154_();
        Vec3 targetPos = new Vec3(targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_());
        Vec3 toTargetVec = targetPos.m_82546_(playerPos);
        toTargetVec = toTargetVec.m_82541_();
        double dotProduct = toTargetVec.m_82526_(playerLookVec);
        return dotProduct > 0.4;
    }
	
	/**
	 * Mirrors the method above with the roles swapped: the origin is the entity raised by its own
	 * m_20192_, the target point is the player's base, and the entity's look vector is tested
	 * against the same 0.4 threshold.
	 */
	private boolean isPlayerInEntityView(ServerPlayer player, LivingEntity entity) {
        Vec3 entityPos = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_(), entity.m_20189_());
        Vec3 entityPosLookVec = entity.m_20154_();
        Vec3 playerPos = new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_());
        Vec3 toTargetVec = playerPos.m_82546_(entityPos);
        toTargetVec = toTargetVec.m_82541_();
        double dotProduct = toTargetVec.m_82526_(entityPosLookVec);
        return dotProduct > 0.4;
    }


}
