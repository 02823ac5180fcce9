// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    // menu
    protected final T f_97732_;
    // playerInventoryTitle
    protected final Component f_169604_;
    // imageWidth, imageHeight
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    // titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY
    protected int f_97728_;
    protected int f_97729_;
    protected int f_97730_;
    protected int f_97731_;
    // leftPos, topPos
    protected int f_97735_;
    protected int f_97736_;
    // hoveredSlot
    protected Slot f_97734_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = Component.m_237115_("container.inventory");
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = f_97727_ - 94;
    }

    // init(): the panel centred on the screen
    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    // render: background, widgets, the slots' items, then the labels, all relative to the panel
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0.0F);
        f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6657_()) {
                System.out.printf("[gui] slot %d at %d,%d %s%n", slot.f_40219_, f_97735_ + slot.f_40220_,
                        f_97736_ + slot.f_40221_, slot.m_7993_());
            }
            if (isHovering(slot, mouseX, mouseY)) {
                f_97734_ = slot;
            }
        }
        m_280003_(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - f_97735_;
        double y = mouseY - f_97736_;
        return x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17 && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17;
    }

    // renderBg(graphics, partialTick, mouseX, mouseY)
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    // renderLabels(graphics, mouseX, mouseY): the title and the inventory title
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0x404040, false);
    }

    // renderTooltip(graphics, x, y): the name of the item under the mouse
    protected void m_280072_(GuiGraphics graphics, int x, int y) {
        if (f_97734_ != null && f_97734_.m_6657_()) {
            graphics.m_280666_(f_96547_, List.of(f_97734_.m_7993_().m_41786_()), x, y);
        }
    }

    // removed: the screen closed, so does the player's menu (the host tells the server's menu, as the close packet)
    @Override
    public void m_7861_() {
        f_97732_.m_6877_(f_96541_.f_91074_);
        f_96541_.f_91074_.f_36096_ = f_96541_.f_91074_.f_36095_;
    }
}
