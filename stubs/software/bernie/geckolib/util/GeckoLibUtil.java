// Stand-in for software.bernie.geckolib.util.GeckoLibUtil: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.util;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.InstancedAnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;

public final class GeckoLibUtil {
    private GeckoLibUtil() {
    }

    /** An entity is its own instance; anything else (an item) is shared and keyed by instance id. */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        return animatable instanceof Entity
                ? new InstancedAnimatableInstanceCache(animatable)
                : new SingletonAnimatableInstanceCache(animatable);
    }
}
