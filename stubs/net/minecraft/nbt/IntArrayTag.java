// Stand-in for net.minecraft.nbt.IntArrayTag: an NBT int array (type id 11); UUIDs are stored as four ints.
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * Not a list of IntTag elements here, unlike the game's IntArrayTag, which extends CollectionTag.
 */
public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    /** getAsIntArray */
    public int[] m_128648_() {
        return this.data;
    }

    @Override
    public byte m_7060_() {
        return 11;
    }

    @Override
    public Tag m_6426_() {
        return new IntArrayTag(this.data.clone());
    }

    @Override
    public String m_7916_() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < this.data.length; i++) {
            sb.append(i > 0 ? "," : "").append(this.data[i]);
        }
        return sb.append(']').toString();
    }

    @Override
    public String toString() {
        return this.m_7916_();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayTag t && Arrays.equals(t.data, this.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
