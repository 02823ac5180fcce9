// Stand-in for net.minecraft.network.chat.MutableComponent: a Component whose style can be changed.
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public class MutableComponent implements Component {
    private final String literal;
    private final TranslatableContents translation;
    private Style style = Style.f_131099_;

    MutableComponent(String literal, TranslatableContents translation) {
        this.literal = literal;
        this.translation = translation;
    }

    /**
     * This stub has no sibling components, so the text is only this component's own, while the
     * game's getString also appends each sibling's text.
     */
    @Override
    public String getString() {
        return this.translation != null ? this.translation.resolve() : this.literal;
    }

    @Override
    public Style m_7383_() {
        return this.style;
    }

    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = this.style.m_131140_(format);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof MutableComponent c && Objects.equals(c.literal, this.literal)
                && Objects.equals(c.translation, this.translation) && c.style.equals(this.style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.literal, this.translation, this.style);
    }

    @Override
    public String toString() {
        String text = this.translation != null ? this.translation.toString() : "literal{" + this.literal + "}";
        return this.style.m_131179_() ? text : text + ", style=" + this.style;
    }
}
