// Stand-in for net.minecraft.client.renderer.LightTexture: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer;

public class LightTexture {
    // FULL_BRIGHT: block and sky light 15
    public static final int f_109883_ = m_109885_(15, 15);

    // pack(blockLight, skyLight)
    public static int m_109885_(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }
}
