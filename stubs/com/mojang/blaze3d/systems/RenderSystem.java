// Stand-in for com.mojang.blaze3d.systems.RenderSystem: plain replacement written from the mod's calls (no registry serves the original).
package com.mojang.blaze3d.systems;

import java.util.Arrays;
import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

/** Render state only: the shader and its colour are kept and logged; nothing is drawn. */
public class RenderSystem {
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    private static ShaderInstance shader;

    public static void setShader(Supplier<ShaderInstance> supplier) {
        ShaderInstance next = supplier.get();
        if (next != shader) {
            System.out.println("[render] shader " + (next == null ? "none" : next.getName()));
        }
        shader = next;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        float[] next = {red, green, blue, alpha};
        if (!Arrays.equals(next, shaderColor)) {
            System.out.printf("[render] shader colour %.2f %.2f %.2f %.2f%n", red, green, blue, alpha);
        }
        System.arraycopy(next, 0, shaderColor, 0, 4);
    }
}
