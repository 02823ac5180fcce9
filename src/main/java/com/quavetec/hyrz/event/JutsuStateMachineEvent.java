/*
 * Keeps the client's running toggle jutsu in one list and drives them on each client tick.
 * beginRunTime and restartRunTime start a jutsu and, for TOGGLE type, add it to the list, while
 * INSTANT ones run one update and exit at once. Each START-phase tick updates every listed jutsu
 * while its selfAction is true, then exits and removes it once it is false. Every change to the
 * list resends the joined jutsu keys to the server, and init exits and clears them all.
 */
package com.quavetec.hyrz.event;

import com.quavetec.hyrz.jutsu.JutsuManager;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.LinkedList;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "llpswhyrz", value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class JutsuStateMachineEvent {
	
	private static LinkedList<JutsuSuperClass> list=new LinkedList<JutsuSuperClass>();
	
	public static void init() {
		if(list.size()>0) {
			for(int i=0;i<list.size();i++) {
				JutsuSuperClass jutsuObj=list.get(i);
				if(jutsuObj!=null)
					jutsuObj.exit();
			}
		}
		list.clear();
	}
	public static void restartRunTime(JutsuSuperClass jutsu) {
		if(jutsu==null)return;
		if(!jutsu.restart())return;
		if(jutsu.jutsuType==JutsuType.TOGGLE) {
			list.add(jutsu);
			buildKeyStr();
		}
	}
	public static void beginRunTime(JutsuSuperClass jutsu) {
		if(jutsu==null)return;
		if(!jutsu.begin())return;
		if(jutsu.jutsuType==JutsuType.INSTANT) {
			jutsu.update();
			jutsu.exit();
		}else if(jutsu.jutsuType==JutsuType.TOGGLE) {
			list.add(jutsu);
			buildKeyStr();
		}
	}
	@SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
		if(event.phase!=TickEvent.Phase.START)return;
		if(list==null||list.size()<=0) {
			return;
		}
		Player player = Minecraft.m_91087_().f_91074_;
		if(player==null)return;
		
		Level world = player.m_20193_();
		if(world==null)return;
		
		for(int i=0;i<list.size();i++) {
			JutsuSuperClass jutsuObj=list.get(i);
			if(jutsuObj.selfAction)jutsuObj.update();
			// Checked again after update, so a jutsu that clears selfAction during its own update
			// exits in that same tick.
			if(!jutsuObj.selfAction) {
				jutsuObj.exit();
				list.remove(i);
				// Steps i back after the removal so the element that shifted into slot i is not
				// skipped.
				i--;
				buildKeyStr();
			}
		}
	}
	
	public static void buildKeyStr() {
		String result="";
		// Each key is followed by a pipe, so keys A and B give "A|B|", and an empty list sends an
		// empty string.
		for(int i=0;i<list.size();i++) {
			JutsuSuperClass jutsuObj=list.get(i);
			result+=(JutsuManager.getInstance().getJutsuKey(jutsuObj)+"|");
		}
		ModNetwork.sendToServer(NetworkPacketPool.getSetLastGameJutsuKeyPacketFun(result));
	}
}
