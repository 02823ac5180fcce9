// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // NO_OVERLAY: u 0, v 10 (no white flash, no red hurt tint)
    public static final int f_118083_ = m_118088_(0, 10);

    // pack(u, v)
    public static int m_118088_(int u, int v) {
        return u | v << 16;
    }

    // pack(whiteFlash, hurt)
    public static int m_118090_(float whiteFlash, boolean hurt) {
        return m_118088_(m_118093_(whiteFlash), m_118096_(hurt));
    }

    // u(whiteFlash)
    public static int m_118093_(float whiteFlash) {
        return (int) (whiteFlash * 15.0F);
    }

    // v(hurt)
    public static int m_118096_(boolean hurt) {
        return hurt ? 3 : 10;
    }
}
