// Stand-in for net.minecraft.nbt.DoubleTag: an NBT double value (type id 6).
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private final double data;

    public DoubleTag(double data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return 6;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return this.data + "d";
    }

    @Override
    public long m_7046_() {
        return (long) this.data;
    }

    @Override
    public int m_7047_() {
        return (int) Math.floor(this.data);
    }

    @Override
    public short m_7053_() {
        return (short) ((int) Math.floor(this.data) & 0xFFFF);
    }

    @Override
    public byte m_7063_() {
        return (byte) ((int) Math.floor(this.data) & 0xFF);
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
