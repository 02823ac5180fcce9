// Stand-in for net.minecraft.client.gui.components.Button: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    // onPress
    protected final OnPress f_93717_;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.f_93717_ = onPress;
    }

    // onPress(): runs the button's action
    public void m_5691_() {
        // Minecraft's onPress only runs the action, and this printed line is the stub's own.
        System.out.println("[gui] press \"" + m_6035_().getString() + "\"");
        f_93717_.m_93750_(this);
    }

    // onClick: a click presses the button
    @Override
    public void m_5716_(double mouseX, double mouseY) {
        m_5691_();
    }

    // renderWidget: the button's box and its centred label
    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Minecraft draws the button from its widget texture, while this stub fills a plain box
        // shaded by the active and hover state.
        int color = !f_93623_ ? 0xFF303030 : f_93622_ ? 0xFF8080A0 : 0xFF606060;
        graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, color);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_() + f_93618_ / 2,
                m_252907_() + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        // pos(x, y)
        public Builder m_252794_(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        // size(width, height)
        public Builder m_253046_(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        // build()
        public Button m_253136_() {
            return new Button(x, y, width, height, message, onPress);
        }
    }

    @FunctionalInterface
    public interface OnPress {
        // onPress(button)
        void m_93750_(Button button);
    }
}
