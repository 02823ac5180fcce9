// Stand-in for net.minecraft.nbt.LongArrayTag: an NBT long array (type id 12).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class LongArrayTag implements Tag {
    private final long[] data;

    public LongArrayTag(long[] data) {
        this.data = data;
    }

    /** getAsLongArray */
    public long[] m_128851_() {
        return this.data;
    }

    @Override
    public byte m_7060_() {
        return 12;
    }

    @Override
    public Tag m_6426_() {
        return new LongArrayTag(this.data.clone());
    }

    @Override
    public String m_7916_() {
        StringBuilder sb = new StringBuilder("[L;");
        for (int i = 0; i < this.data.length; i++) {
            sb.append(i > 0 ? "," : "").append(this.data[i]).append('L');
        }
        return sb.append(']').toString();
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeInt(this.data.length);
        for (long v : this.data) {
            out.writeLong(v);
        }
    }

    @Override
    public String toString() {
        return this.m_7916_();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongArrayTag t && Arrays.equals(t.data, this.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
