// Stand-in for net.minecraft.network.FriendlyByteBuf: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The game's packet buffer: a netty ByteBuf with var-ints, strings and UUIDs on top. */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int v) {
        this.source.writeInt(v);
        return this;
    }

    public int readInt() {
        return this.source.readInt();
    }

    public FriendlyByteBuf writeFloat(float v) {
        this.source.writeFloat(v);
        return this;
    }

    public float readFloat() {
        return this.source.readFloat();
    }

    public FriendlyByteBuf writeDouble(double v) {
        this.source.writeDouble(v);
        return this;
    }

    public double readDouble() {
        return this.source.readDouble();
    }

    public FriendlyByteBuf writeBoolean(boolean v) {
        this.source.writeBoolean(v);
        return this;
    }

    public boolean readBoolean() {
        return this.source.readBoolean();
    }

    /** writeVarInt: 7 bits a byte, high bit set while more follow */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            this.source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        this.source.writeByte(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = this.source.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((b & 128) != 0);
        return value;
    }

    /** writeUtf(text): a var-int byte length, then UTF-8 */
    public FriendlyByteBuf m_130070_(String text) {
        return this.m_130072_(text, 32767);
    }

    /** writeUtf(text, maxLength) */
    public FriendlyByteBuf m_130072_(String text, int maxLength) {
        if (text.length() > maxLength) {
            // Throws IllegalArgumentException and checks only the character count, while the
            // game's buffer throws netty's EncoderException and also caps the UTF-8 byte length at
            // three times maxLength.
            throw new IllegalArgumentException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        this.m_130130_(bytes.length);
        this.source.writeBytes(bytes);
        return this;
    }

    /** readUtf() */
    public String m_130277_() {
        return this.m_130136_(32767);
    }

    /** readUtf(maxLength) */
    public String m_130136_(int maxLength) {
        int length = this.m_130242_();
        if (length > maxLength * 3) {
            // These length failures throw IllegalStateException here, whereas the game's buffer
            // throws netty's DecoderException.
            throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3 + ")");
        }
        if (length < 0) {
            throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
        }
        byte[] bytes = new byte[length];
        this.source.readBytes(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + text.length() + " > " + maxLength + ")");
        }
        return text;
    }

    /** writeUUID: two longs */
    public FriendlyByteBuf m_130077_(UUID id) {
        this.source.writeLong(id.getMostSignificantBits());
        this.source.writeLong(id.getLeastSignificantBits());
        return this;
    }

    /** readUUID */
    public UUID m_130259_() {
        return new UUID(this.source.readLong(), this.source.readLong());
    }
}
