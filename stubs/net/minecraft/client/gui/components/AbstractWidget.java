// Stand-in for net.minecraft.client.gui.components.AbstractWidget: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private int x;
    private int y;
    // width, height
    protected int f_93618_;
    protected int f_93619_;
    // message
    private Component f_93616_;
    // isHovered, active, visible
    protected boolean f_93622_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.f_93616_ = message;
    }

    // getX(), getY()
    public int m_252754_() {
        return x;
    }

    public int m_252907_() {
        return y;
    }

    // getMessage()
    public Component m_6035_() {
        return f_93616_;
    }

    // render(graphics, mouseX, mouseY, partialTick): draws the widget if visible, noting whether the mouse is over it
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) {
            return;
        }
        f_93622_ = m_5953_(mouseX, mouseY);
        m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    // renderWidget(graphics, mouseX, mouseY, partialTick)
    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    // isMouseOver(x, y)
    public boolean m_5953_(double mouseX, double mouseY) {
        return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }

    // mouseClicked(x, y, button): a left click inside an active, visible widget clicks it
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != 0 || !m_5953_(mouseX, mouseY)) {
            return false;
        }
        m_5716_(mouseX, mouseY);
        return true;
    }

    // onClick(x, y)
    public void m_5716_(double mouseX, double mouseY) {
    }
}
