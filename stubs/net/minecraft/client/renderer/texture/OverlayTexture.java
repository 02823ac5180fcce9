// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // NO_OVERLAY: u 0, v 10 (no white flash, no red hurt tint)
    public static final int f_118083_ = m_118088_(0, 10);

    // pack(u, v)
    public static int m_118088_(int u, int v) {
        return u | v << 16;
    }
}
