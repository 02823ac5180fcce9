// Stand-in for net.minecraftforge.fluids.FluidType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.fluids;

/** A kind of fluid, as entities see it (pushing, swimming). */
public class FluidType {
    private final String descriptionId;

    /**
     * Forge's constructor takes Properties instead.
     */
    public FluidType(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    @Override
    public String toString() {
        return "FluidType[" + descriptionId + "]";
    }
}
