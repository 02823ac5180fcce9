// Stand-in for net.minecraft.world.level.material.FluidState: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    /** isEmpty */
    public boolean m_76178_() {
        return this.type == Fluids.f_76191_;
    }

    /** is(Fluid) */
    public boolean m_192917_(Fluid fluid) {
        return this.type == fluid;
    }

    @Override
    public String toString() {
        return "FluidState{" + this.type + "}";
    }
}
