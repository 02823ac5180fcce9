// Stand-in for software.bernie.geckolib.core.animatable.GeoAnimatable: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

/** Something animated by GeckoLib: it registers its controllers and keeps the cache of their managers. */
public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** The animation clock, in ticks, for the given object (the entity itself, or the rendered item stack). */
    double getTick(Object object);
}
