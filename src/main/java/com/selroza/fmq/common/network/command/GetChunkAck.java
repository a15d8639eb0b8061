/*
 * Carries the response (header type 161) to a chunk request: the offset and the raw bytes read
 * there. encodeBody writes the offset, a 4-byte length and the bytes. decode reads them back after
 * checking the length against what the buffer still holds.
 */
package com.selroza.fmq.common.network.command;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

public class GetChunkAck extends Command {
    private long offset;
    private byte[] chunk;

    public GetChunkAck() {
        this(new Header(Header.HeaderType.RESPONSE, 161));
    }

    public GetChunkAck(Header header) {
        super(header);
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public byte[] getChunk() {
        return chunk;
    }

    public void setChunk(byte[] chunk) {
        this.chunk = chunk;
    }

    @Override
    protected void encodeBody(ByteBuf out) throws Exception {
        out.writeLong(offset);
        // null and an empty array both go out as length 0 and come back as an empty array.
        int size = chunk == null ? 0 : chunk.length;
        out.writeInt(size);
        if (size > 0) {
            out.writeBytes(chunk);
        }
    }

    @Override
    protected int getPredictionBodySize() {
        // 8 bytes of offset and 4 of length, plus one byte for each chunk byte.
        int size = 12;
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

        offset = in.readLong();
        int size = in.readInt();
        // Rejects a negative length, or one longer than the readable bytes, before allocating the
        // array.
        if (size < 0 || size > in.readableBytes()) {
            throw new IllegalStateException("invalid chunk size " + size);
        }
        chunk = new byte[size];
        if (size > 0) {
            in.readBytes(chunk);
        }
    }

    /**
     * False for null and for the empty array that a zero-length decode leaves.
     */
    public boolean hasData() {
        return chunk != null && chunk.length > 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetChunkAck{");
        sb.append("offset=").append(offset);
        sb.append(", chunk=").append(Arrays.toString(chunk));
        sb.append('}');
        return sb.toString();
    }
}
