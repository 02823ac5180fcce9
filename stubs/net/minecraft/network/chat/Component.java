// Stand-in for net.minecraft.network.chat.Component: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

/** A piece of chat text: literal or translated contents, with a style. */
public interface Component {
    /** getStyle */
    Style m_7383_();

    /** getString: the plain text, translations resolved */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    /** translatable(key) */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, new TranslatableContents(key, null, new Object[0]));
    }

    /** translatable(key, args) */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, new TranslatableContents(key, null, args));
    }

    /** nullToEmpty: a literal, empty for null */
    static Component m_130674_(String text) {
        return m_237113_(text != null ? text : "");
    }
}
