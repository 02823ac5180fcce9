// Stand-in for net.minecraft.nbt.NbtIo: reads and writes a CompoundTag in NBT binary form (uncompressed, or gzip files).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
    private NbtIo() {
    }

    /** write(CompoundTag, DataOutput): a named root compound with an empty name */
    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.m_6434_(out);
    }

    /** read(DataInput): the root compound written by write */
    public static CompoundTag m_128928_(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != 10) {
            throw new IOException("Root tag must be a named compound tag, got type " + type);
        }
        in.readUTF();
        return (CompoundTag) readPayload(type, in, 0);
    }

    /** writeCompressed(CompoundTag, File): gzip NBT, as the game's .dat files */
    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))))) {
            m_128941_(tag, out);
        }
    }

    /** readCompressed(File) */
    public static CompoundTag m_128937_(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))))) {
            return m_128928_(in);
        }
    }

    static Tag readPayload(byte type, DataInput in, int depth) throws IOException {
        if (depth > 512) {
            throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        }
        switch (type) {
            case 0:
                return EndTag.f_128534_;
            case 1:
                return new ByteTag(in.readByte());
            case 2:
                return new ShortTag(in.readShort());
            case 3:
                return new IntTag(in.readInt());
            case 4:
                return new LongTag(in.readLong());
            case 5:
                return new FloatTag(in.readFloat());
            case 6:
                return new DoubleTag(in.readDouble());
            case 7: {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                return new ByteArrayTag(data);
            }
            case 8:
                return new StringTag(in.readUTF());
            case 9: {
                byte elementType = in.readByte();
                int size = in.readInt();
                if (elementType == 0 && size > 0) {
                    throw new IOException("Missing type on ListTag");
                }
                List<Tag> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readPayload(elementType, in, depth + 1));
                }
                return new ListTag(list, elementType);
            }
            case 10: {
                Map<String, Tag> map = new LinkedHashMap<>();
                byte t;
                while ((t = in.readByte()) != 0) {
                    String name = in.readUTF();
                    map.put(name, readPayload(t, in, depth + 1));
                }
                return new CompoundTag(map);
            }
            case 11: {
                int[] data = new int[in.readInt()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = in.readInt();
                }
                return new IntArrayTag(data);
            }
            case 12: {
                long[] data = new long[in.readInt()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = in.readLong();
                }
                return new LongArrayTag(data);
            }
            default:
                throw new IOException("Invalid tag id: " + type);
        }
    }
}
