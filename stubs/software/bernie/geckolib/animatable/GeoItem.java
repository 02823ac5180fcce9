// Stand-in for software.bernie.geckolib.animatable.GeoItem: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.animatable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** A GeckoLib-animated item: one AnimatableManager per stack id (the id tag), on the real-time render clock. */
public interface GeoItem extends GeoAnimatable {
    String ID_NBT_KEY = "GeckoLibID";

    /** The stack's animation instance id; stacks without an id tag share Long.MAX_VALUE, as in GeckoLib. */
    static long getId(ItemStack stack) {
        CompoundTag tag = stack == null ? null : stack.m_41783_();
        return tag != null && tag.m_128441_(ID_NBT_KEY) ? tag.m_128451_(ID_NBT_KEY) : Long.MAX_VALUE;
    }

    /** Items animate on the render clock: 20 ticks a second of real time. */
    @Override
    default double getTick(Object itemStack) {
        return System.nanoTime() / 50_000_000.0;
    }
}
