// Stand-in for net.minecraft.sounds.SoundEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A named sound. */
public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    /** createVariableRangeEvent */
    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location);
    }

    /** getLocation */
    public ResourceLocation m_11660_() {
        return this.location;
    }

    @Override
    public String toString() {
        return this.location.toString();
    }
}
