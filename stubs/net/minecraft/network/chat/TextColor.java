// Stand-in for net.minecraft.network.chat.TextColor: an RGB text colour, named when it is one of the 16 chat colours.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    private final String name;

    private TextColor(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /** fromLegacyFormat: null for a format that is not a colour */
    public static TextColor m_131270_(ChatFormatting format) {
        Integer rgb = format.m_126665_();
        // New instance per call, unlike Minecraft's cached one; use equals.
        return rgb == null ? null : new TextColor(rgb, format.m_126666_());
    }

    /** serialize: the colour name, or #RRGGBB */
    public String m_131274_() {
        return this.name != null ? this.name : String.format("#%06X", this.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextColor c && c.value == this.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.m_131274_();
    }
}
