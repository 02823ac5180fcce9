// Stand-in for net.minecraft.world.level.material.Fluid: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;
    private final FluidState defaultState;

    Fluid(String name) {
        this.name = name;
        this.defaultState = new FluidState(this);
    }

    /** defaultFluidState */
    public final FluidState m_76145_() {
        return this.defaultState;
    }

    @Override
    public String toString() {
        return "minecraft:" + this.name;
    }
}
