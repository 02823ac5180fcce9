// Stand-in for net.minecraft.nbt.StringTag: an NBT string value (type id 8).
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String data;

    public StringTag(String data) {
        this.data = java.util.Objects.requireNonNull(data, "Null string not allowed");
    }

    @Override
    public byte m_7060_() {
        return 8;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return this.data;
    }

    /** quoteAndEscape: the SNBT form of a string */
    public static String m_129303_(String s) {
        // Always double-quotes, while the game's version switches to single quotes when the text's
        // first quote mark is a double quote.
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    @Override
    public String toString() {
        return m_129303_(this.data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringTag s && s.data.equals(this.data);
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }
}
