/*
 * Draws a chakra bar on the HUD from the values in NinjaLocalInfo: a background strip, then a fill
 * whose width follows nowChakra over maxChakra, with the current value written to its right.
 * render sets X and Y, reserves height in forgeGui.rightHeight and draws the background, then
 * calls renderBarAndNumber, which reuses that X and Y.
 */
package com.quavetec.hyrz.client.hud;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public class ShowChakraGui {
    private final Minecraft minecraft;
    private GuiGraphics graphics;
    private int X;
    private int Y;
    private int bgTexturesWidth = 9;
    private int bgTexturesHeight = 9;
    /**
     * Full bar size is 9 * 9 = 81 wide and 9 high, and the fill is scaled from this width.
     */
    private int showWidth = bgTexturesWidth * 9;
    private int showHeight = bgTexturesHeight;
    private Player player;
    private ForgeGui forgeGui;
    private final static ResourceLocation chakraBar = new ResourceLocation("llpswhyrz",
            "textures/gui/chakrabars/chakrabar.png");
    private final static ResourceLocation chakraBgBar = new ResourceLocation("llpswhyrz",
            "textures/gui/chakrabars/chakrabgbar.png");

    public ShowChakraGui(Minecraft mc, GuiGraphics guiGraphics, ForgeGui inputForgeGui) {
        graphics = guiGraphics;
        minecraft = mc;
        player = minecraft.f_91074_;
        Y = 2;
        forgeGui = inputForgeGui;
    }

    public void render() {
        minecraft.m_91307_()
                .m_6180_("chakra");
        Y = minecraft.m_91268_()
                .m_85446_() - forgeGui.rightHeight;
        X = minecraft.m_91268_()
                .m_85445_() / 2 + bgTexturesWidth;
        // Raising rightHeight by 10 moves anything placed after this bar 10 pixels higher; the Y
        // above was read before the raise.
        forgeGui.rightHeight += 10;

        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        graphics.m_280163_(chakraBgBar, X, Y, 0, 0, showWidth, showHeight, bgTexturesWidth, bgTexturesHeight);
        renderBarAndNumber();
        minecraft.m_91307_()
                .m_7238_();
    }

    public void renderBarAndNumber() {
        // Only the background shows when chakra is zero or below, or when maxChakra is not
        // positive and ratio stays 0.
        if (NinjaLocalInfo.Instance().nowChakra <= 0) return;
        float nowChakra = NinjaLocalInfo.Instance().nowChakra;
        float ratio = 0;
        if (NinjaLocalInfo.Instance().maxChakra > 0) ratio = nowChakra / NinjaLocalInfo.Instance().maxChakra;
        if (ratio <= 0) return;
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        String data = String.valueOf(NinjaLocalInfo.Instance().nowChakra);
        graphics.m_280488_(minecraft.f_243022_, data, X + showWidth + 5, Y, 16776960);
        // Fill width example: nowChakra 50 and maxChakra 200 give ratio 0.25 and (int)(81 * 0.25)
        // = 20 pixels.
        graphics.m_280163_(chakraBar, X, Y, 0, 0, (int) (showWidth * ratio), showHeight, bgTexturesWidth, bgTexturesHeight);
    }


    /**
     * Converts channels from 0 to 255 into the 0 to 1 range the shader color takes, with alpha
     * fixed at 1.
     */
    private void setColor(Color color) {
        RenderSystem.setShaderColor(
                (float) color.getRed() / 255,
                (float) color.getGreen() / 255,
                (float) color.getBlue() / 255,
                1.0F
        );
    }


    private Font getFont() {
        return minecraft.f_91062_;
    }

}
