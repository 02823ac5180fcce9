// Stand-in for software.bernie.geckolib.model.DefaultedGeoModel: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** A GeoModel made from an asset sub-path and a subtype folder; the mod names every resource itself. */
public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    protected final ResourceLocation assetSubpath;

    public DefaultedGeoModel(ResourceLocation assetSubpath) {
        this.assetSubpath = assetSubpath;
    }

    /** The folder name under geo/, textures/ and animations/ for this kind of model. */
    protected abstract String subtype();
}
