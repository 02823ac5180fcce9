// Stand-in for net.minecraft.nbt.FloatTag: an NBT float value (type id 5).
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float data;

    public FloatTag(float data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return 5;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return this.data + "f";
    }

    @Override
    public int m_7047_() {
        return (int) Math.floor(this.data);
    }

    @Override
    public Number m_8103_() {
        // Equality uses Float.equals on this, not the game's ==.
        return this.data;
    }
}
