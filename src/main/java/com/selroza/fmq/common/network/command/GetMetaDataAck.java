/*
 * Carries the response (header type 162) to a metadata request: a file name and a byte chunk.
 * encodeBody writes the name, a 4-byte length and the bytes. decode reads the name, checks the
 * length against the readable bytes and copies the chunk.
 */
package com.selroza.fmq.common.network.command;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

public class GetMetaDataAck extends Command {
    private String fileName;
    private byte[] chunk;

    public GetMetaDataAck() {
        this(new Header(Header.HeaderType.RESPONSE, 162));
    }

    public GetMetaDataAck(Header header) {
        super(header);
    }

    /**
     * Builds a response header through the no-argument constructor, then sets the name; the chunk
     * stays null until it is set.
     */
    public GetMetaDataAck(String fileName) {
        this();
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public byte[] getChunk() {
        return chunk;
    }

    public void setChunk(byte[] chunk) {
        this.chunk = chunk;
    }

    @Override
    protected void encodeBody(ByteBuf out) throws Exception {
        Serializer.write(fileName, out);
        // A null chunk is written as length 0 and decodes as an empty array.
        int size = chunk == null ? 0 : chunk.length;
        out.writeInt(size);
        if (size > 0) {
            out.writeBytes(chunk);
        }
    }

    @Override
    protected int getPredictionBodySize() {
        // Sums the name's predicted size and the chunk length.
        int size = Serializer.getPredictionSize(fileName);
        if (chunk != null) {
            size += chunk.length;
        }
        return size;
    }

    @Override
    public void decode(ByteBuf in) throws Exception {
        if (in == null) {
            return;
        }

        fileName = Serializer.readString(in, 1);
        int size = in.readInt();
        // A negative length, or one beyond the readable bytes, throws before any array is
        // allocated.
        if (size < 0 || size > in.readableBytes()) {
            throw new IllegalStateException("invalid chunk size " + size);
        }
        chunk = new byte[size];
        if (size > 0) {
            in.readBytes(chunk);
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetMetaDataAck{");
        sb.append("fileName='").append(fileName).append('\'');
        sb.append(", chunk=").append(Arrays.toString(chunk));
        sb.append('}');
        return sb.toString();
    }
}
