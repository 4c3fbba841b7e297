// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf = Unpooled.buffer();

    public void writeInt(int value) { buf.writeInt(value); }
    public int readInt() { return buf.readInt(); }
    public void writeBoolean(boolean value) { buf.writeBoolean(value); }
    public int size() { return buf.readableBytes(); }

    /**
     * A 4-byte length and ASCII text here; Minecraft writes a VarInt length and UTF-8.
     */
    public void method_10812(class_2960 id) {
        buf.writeInt(id.toString().length());
        buf.writeCharSequence(id.toString(), StandardCharsets.US_ASCII);
    }

    public class_2960 method_10810() {
        return new class_2960(buf.readCharSequence(buf.readInt(), StandardCharsets.US_ASCII).toString());
    }
}
