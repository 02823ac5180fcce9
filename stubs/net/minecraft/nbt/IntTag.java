// Stand-in for net.minecraft.nbt.IntTag: an NBT int value (type id 3).
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    public IntTag(int data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return 3;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return String.valueOf(this.data);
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
