// Stand-in for net.minecraftforge.client.gui.overlay.NamedGuiOverlay: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** A HUD overlay by name, as RenderGuiOverlayEvent reports it. */
public record NamedGuiOverlay(ResourceLocation id) {
}
