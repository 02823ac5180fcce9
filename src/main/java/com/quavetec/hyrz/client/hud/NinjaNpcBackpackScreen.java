/*
 * Draws a fixed-size container screen for NinjaNPCContainer. The constructor sets the panel size,
 * the background pass blits one texture at that size, and the label pass draws a single grey
 * string with no shadow.
 */
package com.quavetec.hyrz.client.hud;

import com.quavetec.hyrz.entity.entities.container.NinjaNPCContainer;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class NinjaNpcBackpackScreen extends AbstractContainerScreen<NinjaNPCContainer> {
    private static final ResourceLocation TEXTURE
            = new ResourceLocation("llpswhyrz", "textures/gui/screen/inventory_corpse.png");

    public NinjaNpcBackpackScreen(NinjaNPCContainer container, Inventory playerInventory, Component title) {
        super(container, playerInventory, title);
        // The size is 176 by 202 (222 minus 20). The background blit reuses f_97726_ and f_97727_
        // as its region size, so changing them also changes how much of the texture is copied from
        // its top-left corner.
        this.f_97726_ = 176;
        this.f_97727_ = 222 - 20;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        guiGraphics.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
        // Order matters here: m_280273_ runs before the superclass draw so that the superclass
        // output lands on top, and m_280072_ runs last so its output is drawn over everything
        // else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, x, y, partialTicks);
        this.m_280072_(guiGraphics, x, y);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Only one string is drawn, at f_97728_, f_97729_ in colour 0x404040. The last argument
        // turns off the shadow.
        guiGraphics.m_280614_(this.f_96547_, f_96539_, f_97728_, this.f_97729_, 0x404040, false);
    }

}
