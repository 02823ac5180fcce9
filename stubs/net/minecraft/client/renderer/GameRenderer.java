// Stand-in for net.minecraft.client.renderer.GameRenderer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer;

public class GameRenderer {
    // positionTexShader
    private static final ShaderInstance f_172628_ = new ShaderInstance("position_tex");

    // getPositionTexShader()
    public static ShaderInstance m_172817_() {
        return f_172628_;
    }
}
