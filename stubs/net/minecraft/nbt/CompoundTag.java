// Stand-in for net.minecraft.nbt.CompoundTag: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A map from names to tags. Getters give 0, "" or an empty tag when the key is missing or holds another type. */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags;

    public CompoundTag() {
        this(new LinkedHashMap<>());
    }

    private CompoundTag(Map<String, Tag> tags) {
        this.tags = tags;
    }

    /** put: stores the tag and returns the one it replaced */
    public Tag m_128365_(String key, Tag tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        }
        return this.tags.put(key, tag);
    }

    /** putByte */
    public void m_128344_(String key, byte v) {
        this.tags.put(key, new ByteTag(v));
    }

    /** putShort */
    public void m_128376_(String key, short v) {
        this.tags.put(key, new ShortTag(v));
    }

    /** putInt */
    public void m_128405_(String key, int v) {
        this.tags.put(key, new IntTag(v));
    }

    /** putFloat */
    public void m_128350_(String key, float v) {
        this.tags.put(key, new FloatTag(v));
    }

    /** putDouble */
    public void m_128347_(String key, double v) {
        this.tags.put(key, new DoubleTag(v));
    }

    /** putString */
    public void m_128359_(String key, String v) {
        this.tags.put(key, new StringTag(v));
    }

    /** putBoolean: stored as a byte 1 or 0 */
    public void m_128379_(String key, boolean v) {
        this.tags.put(key, new ByteTag((byte) (v ? 1 : 0)));
    }

    /** putUUID: stored as an int array of four */
    public void m_128362_(String key, UUID id) {
        this.tags.put(key, NbtUtils.m_129226_(id));
    }

    /** getAllKeys */
    public java.util.Set<String> m_128431_() {
        return this.tags.keySet();
    }

    /** get: the stored tag, or null */
    public Tag m_128423_(String key) {
        return this.tags.get(key);
    }

    /** getTagType: 0 when absent */
    public byte m_128435_(String key) {
        Tag t = this.tags.get(key);
        return t == null ? 0 : t.m_7060_();
    }

    /** contains(key) */
    public boolean m_128441_(String key) {
        return this.tags.containsKey(key);
    }

    /** contains(key, type): 99 matches any number type */
    public boolean m_128425_(String key, int type) {
        int actual = this.m_128435_(key);
        if (actual == type) {
            return true;
        }
        return type == 99 && actual >= 1 && actual <= 6;
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        return NbtUtils.m_129233_(this.tags.get(key));
    }

    private NumericTag number(String key) {
        return this.tags.get(key) instanceof NumericTag n ? n : null;
    }

    /** getByte */
    public byte m_128445_(String key) {
        NumericTag n = this.number(key);
        return n == null ? 0 : n.m_7063_();
    }

    /** getShort */
    public short m_128448_(String key) {
        NumericTag n = this.number(key);
        return n == null ? 0 : n.m_7053_();
    }

    /** getInt */
    public int m_128451_(String key) {
        NumericTag n = this.number(key);
        return n == null ? 0 : n.m_7047_();
    }

    /** getFloat */
    public float m_128457_(String key) {
        NumericTag n = this.number(key);
        return n == null ? 0.0F : n.m_7057_();
    }

    /** getDouble */
    public double m_128459_(String key) {
        NumericTag n = this.number(key);
        return n == null ? 0.0 : n.m_7061_();
    }

    /** getBoolean */
    public boolean m_128471_(String key) {
        return this.m_128445_(key) != 0;
    }

    /** getString */
    public String m_128461_(String key) {
        return this.tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
    }

    /** getCompound: the stored compound, or a new empty one that is not stored */
    public CompoundTag m_128469_(String key) {
        return this.tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList(key, elementType): the stored list when its elements have that type (or it is empty), else a new empty one */
    public ListTag m_128437_(String key, int elementType) {
        if (this.tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == elementType)) {
            return l;
        }
        return new ListTag();
    }

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        Map<String, Tag> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Tag> e : this.tags.entrySet()) {
            copy.put(e.getKey(), e.getValue().m_6426_());
        }
        return new CompoundTag(copy);
    }

    @Override
    public String m_7916_() {
        List<String> keys = new ArrayList<>(this.tags.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder("{");
        for (String k : keys) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.m_129303_(k)).append(':').append(this.tags.get(k));
        }
        return sb.append('}').toString();
    }

    @Override
    public String toString() {
        return this.m_7916_();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof CompoundTag c && this.tags.equals(c.tags);
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }
}
