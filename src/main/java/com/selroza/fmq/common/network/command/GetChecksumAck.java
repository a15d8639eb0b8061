/*
 * Carries the response (header type 160) to a checksum request: a starting offset and an array of
 * long checksums. encodeBody writes the offset, a 4-byte count and then each checksum. decode
 * reads the same layout and rejects counts the buffer cannot hold.
 */
package com.selroza.fmq.common.network.command;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

public class GetChecksumAck extends Command {
    private long offset;
    private long[] checkSums;

    public GetChecksumAck() {
        this(new Header(Header.HeaderType.RESPONSE, 160));
    }

    public GetChecksumAck(Header header) {
        super(header);
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long[] getCheckSums() {
        return checkSums;
    }

    public void setCheckSums(long[] checkSums) {
        this.checkSums = checkSums;
    }

    @Override
    protected void encodeBody(ByteBuf out) throws Exception {
        out.writeLong(offset);
        // A null array is sent as a count of 0, so it decodes as an empty array, not null.
        int size = 0;
        if(checkSums != null) {
            size = checkSums.length;
        }

        out.writeInt(size);
        for(int i=0; i<size; i++) {
            out.writeLong(checkSums[i]);
        }
    }

    @Override
    protected int getPredictionBodySize() {
        // 12 bytes cover the offset and the count, and each checksum adds 8, so three checksums
        // predict 36.
        int size = 12;
        if(checkSums != null) {
            size += checkSums.length*8;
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
        // The count may not exceed the remaining bytes divided by 8: with 20 readable bytes at
        // most 2 checksums fit, and a count of 3 throws.
        if (size < 0 || size > in.readableBytes() / 8) {
            throw new IllegalStateException("invalid checkSums size " + size);
        }
        checkSums = new long[size];
        for(int i=0; i<size; i++) {
            checkSums[i] = in.readLong();
        }

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetChecksumAck{");
        sb.append("offset=").append(offset);
        sb.append(", checkSums=").append(Arrays.toString(checkSums));
        sb.append('}');
        return sb.toString();
    }
}
