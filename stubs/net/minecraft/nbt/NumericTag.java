// Stand-in for net.minecraft.nbt.NumericTag: the common base of the number tags.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    /** getAsLong */
    public abstract long m_7046_();

    /** getAsInt */
    public abstract int m_7047_();

    /** getAsShort */
    public abstract short m_7053_();

    /** getAsByte */
    public abstract byte m_7063_();

    /** getAsDouble */
    public abstract double m_7061_();

    /** getAsFloat */
    public abstract float m_7057_();

    /** getAsNumber */
    public abstract Number m_8103_();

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
