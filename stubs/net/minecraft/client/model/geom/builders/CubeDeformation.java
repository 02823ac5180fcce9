// Stand-in for net.minecraft.client.model.geom.builders.CubeDeformation: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    // NONE
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);

    // growX, growY, growZ
    final float f_171459_;
    final float f_171460_;
    final float f_171461_;

    public CubeDeformation(float growX, float growY, float growZ) {
        this.f_171459_ = growX;
        this.f_171460_ = growY;
        this.f_171461_ = growZ;
    }

    public CubeDeformation(float grow) {
        this(grow, grow, grow);
    }

    // extend(float): grown further by the amount on every axis
    public CubeDeformation m_171469_(float grow) {
        return new CubeDeformation(f_171459_ + grow, f_171460_ + grow, f_171461_ + grow);
    }
}
