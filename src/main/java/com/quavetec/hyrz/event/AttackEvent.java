/*
 * Handles hurt and fall events for players and for jutsu body entities, meaning the wood human and
 * every Susanoo grade. When a hurt player's m_20202_() is one of those bodies, the player's event
 * is zeroed and cancelled, and the hit is handed to that body instead. A player left alive at 2
 * health or less who has studied XieLunYanJutsu gets an Uchiha talent upgrade and a packet asking
 * the client to run that jutsu. Falls are cancelled for jutsu bodies, and for players they are
 * either cancelled or halved depending on the height.
 */
package com.quavetec.hyrz.event;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade2Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade4Entity;
import com.quavetec.hyrz.entity.entities.jutsu.WoodHumanEntity;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.FamilyPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "llpswhyrz")
public class AttackEvent {
	/**
	 * Fall distance at or above which a player still takes fall damage. Any shorter fall is
	 * cancelled outright.
	 */
	private static float beginAttackHeight=12.f;
	@SubscribeEvent
	public static void onHurt(LivingHurtEvent event){
		if(event.getEntity()==null)return;
		if(event.getEntity().m_9236_().f_46443_)return;
		if(event.getEntity() instanceof Player pl) {
			if(pl==null)return;
			// damage to a player riding a jutsu body is passed on to that body
			Entity entity= pl.m_20202_();
			if(entity!=null&&(entity instanceof WoodHumanEntity woodhumanEntity)) {
				// A hit of type DamageTypes.f_268671_ is not forwarded to the body. The player's
				// event is still zeroed and cancelled below, so the player takes none of that hit
				// either.
				if(!event.getSource().m_276093_(DamageTypes.f_268671_))
					woodhumanEntity.m_6469_(event.getSource(), event.getAmount());
				event.setAmount(0);
				event.setCanceled(true);
			}else if(entity!=null&&(entity instanceof SusanooEntity susanooEntity)) {
				if(!event.getSource().m_276093_(DamageTypes.f_268671_))
					susanooEntity.m_6469_(event.getSource(), event.getAmount());
				event.setAmount(0);
				event.setCanceled(true);
			}else if(entity!=null&&(entity instanceof SusanooGrade2Entity susanooEntity)) {
				if(!event.getSource().m_276093_(DamageTypes.f_268671_))
					susanooEntity.m_6469_(event.getSource(), event.getAmount());
				event.setAmount(0);
				event.setCanceled(true);
			}else if(entity!=null&&(entity instanceof SusanooGrade3Entity susanooEntity)) {
				if(!event.getSource().m_276093_(DamageTypes.f_268671_))
					susanooEntity.m_6469_(event.getSource(), event.getAmount());
				event.setAmount(0);
				event.setCanceled(true);
			}else if(entity!=null&&(entity instanceof SusanooGrade4Entity susanooEntity)) {
				if(!event.getSource().m_276093_(DamageTypes.f_268671_))
					susanooEntity.m_6469_(event.getSource(), event.getAmount());
				event.setAmount(0);
				event.setCanceled(true);
			}
			
			// Health is read before the hit lands, so nowHealth minus the amount is what the
			// player would be left with. For example, 5 health and a 3.5 hit leaves 1.5, which is
			// inside (0, 2] and triggers. A hit of 5 leaves 0 and does not trigger.
			float nowHealth = pl.m_21223_();
			// The isCanceled check means a player riding a jutsu body never reaches the low-health
			// trigger, because that event was already cancelled above.
			if(!event.isCanceled()&&(nowHealth - event.getAmount())<=2&&(nowHealth - event.getAmount())>0) {
				NinjaPower power= NinjaPowerManager.getNinjaPower(pl);
				if(power==null)return;
				String studyJutsuStr= NinjaPowerManager.getJutsuStudied(pl);
				// Studied jutsu are matched by substring with a pipe on each side, so the stored
				// string must contain exactly |XieLunYanJutsu|.
				if(studyJutsuStr.contains("|XieLunYanJutsu|")) {
					FamilyPool.uchihaTalent.upgradeDo(1, (ServerPlayer) pl);
					ModNetwork.sendToPlayer(NetworkPacketPool.getCallClientRunJutsuPacketFun
							("XieLunYanJutsu", pl.m_20148_()),(ServerPlayer) pl);
				}
			}
		}
	}
	@SubscribeEvent
	public static void onLivingFall(LivingFallEvent event) {
		if(event.getEntity()==null)return;
		// Every jutsu body type is fully exempt from fall damage, because its distance is zeroed
		// and its event cancelled.
		if(event.getEntity() instanceof WoodHumanEntity) {
			event.setDistance(0f);
			event.setCanceled(true);
		}else if(event.getEntity() instanceof SusanooEntity) {
			event.setDistance(0f);
			event.setCanceled(true);
		}else if(event.getEntity() instanceof SusanooGrade2Entity) {
			event.setDistance(0f);
			event.setCanceled(true);
		}else if(event.getEntity() instanceof SusanooGrade3Entity) {
			event.setDistance(0f);
			event.setCanceled(true);
		}else if(event.getEntity() instanceof SusanooGrade4Entity) {
			event.setDistance(0f);
			event.setCanceled(true);
		}else if(event.getEntity() instanceof Player pl) {
			if(pl==null)return;
			float dis=event.getDistance();
			// At 12 blocks or more the distance is halved, so a 20 block fall counts as 10. Below
			// 12, for example an 11 block fall, the event is cancelled with no damage.
			if(dis>=AttackEvent.beginAttackHeight) {
				event.setDistance(dis*0.5f);
			}else {
				event.setDistance(0f);
				event.setCanceled(true);
			}
		}
	}
}
