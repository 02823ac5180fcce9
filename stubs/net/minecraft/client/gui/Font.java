// Stand-in for net.minecraft.client.gui.Font: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.gui;


/** A fixed-width font: every character is 5 pixels and 1 of spacing, lines are 9 pixels high. */
public class Font {
    // width(String)
    public int m_92895_(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * 6;
    }
}
