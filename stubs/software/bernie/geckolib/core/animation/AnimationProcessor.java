// Stand-in for software.bernie.geckolib.core.animation.AnimationProcessor: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

/** A model's bone access: the bones of the baked model being rendered now. */
public class AnimationProcessor<T extends GeoAnimatable> {
    private BakedGeoModel activeModel = new BakedGeoModel();

    public void setActiveModel(BakedGeoModel model) {
        this.activeModel = model;
    }

    public BakedGeoModel getActiveModel() {
        return this.activeModel;
    }

    /** The named bone of the active model (created on first use: no geo files ship). */
    public CoreGeoBone getBone(String boneName) {
        return this.activeModel.getOrCreateBone(boneName);
    }
}
