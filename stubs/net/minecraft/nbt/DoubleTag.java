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
    public int m_7047_() {
        return (int) Math.floor(this.data);
    }

    @Override
    public Number m_8103_() {
        // Equality uses Double.equals on this, not the game's ==.
        return this.data;
    }
}
