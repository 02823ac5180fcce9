// Stand-in for net.minecraft.client.gui.Font: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** A fixed-width font: every character is 5 pixels and 1 of spacing, lines are 9 pixels high. */
public class Font {
    // lineHeight
    public final int f_92710_ = 9;

    // width(String)
    public int m_92895_(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * 6;
    }

    // width(FormattedText)
    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }
}
