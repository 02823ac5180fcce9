// Stand-in for net.minecraft.nbt.ShortTag: an NBT short value (type id 2).
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private final short data;

    public ShortTag(short data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return 2;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return this.data + "s";
    }

    @Override
    public Number m_8103_() {
        return this.data;
    }
}
