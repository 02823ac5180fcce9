// Stand-in for software.bernie.geckolib.animatable.GeoEntity: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** A GeckoLib-animated entity: its animations run on the entity's own tick count. */
public interface GeoEntity extends GeoAnimatable {
    @Override
    default double getTick(Object entity) {
        return ((Entity) entity).f_19797_;
    }
}
