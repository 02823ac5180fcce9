// Stand-in for net.minecraft.nbt.ByteTag: an NBT byte value (type id 1).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;

    public ByteTag(byte data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return 1;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return this.data + "b";
    }

    @Override
    public Number m_8103_() {
        return this.data;
    }
}
