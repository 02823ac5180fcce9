// Stand-in for net.minecraft.network.chat.Component: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.network.chat.contents.TranslatableContents;

/** A piece of chat text: literal or translated contents, a style, and appended siblings. */
public interface Component {
    /** getStyle */
    Style m_7383_();

    /** getSiblings */
    List<Component> m_7360_();

    /** the text of this component's own contents, without siblings (translated when it is a translation) */
    String contentsText();

    /** getString: the plain text of this component and its siblings, translations resolved */
    default String getString() {
        StringBuilder sb = new StringBuilder(this.contentsText());
        for (Component sibling : this.m_7360_()) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    /** plainCopy: the same contents, no style and no siblings */
    MutableComponent m_6879_();

    /** copy: the same contents, style and siblings */
    default MutableComponent m_6881_() {
        MutableComponent c = this.m_6879_().m_6270_(this.m_7383_());
        for (Component sibling : this.m_7360_()) {
            c.m_7220_(sibling);
        }
        return c;
    }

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

    /** empty */
    static MutableComponent m_237119_() {
        return m_237113_("");
    }

    /** nullToEmpty: a literal, empty for null */
    static Component m_130674_(String text) {
        return text != null ? m_237113_(text) : m_237119_();
    }
}
