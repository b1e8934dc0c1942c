// Stand-in for Minecraft's PacketByteBuf (class_2540) over a netty ByteBuf: numbers, positions, enum constants and strings.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    public class_2540 copy() { return new class_2540(buf.copy()); }

    public void writeInt(int value) { buf.writeInt(value); }

    public int readInt() { return buf.readInt(); }

    public void writeLong(long value) { buf.writeLong(value); }

    public long readLong() { return buf.readLong(); }

    /**
     * Writes three ints, twelve bytes, while Minecraft packs the position into one long.
     */
    public class_2540 method_10807(class_2338 pos) {
        buf.writeInt(pos.method_10263()).writeInt(pos.method_10264()).writeInt(pos.method_10260());
        return this;
    }

    public class_2338 method_10811() { return new class_2338(buf.readInt(), buf.readInt(), buf.readInt()); }

    public class_2540 method_10817(Enum<?> value) {
        buf.writeInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[buf.readInt()]; }

    /**
     * Lengths and ordinals are plain ints here, while Minecraft writes VarInts and caps string
     * length.
     */
    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
