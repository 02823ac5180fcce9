// Stand-in for software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.core.animatable.instance;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

/** The cache of a shared object (an Item): one manager per instance id (per item stack id). */
public class SingletonAnimatableInstanceCache extends AnimatableInstanceCache {
    private final Long2ObjectOpenHashMap<AnimatableManager<?>> managers = new Long2ObjectOpenHashMap<>();

    public SingletonAnimatableInstanceCache(GeoAnimatable animatable) {
        super(animatable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        return (AnimatableManager<T>) this.managers.computeIfAbsent(uniqueId, id -> new AnimatableManager<>(this.animatable));
    }
}
