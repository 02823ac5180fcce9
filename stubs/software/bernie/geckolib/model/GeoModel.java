// Stand-in for software.bernie.geckolib.model.GeoModel: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

/** Names an animatable's model, texture and animation resources, and runs its animation controllers each frame. */
public abstract class GeoModel<T extends GeoAnimatable> {
    /** Stage length when no animation file gives one (none ship): one second. */
    public static final double DEFAULT_ANIMATION_TICKS = 20;

    private final Map<ResourceLocation, BakedGeoModel> bakedModels = new HashMap<>();
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** The baked model of a model resource, made active for bone access. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        BakedGeoModel model = this.bakedModels.computeIfAbsent(location, key -> new BakedGeoModel());
        this.processor.setActiveModel(model);
        return model;
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return this.processor;
    }

    /** The length in ticks of a named animation of this animatable. */
    public double getAnimationLength(T animatable, String animationName) {
        return DEFAULT_ANIMATION_TICKS;
    }

    /** Bone edits after the controllers have run (the mod turns heads here). */
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    /** One frame: bones back to rest, every controller of this instance processed, then the custom animations. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        this.processor.getActiveModel().resetBones();
        double tick = animationState.getAnimationTick();
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.process(animationState, tick, name -> getAnimationLength(animatable, name));
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }
}
