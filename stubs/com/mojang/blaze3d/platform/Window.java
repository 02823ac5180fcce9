// Stand-in for com.mojang.blaze3d.platform.Window: plain replacement written from the mod's calls (no registry serves the original).
package com.mojang.blaze3d.platform;

/** A window of a fixed framebuffer size with a GUI scale; nothing is shown. */
public class Window {
    private int width;
    private int height;
    private double guiScale;

    public Window(int width, int height, double guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    // getGuiScaledWidth()
    public int m_85445_() {
        int scaled = (int) (width / guiScale);
        return width / guiScale > scaled ? scaled + 1 : scaled;
    }

    // getGuiScaledHeight()
    public int m_85446_() {
        int scaled = (int) (height / guiScale);
        return height / guiScale > scaled ? scaled + 1 : scaled;
    }
}
