/*
 * Draws the chakra HUD on the client after the vanilla hotbar overlay renders, reusing one lazily
 * created ShowChakraGui.
 */
package com.quavetec.hyrz.event;

import com.quavetec.hyrz.client.hud.ShowChakraGui;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "llpswhyrz", value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class HudClientEvent {
	
	private static ShowChakraGui showChakraGui;
	
	@SubscribeEvent
    public static void onOverlayRender(RenderGuiOverlayEvent.Post event) {
		// This event fires for every overlay, so anything other than the hotbar is skipped.
		if(event.getOverlay()!=VanillaGuiOverlay.HOTBAR.type())
			return;
		if(Minecraft.m_91087_()==null)return;
		// The first hotbar pass only builds the GUI from that event's graphics and draws nothing;
		// later passes call render on it.
		if(showChakraGui==null) {
			ForgeGui gui = (ForgeGui) Minecraft.m_91087_().f_91065_;
			showChakraGui=new ShowChakraGui(Minecraft.m_91087_(), event.getGuiGraphics(), gui);
		}else {
			showChakraGui.render();
		}
	}
}
