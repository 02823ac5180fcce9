// Stand-in for net.minecraftforge.client.gui.overlay.ForgeGui: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** The in-game HUD: draws each overlay between its Pre and Post events; left/rightHeight is how far up the side stacks reach. */
public class ForgeGui {
    private final Minecraft minecraft;
    public int leftHeight;
    public int rightHeight;

    public ForgeGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Draws the HUD for one frame (the overlays themselves draw nothing here; listeners of the events do). */
    public void m_280421_(GuiGraphics guiGraphics, float partialTick) {
        leftHeight = 39;
        rightHeight = 39;
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(guiGraphics, partialTick, overlay.type()))) {
                continue;
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(guiGraphics, partialTick, overlay.type()));
        }
    }
}
