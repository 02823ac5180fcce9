// Stand-in for net.minecraft.world.level.block.state.properties.AttachFace: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public enum AttachFace implements StringRepresentable {
    FLOOR, WALL, CEILING;

    @Override
    public String m_7912_() {
        return this.name().toLowerCase(Locale.ROOT);
    }
}
