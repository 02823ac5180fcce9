// Stand-in for net.minecraft.nbt.NumericTag: the common base of the number tags.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    /** getAsNumber */
    public abstract Number m_8103_();

    /** getAsInt (the decimal tags round down) */
    public int m_7047_() {
        return this.m_8103_().intValue();
    }

    /** getAsShort: the low 16 bits of getAsInt */
    public short m_7053_() {
        return (short) this.m_7047_();
    }

    /** getAsByte: the low 8 bits of getAsInt */
    public byte m_7063_() {
        return (byte) this.m_7047_();
    }

    /** getAsDouble */
    public double m_7061_() {
        return this.m_8103_().doubleValue();
    }

    /** getAsFloat */
    public float m_7057_() {
        return this.m_8103_().floatValue();
    }

    @Override
    public String toString() {
        return this.m_7916_();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == this.getClass() && ((NumericTag) o).m_8103_().equals(this.m_8103_());
    }

    @Override
    public int hashCode() {
        return this.m_8103_().hashCode();
    }
}
