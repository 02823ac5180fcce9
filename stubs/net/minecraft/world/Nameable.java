// Stand-in for net.minecraft.world.Nameable: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;

public interface Nameable {
    // getName
    Component m_7755_();

    // hasCustomName
    default boolean m_8077_() {
        return this.m_7770_() != null;
    }

    // getDisplayName
    default Component m_5446_() {
        return this.m_7755_();
    }

    // getCustomName: nothing unless the nameable keeps one
    @Nullable
    default Component m_7770_() {
        return null;
    }
}
