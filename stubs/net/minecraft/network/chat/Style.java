// Stand-in for net.minecraft.network.chat.Style: the colour and the bold/italic/... flags of a Component (immutable).
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(null, false, false, false, false, false);
    private final TextColor color;
    /**
     * Plain booleans make unset and false the same here, whereas the game's Style keeps these
     * flags as nullable Boolean so an unset one can take the parent's value, and it also carries
     * click, hover, insertion and font, which this stub lacks.
     */
    private final boolean bold;
    private final boolean italic;
    private final boolean underlined;
    private final boolean strikethrough;
    private final boolean obfuscated;

    private Style(TextColor color, boolean bold, boolean italic, boolean underlined, boolean strikethrough, boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    /** isEmpty */
    public boolean m_131179_() {
        return this.equals(f_131099_);
    }

    /** withColor(TextColor) */
    public Style m_131148_(TextColor color) {
        return new Style(color, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    /** withColor(ChatFormatting) */
    public Style m_131140_(ChatFormatting format) {
        return switch (format) {
            case OBFUSCATED -> new Style(this.color, this.bold, this.italic, this.underlined, this.strikethrough, true);
            case BOLD -> new Style(this.color, true, this.italic, this.underlined, this.strikethrough, this.obfuscated);
            case STRIKETHROUGH -> new Style(this.color, this.bold, this.italic, this.underlined, true, this.obfuscated);
            case UNDERLINE -> new Style(this.color, this.bold, this.italic, true, this.strikethrough, this.obfuscated);
            case ITALIC -> new Style(this.color, this.bold, true, this.underlined, this.strikethrough, this.obfuscated);
            case RESET -> f_131099_;
            default -> this.m_131148_(TextColor.m_131270_(format));
        };
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Style s && Objects.equals(s.color, this.color) && s.bold == this.bold && s.italic == this.italic
                && s.underlined == this.underlined && s.strikethrough == this.strikethrough && s.obfuscated == this.obfuscated;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.color, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    @Override
    public String toString() {
        return "Style{color=" + this.color + ", bold=" + this.bold + ", italic=" + this.italic + ", underlined=" + this.underlined
                + ", strikethrough=" + this.strikethrough + ", obfuscated=" + this.obfuscated + "}";
    }
}
