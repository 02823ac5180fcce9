// Stand-in for net.minecraft.nbt.ByteArrayTag: an NBT byte array (type id 7).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag implements Tag {
    private final byte[] data;

    public ByteArrayTag(byte[] data) {
        this.data = data;
    }

    /** getAsByteArray */
    public byte[] m_128227_() {
        return this.data;
    }

    @Override
    public byte m_7060_() {
        return 7;
    }

    @Override
    public Tag m_6426_() {
        return new ByteArrayTag(this.data.clone());
    }

    @Override
    public String m_7916_() {
        StringBuilder sb = new StringBuilder("[B;");
        for (int i = 0; i < this.data.length; i++) {
            sb.append(i > 0 ? "," : "").append(this.data[i]).append('B');
        }
        return sb.append(']').toString();
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeInt(this.data.length);
        out.write(this.data);
    }

    @Override
    public String toString() {
        return this.m_7916_();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteArrayTag t && Arrays.equals(t.data, this.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
