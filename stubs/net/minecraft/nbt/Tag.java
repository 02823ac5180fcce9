// Stand-in for net.minecraft.nbt.Tag: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.nbt;

/**
 * A node of the NBT tree. Type ids: 0 end, 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string,
 * 9 list, 10 compound, 11 int[], 12 long[]; 99 in contains(key, type) means any number.
 */
public interface Tag {
    /** getId: the type id */
    byte m_7060_();

    /** copy: a deep copy */
    Tag m_6426_();

    /** getAsString: the SNBT text of this tag */
    String m_7916_();
}
