// Stand-in for net.minecraft.nbt.ListTag: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags that all have the same type id. */
public class ListTag extends AbstractList<Tag> implements Tag {
    /**
     * Equality comes from AbstractList, so any List with equal elements matches this, unlike the
     * game's ListTag, which matches only another ListTag.
     */
    private final List<Tag> list;
    private byte type;

    public ListTag() {
        this(new ArrayList<>(), (byte) 0);
    }

    private ListTag(List<Tag> list, byte type) {
        this.list = list;
        this.type = type;
    }

    private boolean acceptType(Tag tag) {
        if (tag.m_7060_() == 0) {
            return false;
        }
        if (this.type == 0) {
            this.type = tag.m_7060_();
            return true;
        }
        return this.type == tag.m_7060_();
    }

    @Override
    public Tag get(int index) {
        return this.list.get(index);
    }

    @Override
    public Tag set(int index, Tag tag) {
        Tag old = this.list.get(index);
        if (!this.acceptType(tag)) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + this.type);
        }
        this.list.set(index, tag);
        return old;
    }

    @Override
    public void add(int index, Tag tag) {
        if (!this.acceptType(tag)) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + this.type);
        }
        this.list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag old = this.list.remove(index);
        if (this.list.isEmpty()) {
            this.type = 0;
        }
        return old;
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public void clear() {
        this.list.clear();
        this.type = 0;
    }

    /** getElementType */
    public byte m_7264_() {
        return this.type;
    }

    /** getCompound(index): an empty compound when that element is not one */
    public CompoundTag m_128728_(int index) {
        if (index >= 0 && index < this.list.size() && this.list.get(index) instanceof CompoundTag c) {
            return c;
        }
        return new CompoundTag();
    }

    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public Tag m_6426_() {
        List<Tag> copy = new ArrayList<>(this.list.size());
        for (Tag t : this.list) {
            copy.add(t.m_6426_());
        }
        return new ListTag(copy, this.type);
    }

    @Override
    public String m_7916_() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < this.list.size(); i++) {
            sb.append(i > 0 ? "," : "").append(this.list.get(i));
        }
        return sb.append(']').toString();
    }

    @Override
    public String toString() {
        return this.m_7916_();
    }
}
