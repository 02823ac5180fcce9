// Stand-in for net.minecraft.client.gui.screens.Screen: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    // title
    protected final Component f_96539_;
    // minecraft
    protected Minecraft f_96541_;
    // width, height
    public int f_96543_;
    public int f_96544_;
    // font
    protected Font f_96547_;
    // children: the widgets that take input
    private final List<AbstractWidget> f_96540_ = new ArrayList<>();
    // renderables: the widgets drawn by render
    private final List<AbstractWidget> f_169369_ = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    // getTitle()
    public Component m_96636_() {
        return f_96539_;
    }

    // init(minecraft, width, height): (re)builds the screen at the size
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        f_96540_.clear();
        f_169369_.clear();
        m_7856_();
    }

    // init(): the screen adds its widgets
    protected void m_7856_() {
    }

    // addWidget(widget): takes input, drawn by the screen itself
    protected <T extends AbstractWidget> T m_7787_(T widget) {
        f_96540_.add(widget);
        return widget;
    }

    // addRenderableWidget(widget): takes input and is drawn by render
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        f_169369_.add(widget);
        f_96540_.add(widget);
        return widget;
    }

    // children()
    public List<AbstractWidget> m_6702_() {
        return Collections.unmodifiableList(f_96540_);
    }

    // render(graphics, mouseX, mouseY, partialTick): the renderable widgets
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : f_169369_) {
            widget.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    // renderBackground(graphics): the darkened world behind the screen
    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    // mouseClicked(x, y, button): the first widget under the mouse takes the click
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : new ArrayList<>(f_96540_)) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    // keyPressed(key, scanCode, modifiers): escape closes the screen
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && m_6913_()) {
            m_7379_();
            return true;
        }
        return false;
    }

    // shouldCloseOnEsc()
    public boolean m_6913_() {
        return true;
    }

    // onClose(): back to the game
    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    // removed(): the screen was replaced or closed
    public void m_7861_() {
    }
}
