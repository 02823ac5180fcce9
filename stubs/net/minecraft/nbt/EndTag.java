// Stand-in for net.minecraft.nbt.EndTag: the type-0 tag that closes a compound in binary NBT.
package net.minecraft.nbt;

import java.io.DataOutput;

public class EndTag implements Tag {
    public static final EndTag f_128534_ = new EndTag();

    private EndTag() {
    }

    @Override
    public byte m_7060_() {
        return 0;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return "END";
    }

    @Override
    public void m_6434_(DataOutput out) {
    }

    @Override
    public String toString() {
        return this.m_7916_();
    }
}
