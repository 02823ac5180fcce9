// Stand-in for net.minecraft.client.gui.screens.inventory.MerchantScreen: the trading screen, a button for each offer.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * Pressing a trade button does nothing in this stub, while Minecraft's merchant screen selects
 * that offer and tells the server; it also has no scrolling, so only the first seven offers ever
 * get a button.
 */
public class MerchantScreen extends AbstractContainerScreen<MerchantMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/villager2.png");

    public MerchantScreen(MerchantMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 276;
    }

    /** The seven trade buttons; each shows the offer at its place, as the offers arrive after the screen opens. */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        for (int i = 0; i < 7; i++) {
            int index = i;
            m_142416_(new Button(f_97735_ + 5, f_97736_ + 18 + 20 * i, 88, 20, Component.m_237113_(""), button -> { }) {
                @Override
                public Component m_6035_() {
                    if (index >= f_97732_.m_40075_().size()) {
                        return Component.m_237113_("");
                    }
                    MerchantOffer offer = f_97732_.m_40075_().get(index);
                    return Component.m_237113_(offer.m_45352_().m_41613_() + " " + offer.m_45352_().m_41786_().getString() + " -> "
                            + offer.m_45368_().m_41613_() + " " + offer.m_45368_().m_41786_().getString());
                }
            });
        }
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
    }
}
