/*
 * Registers entity attributes on the mod event bus by handing each attribute-creation event to
 * ModEntity.addAttributes to fill in.
 */
package com.quavetec.hyrz.event;

import com.quavetec.hyrz.entity.ModEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "llpswhyrz",bus=Mod.EventBusSubscriber.Bus.MOD)
public class CommonEvent {
	@SubscribeEvent
	public static void onAttributeCreate(EntityAttributeCreationEvent event) {
		ModEntity.addAttributes(event);
	}
}
