/*
 * Sets up and keeps each player's ninja data: studied jutsu, family, level and chakra. Login and
 * respawn follow the same steps. Starter jutsu are granted when the studied list is empty, a
 * family is rolled and first-time talents applied when none is set, family talents are re-applied,
 * and the values are pushed to the client through ModNetwork. Login also raises the level to at
 * least 1 and syncs a stored "hyrzhunger" food value. Cloning copies the NinjaPower capability
 * through NBT, and deaths may drop an eye item and give XP to a NinjaNPCEntity killer.
 */
package com.quavetec.hyrz.event;

import com.quavetec.hyrz.Config;
import com.quavetec.hyrz.capacity.CapabilityRegistryHandler;
import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;
import com.quavetec.hyrz.helper.playerdata.GetPlayerDataHelper;
import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.FamilyPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This subscriber is on the FORGE bus with no Dist set. onRespawn returns early when the level's
 * f_46443_ flag is true, and onPlayerClone skips its work in that case.
 */
@Mod.EventBusSubscriber(modid = "llpswhyrz", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvent
{
	private static Random random=new Random();
	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		Player player=event.getEntity();
		if(player==null)
		{
			return;
		}
		ServerPlayer serverPlayer=(ServerPlayer)player;
		// A null or empty studied list marks a player with no jutsu data yet. Six starter jutsu
		// are added by name, one call each.
		if(NinjaPowerManager.getJutsuStudied(player)==null||NinjaPowerManager.getJutsuStudied(player).equals(""))
		{
			NinjaPowerManager.addJutsuStudied(player, "WaterWalkJutsu");
			NinjaPowerManager.addJutsuStudied(player, "DefaultTeleportationJutsu");
			NinjaPowerManager.addJutsuStudied(player, "DefaultFireBallJutsu");
			NinjaPowerManager.addJutsuStudied(player, "DefaultWaterBallJutsu");
			NinjaPowerManager.addJutsuStudied(player, "SpareBodyJutsu");
			NinjaPowerManager.addJutsuStudied(player, "ReplaceBodyJutsu");
		}
		// initFamily is reached only when a family has just been rolled, so first-time talent
		// grants happen once per assignment. restartFamily below runs on every login.
		if(NinjaPowerManager.getNinjaFamily(player)==null||NinjaPowerManager.getNinjaFamily(player).equals(""))
		{
			getNinjaFamily(player);
			initFamily(serverPlayer);
		}
		restartFamily(serverPlayer);
		// A level of zero or below is raised to 1 before the level packet is built, so the value
		// sent is at least 1.
		if(NinjaPowerManager.getNinjaLevel(player)<=0)
		{
			NinjaPowerManager.setNinjaLevel(player, 1);
		}
		// The packets are sent after all the setup above, so the client receives the newly added
		// jutsu, family and level rather than the old values.
		ModNetwork.sendToPlayer(NetworkPacketPool.getGetNinjaLevelPacketFun(NinjaPowerManager.getNinjaLevel(player))
				,serverPlayer);
		ModNetwork.sendToPlayer(NetworkPacketPool.getGetNinjaFamilyPacketFun(NinjaPowerManager.getNinjaFamily(player))
				,serverPlayer);
		ModNetwork.sendToPlayer(NetworkPacketPool.getGetMaxChakraPacketFun(NinjaPowerManager.getMaxChakra(player))
				,serverPlayer);
		ModNetwork.sendToPlayer(NetworkPacketPool.getNowChakraPacketFun(NinjaPowerManager.getNowChakra(player))
				,serverPlayer);
		ModNetwork.sendToPlayer(NetworkPacketPool.getGetJutsuStudiedPacketFun(NinjaPowerManager.getJutsuStudied(player))
				,serverPlayer);
		// The last-jutsu-key packet also carries the player's m_20148_() value along with the
		// stored key.
		ModNetwork.sendToPlayer(NetworkPacketPool.getGetLastGameJutsuKeyPacketFun(NinjaPowerManager.getLastGameJutsuKey(player),player.m_20148_())
				,serverPlayer);
		
		// Branches on the hyrzhunger key of the persistent tag. If the key is present, its int is
		// passed to SetFoodLevel with false as the third argument. Otherwise the current
		// GetFoodLevel value is written under that key for the next login.
		CompoundTag playerData=serverPlayer.getPersistentData();
		if(playerData.m_128441_("hyrzhunger"))
		{
			GetPlayerDataHelper.SetFoodLevel(serverPlayer,playerData.m_128451_("hyrzhunger"),false);
		}
		else
		{
			playerData.m_128405_("hyrzhunger", GetPlayerDataHelper.GetFoodLevel(serverPlayer));
		}
	}
	
	/**
	 * Repeats the login setup and sync, but without the level floor and without the hunger
	 * handling.
	 */
	@SubscribeEvent
	public static void onRespawn(PlayerEvent.PlayerRespawnEvent event)
	{
		Player player=event.getEntity();
		if(player==null)
		{
			return;
		}
		if(player.m_9236_().f_46443_)
		{
			return;
		}
		ServerPlayer serverPlayer=(ServerPlayer)player;
		if(NinjaPowerManager.getJutsuStudied(player)==null||NinjaPowerManager.getJutsuStudied(player).equals(""))
		{
			NinjaPowerManager.addJutsuStudied(player, "WaterWalkJutsu");
			NinjaPowerManager.addJutsuStudied(player, "DefaultTeleportationJutsu");
			NinjaPowerManager.addJutsuStudied(player, "DefaultFireBallJutsu");
			NinjaPowerManager.addJutsuStudied(player, "DefaultWaterBallJutsu");
			NinjaPowerManager.addJutsuStudied(player, "SpareBodyJutsu");
			NinjaPowerManager.addJutsuStudied(player, "ReplaceBodyJutsu");
		}
		if(NinjaPowerManager.getNinjaFamily(player)==null||NinjaPowerManager.getNinjaFamily(player).equals(""))
		{
			getNinjaFamily(player);
			initFamily(serverPlayer);
		}
		restartFamily(serverPlayer);
		ModNetwork.sendToPlayer(NetworkPacketPool.getGetNinjaLevelPacketFun(NinjaPowerManager.getNinjaLevel(player))
				,serverPlayer);
		ModNetwork.sendToPlayer(NetworkPacketPool.getGetNinjaFamilyPacketFun(NinjaPowerManager.getNinjaFamily(player))
				,serverPlayer);
		ModNetwork.sendToPlayer(NetworkPacketPool.getGetMaxChakraPacketFun(NinjaPowerManager.getMaxChakra(player))
				,serverPlayer);
		ModNetwork.sendToPlayer(NetworkPacketPool.getNowChakraPacketFun(NinjaPowerManager.getNowChakra(player))
				,serverPlayer);
		ModNetwork.sendToPlayer(NetworkPacketPool.getGetJutsuStudiedPacketFun(NinjaPowerManager.getJutsuStudied(player))
				,serverPlayer);
		ModNetwork.sendToPlayer(NetworkPacketPool.getGetLastGameJutsuKeyPacketFun(NinjaPowerManager.getLastGameJutsuKey(player), player.m_20148_())
				,serverPlayer);
	}
	
	/**
	 * Copies data when the config keeps ninja data through death or when the clone is not caused
	 * by a death. Otherwise the new player keeps its fresh capability.
	 */
	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		Player playerNew = event.getEntity();
        Player playerOld = event.getOriginal();
        if (!playerNew.m_9236_().f_46443_&&(Config.WhenDieKeepNinjaData||!event.isWasDeath())) {
			// The original player's capabilities are revived so they can be read, and they are
			// invalidated again once both references are obtained.
			playerOld.reviveCaps(); //数据修改开启
			NinjaPower oldCapability = playerOld.getCapability(CapabilityRegistryHandler.POWER).orElse(null);
            NinjaPower newCapability = playerNew.getCapability(CapabilityRegistryHandler.POWER).orElse(null);
            if (oldCapability==null||newCapability==null) { //接口实例未知
                return;
            }
            playerOld.invalidateCaps(); //数据修改结束
            // Serializing the old capability and deserializing it into the new one copies every
            // field that NinjaPower writes to NBT.
            newCapability.deserializeNBT(oldCapability.serializeNBT());
            // 加载上次死亡前的数据 数据转移
        }
        else {
            return;
        }
    }
	
	/**
	 * Runs for every living death, not just players: the eye-item drop is player-only, while the
	 * XP reward applies to any victim.
	 */
	@SubscribeEvent
	public static void onYuZhiBoPlayerDie(LivingDeathEvent event)
	{
		LivingEntity living=event.getEntity();
		if(living==null)
		{
			return;
		}
		if(living instanceof Player)
		{
			Player player=(Player)living;
			if(NinjaPowerManager.getJutsuStudied(player).contains("|XieLunYanJutsu|"))
			{
				// When the m_216339_(0, 10) draw from the level's random exceeds 7, one
				// XIELUNYANDROPITEM is spawned 0.1 above the player's position.
				if(player.m_9236_().f_46441_.m_216339_(0, 10)>7)
				{
					ItemEntity dropItem=new ItemEntity(player.m_9236_(),player.m_20182_().f_82479_,
							player.m_20182_().f_82480_+0.1f, player.m_20182_().f_82481_, 
							new ItemStack(ModItem.XIELUNYANDROPITEM.get(),1));
					player.m_9236_().m_7967_(dropItem);
				}
			}
		}
		// If the killer found through m_7639_ is a NinjaNPCEntity, it gains 3 XP for a player
		// victim and 1 XP for any other victim.
		Entity attack=event.getSource().m_7639_();
		if(attack!=null)
		{
			if(attack instanceof NinjaNPCEntity)
			{
				NinjaNPCEntity npc=(NinjaNPCEntity)attack;
				if(living instanceof Player)
				{
					npc.addXp(3);
				}
				else
				{
					npc.addXp(1);
				}
			}
		}
	}

	/**
	 * Rolls a father family and a mother family, and each falls back to PINGMIN when the roll is
	 * null or empty. The mother family is added only if it differs, so a player ends up with one
	 * or two distinct families. For example, two PINGMIN rolls leave just PINGMIN.
	 */
	private static void getNinjaFamily(Player player) 
	{
		//父亲家族
		String fatherFamily=FamilyPool.getRandomFamily(false);
        if(fatherFamily==null||fatherFamily.equals(""))
        {
        	fatherFamily=FamilyPool.PINGMIN;
        }
		NinjaPowerManager.addNinjaFamily(player,fatherFamily);
		String motherFamily=FamilyPool.getRandomFamily(false);
		if(motherFamily==null||motherFamily.equals(""))
        {
			motherFamily=FamilyPool.PINGMIN;
        }
		if(motherFamily.equals(fatherFamily))
		{
			return;
		}
		NinjaPowerManager.addNinjaFamily(player,motherFamily);
	}
	
	/**
	 * Matches the family string by substring against FamilyPool keys. XUANWO or QIANSHOU triggers
	 * immortalHumanBodyTalent, and YUZHIBO triggers uchihaTalent. A player with two families can
	 * trigger both.
	 */
	public static void initFamily(ServerPlayer player)
	{
		String family=NinjaPowerManager.getNinjaFamily(player);
		if(family.contains(FamilyPool.getKey(FamilyPool.XUANWO))||family.contains(FamilyPool.getKey(FamilyPool.QIANSHOU)))
		{
			FamilyPool.immortalHumanBodyTalent.firstGetTarget(family, player);
		}
		if(family.contains(FamilyPool.getKey(FamilyPool.YUZHIBO)))
		{
			FamilyPool.uchihaTalent.firstGetTarget(family, player);
		}
	}
	
	/**
	 * Uses the same key matching as initFamily but calls restartTarget. It runs on every login and
	 * respawn to re-apply talents the family already has.
	 */
	public static void restartFamily(ServerPlayer player)
	{
		String family=NinjaPowerManager.getNinjaFamily(player);
		if(family.contains(FamilyPool.getKey(FamilyPool.XUANWO))||family.contains(FamilyPool.getKey(FamilyPool.QIANSHOU)))
		{
			FamilyPool.immortalHumanBodyTalent.restartTarget(family, player);
		}
		if(family.contains(FamilyPool.getKey(FamilyPool.YUZHIBO)))
		{
			FamilyPool.uchihaTalent.restartTarget(family, player);
		}
	}
}
