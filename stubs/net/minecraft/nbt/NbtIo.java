// Stand-in for net.minecraft.nbt.NbtIo: the binary NBT form (type id, name, payload) that the game's saves use.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NbtIo {
    /** write: the compound as an unnamed root tag */
    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        write(tag, out);
    }

    /** read: the unnamed root compound written by write */
    public static CompoundTag m_128928_(DataInput in) throws IOException {
        byte type = in.readByte();
        in.readUTF();
        if (type != 10) {
            throw new IOException("Root tag must be a compound, not type " + type);
        }
        return (CompoundTag) read(type, in);
    }

    private static void write(Tag tag, DataOutput out) throws IOException {
        switch (tag.m_7060_()) {
            case 1 -> out.writeByte(((NumericTag) tag).m_7063_());
            case 2 -> out.writeShort(((NumericTag) tag).m_7053_());
            case 3 -> out.writeInt(((NumericTag) tag).m_7047_());
            case 5 -> out.writeFloat(((NumericTag) tag).m_7057_());
            case 6 -> out.writeDouble(((NumericTag) tag).m_7061_());
            case 8 -> out.writeUTF(tag.m_7916_());
            case 9 -> {
                ListTag list = (ListTag) tag;
                out.writeByte(list.m_7264_());
                out.writeInt(list.size());
                for (Tag element : list) {
                    write(element, out);
                }
            }
            case 10 -> {
                CompoundTag compound = (CompoundTag) tag;
                for (String key : compound.m_128431_()) {
                    Tag value = compound.m_128423_(key);
                    out.writeByte(value.m_7060_());
                    out.writeUTF(key);
                    write(value, out);
                }
                out.writeByte(0);
            }
            case 11 -> {
                int[] data = ((IntArrayTag) tag).m_128648_();
                out.writeInt(data.length);
                for (int v : data) {
                    out.writeInt(v);
                }
            }
            // Long, byte-array and long-array tags (types 4, 7 and 12) reach this branch and fail,
            // whereas the game's NbtIo writes every NBT type.
            default -> throw new IOException("Cannot write tag type " + tag.m_7060_());
        }
    }

    private static Tag read(byte type, DataInput in) throws IOException {
        return switch (type) {
            case 1 -> new ByteTag(in.readByte());
            case 2 -> new ShortTag(in.readShort());
            case 3 -> new IntTag(in.readInt());
            case 5 -> new FloatTag(in.readFloat());
            case 6 -> new DoubleTag(in.readDouble());
            case 8 -> new StringTag(in.readUTF());
            case 9 -> {
                byte elementType = in.readByte();
                ListTag list = new ListTag();
                for (int i = in.readInt(); i > 0; i--) {
                    list.add(read(elementType, in));
                }
                yield list;
            }
            case 10 -> {
                CompoundTag compound = new CompoundTag();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    compound.m_128365_(key, read(t, in));
                }
                yield compound;
            }
            case 11 -> {
                int[] data = new int[in.readInt()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = in.readInt();
                }
                yield new IntArrayTag(data);
            }
            // The same three types fail here on reading, so a save holding a long or an array
            // other than an int array cannot be loaded by this stub, unlike the game.
            default -> throw new IOException("Cannot read tag type " + type);
        };
    }
}
