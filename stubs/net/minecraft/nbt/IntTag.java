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
    public Number m_8103_() {
        return this.data;
    }
}
