// Stand-in for net.minecraft.network.chat.MutableComponent: a Component whose style and siblings can be changed.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public class MutableComponent implements Component {
    private final String literal;
    private final TranslatableContents translation;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String literal, TranslatableContents translation) {
        this.literal = literal;
        this.translation = translation;
    }

    /** getContents: the translation, or null for a literal */
    public TranslatableContents m_214077_() {
        return this.translation;
    }

    @Override
    public String contentsText() {
        return this.translation != null ? this.translation.resolve() : this.literal;
    }

    @Override
    public Style m_7383_() {
        return this.style;
    }

    @Override
    public List<Component> m_7360_() {
        return this.siblings;
    }

    @Override
    public MutableComponent m_6879_() {
        return new MutableComponent(this.literal, this.translation);
    }

    /** setStyle */
    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    /** append(Component) */
    public MutableComponent m_7220_(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    /** append(String) */
    public MutableComponent m_130946_(String text) {
        return this.m_7220_(Component.m_237113_(text));
    }

    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = this.style.m_131140_(format);
        return this;
    }

    /** withStyle(ChatFormatting...) */
    public MutableComponent m_130944_(ChatFormatting... formats) {
        this.style = this.style.m_131152_(formats);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof MutableComponent c && Objects.equals(c.literal, this.literal)
                && Objects.equals(c.translation, this.translation) && c.style.equals(this.style) && c.siblings.equals(this.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.literal, this.translation, this.style, this.siblings);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(this.translation != null ? this.translation.toString() : "literal{" + this.literal + "}");
        if (!this.style.m_131179_()) {
            sb.append(", style=").append(this.style);
        }
        if (!this.siblings.isEmpty()) {
            sb.append(", siblings=").append(this.siblings);
        }
        return sb.toString();
    }
}
