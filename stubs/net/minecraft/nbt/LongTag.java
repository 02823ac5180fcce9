// Stand-in for net.minecraft.nbt.LongTag: an NBT long value (type id 4).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumericTag {
    private final long data;

    public LongTag(long data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return 4;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return this.data + "L";
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeLong(this.data);
    }

    @Override
    public long m_7046_() {
        return (long) this.data;
    }

    @Override
    public int m_7047_() {
        return (int) this.data;
    }

    @Override
    public short m_7053_() {
        return (short) ((int) this.data & 0xFFFF);
    }

    @Override
    public byte m_7063_() {
        return (byte) ((int) this.data & 0xFF);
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
