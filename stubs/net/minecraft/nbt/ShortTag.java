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
    public long m_7046_() {
        return (long) this.data;
    }

    @Override
    public int m_7047_() {
        return this.data;
    }

    @Override
    public short m_7053_() {
        return (short) (this.data & 0xFFFF);
    }

    @Override
    public byte m_7063_() {
        return (byte) (this.data & 0xFF);
    }

    @Override
    public double m_7061_() {
        return this.data;
    }

    @Override
    public float m_7057_() {
        return (float) this.data;
    }

    @Override
    public Number m_8103_() {
        return this.data;
    }
}
