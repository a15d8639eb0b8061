/*
 * Writes and reads UTF-8 strings behind a length field of 1, 2 or 4 bytes, and predicts how many
 * bytes a write will take. A reader must pass the same lengthSize the writer used, or the length
 * and content bytes are misread. A null string is written as length 0, and reading a length of 0
 * gives null, so an empty string also comes back as null.
 */
package com.selroza.fmq.common.network.command;

import com.selroza.fmq.registry.util.Charsets;

import io.netty.buffer.ByteBuf;

/**
 * 字符串序列化: 1, 2或4字节的长度, 然后是UTF-8内容; null写为长度0
 */
public class Serializer {

    public static void write(String value, ByteBuf out) throws Exception {
        write(value, out, 1);
    }

    public static void write(String value, ByteBuf out, int lengthSize) throws Exception {
        write(value, out, lengthSize, false);
    }

    /**
     * @param compressed 只支持不压缩的写法(false)
     */
    public static void write(String value, ByteBuf out, int lengthSize, boolean compressed) throws Exception {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(Charsets.UTF8);
        // Any lengthSize other than 1 or 2 writes a 4-byte int. Size 1 holds up to 255 bytes and
        // size 2 up to 65535, since only the low bits of the length are written.
        if (lengthSize == 1) {
            out.writeByte(bytes.length);
        } else if (lengthSize == 2) {
            out.writeShort(bytes.length);
        } else {
            out.writeInt(bytes.length);
        }
        out.writeBytes(bytes);
    }

    public static String readString(ByteBuf in) throws Exception {
        return readString(in, 1);
    }

    public static String readString(ByteBuf in, int lengthSize) throws Exception {
        int length;
        if (lengthSize == 1) {
            length = in.readUnsignedByte();
        } else if (lengthSize == 2) {
            length = in.readUnsignedShort();
        } else {
            length = in.readInt();
        }
        // A length of 0, or a negative int in 4-byte mode, returns null without reading any
        // content bytes.
        if (length <= 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        in.readBytes(bytes);
        return new String(bytes, Charsets.UTF8);
    }

    public static int getPredictionSize(String value) {
        return getPredictionSize(value, 1);
    }

    public static int getPredictionSize(String value, int lengthSize) {
        // Counts UTF-8 bytes rather than chars, e.g. "é" with lengthSize 2 predicts 2 + 2 = 4.
        return lengthSize + (value == null ? 0 : value.getBytes(Charsets.UTF8).length);
    }
}
