// Stand-in for net.minecraft.client.gui.GuiGraphics: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.gui;

import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

/** Draws nothing: logs each text and image with its screen position (after the pose's translation). */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    // pose()
    public PoseStack m_280168_() {
        return pose;
    }

    private int screenX(int x) {
        Matrix4f matrix = pose.m_85850_().m_252922_();
        return Math.round(matrix.m30() + x * matrix.m00());
    }

    private int screenY(int y) {
        Matrix4f matrix = pose.m_85850_().m_252922_();
        return Math.round(matrix.m31() + y * matrix.m11());
    }

    // setColor(red, green, blue, alpha): the shader colour of what is drawn next
    public void m_280246_(float red, float green, float blue, float alpha) {
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    // fill(x0, y0, x1, y1, colour)
    public void m_280509_(int x0, int y0, int x1, int y1, int color) {
        System.out.printf("[gui] fill %d,%d..%d,%d #%08x%n", screenX(x0), screenY(y0), screenX(x1), screenY(y1), color);
    }

    // blit(texture, x, y, u, v, width, height): a part of a 256x256 texture
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280163_(texture, x, y, u, v, width, height, 256, 256);
    }

    // blit(texture, x, y, u, v, width, height, textureWidth, textureHeight)
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        System.out.printf("[gui] image %s at %d,%d size %dx%d uv %.0f,%.0f of %dx%d%n", texture, screenX(x), screenY(y),
                width, height, u, v, textureWidth, textureHeight);
    }

    // drawString(font, text, x, y, colour): with shadow; returns the x after the text
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return drawText(font, text, x, y, color, true);
    }

    // drawString(font, text, x, y, colour, shadow)
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawText(font, text.getString(), x, y, color, shadow);
    }

    // drawCenteredString(font, text, centreX, y, colour)
    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        drawText(font, text, centerX - font.m_92895_(text) / 2, y, color, true);
    }

    // drawCenteredString(font, component, centreX, y, colour)
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280137_(font, text.getString(), centerX, y, color);
    }

    private int drawText(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) {
            return x;
        }
        System.out.printf("[gui] text \"%s\" at %d,%d #%08x%s%n", text, screenX(x), screenY(y), color, shadow ? " shadow" : "");
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    // renderTooltip(font, lines, x, y)
    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        for (Component line : lines) {
            System.out.printf("[gui] tooltip \"%s\" at %d,%d%n", line.getString(), screenX(x), screenY(y));
        }
    }
}
