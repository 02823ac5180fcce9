// Stand-in for com.mojang.blaze3d.systems.RenderSystem: plain replacement written from the mod's calls (no registry serves the original).
package com.mojang.blaze3d.systems;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** Render state only: the shader, its colour and its textures are kept and logged; nothing is drawn. */
public class RenderSystem {
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final Map<Integer, ResourceLocation> shaderTextures = new HashMap<>();
    private static ShaderInstance shader;

    public static void setShader(Supplier<ShaderInstance> supplier) {
        ShaderInstance next = supplier.get();
        if (next != shader) {
            System.out.println("[render] shader " + (next == null ? "none" : next.getName()));
        }
        shader = next;
    }

    public static ShaderInstance getShader() {
        return shader;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        float[] next = {red, green, blue, alpha};
        if (!Arrays.equals(next, shaderColor)) {
            System.out.printf("[render] shader colour %.2f %.2f %.2f %.2f%n", red, green, blue, alpha);
        }
        System.arraycopy(next, 0, shaderColor, 0, 4);
    }

    public static float[] getShaderColor() {
        return shaderColor.clone();
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTextures.put(unit, texture);
        System.out.println("[render] shader texture " + unit + " " + texture);
    }

    public static ResourceLocation getShaderTexture(int unit) {
        return shaderTextures.get(unit);
    }
}
