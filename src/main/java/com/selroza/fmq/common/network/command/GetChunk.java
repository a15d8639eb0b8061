/*
 * Carries a request (header type 61) for a run of bytes: a broker, an offset, a journal file size
 * and a length. Fields come from the constructor or the setters, and validate() checks them.
 * encodeBody and decode move them in the order broker, offset, journalFileSize, length, and both
 * sides must keep that order.
 */
package com.selroza.fmq.common.network.command;

import io.netty.buffer.ByteBuf;

public class GetChunk extends Command {

    private String broker;

    private long offset;

    private int journalFileSize;

    private int length;

    public GetChunk() {
        // Draws a new request id from Header's shared counter, as every request header built this
        // way does.
        this(new Header(Header.HeaderType.REQUEST, 61));
    }

    public GetChunk(Header header) {
        super(header);
    }

    public GetChunk(String broker, long offset, int journalFileSize, int length) {
        this(new Header(Header.HeaderType.REQUEST, 61));

        this.broker = broker;
        this.offset = offset;
        this.journalFileSize = journalFileSize;
        this.length = length;
    }

    public String getBroker() {
        return broker;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public int getJournalFileSize() {
        return journalFileSize;
    }

    public void setJournalFileSize(int journalFileSize) {
        this.journalFileSize = journalFileSize;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Only broker is checked here; journalFileSize and length pass through unchecked, so a zero or
     * negative length reaches the wire.
     */
    @Override
    public void validate() throws Exception {
        super.validate();

        if (broker == null || broker.isEmpty()) {
            throw new IllegalStateException("broker can not be empty");
        }
    }

    @Override
    protected void encodeBody(ByteBuf out) throws Exception {
        Serializer.write(broker, out, 1, false);
        out.writeLong(offset);
        out.writeInt(journalFileSize);
        out.writeInt(length);
    }

    @Override
    protected int getPredictionBodySize() {
        // 16 counts the offset's 8 bytes and the two 4-byte ints.
        return Serializer.getPredictionSize(broker) + 16;
    }

    @Override
    public void decode(ByteBuf in) throws Exception {
        // A null buffer leaves all fields unchanged.
        if (in == null) {
            return;
        }

        broker = Serializer.readString(in, 1);
        offset = in.readLong();
        journalFileSize = in.readInt();
        length = in.readInt();
    }

    /**
     * journalFileSize is left out of this text.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetChunk{");
        sb.append("broker='").append(broker).append('\'');
        sb.append(", offset=").append(offset);
        sb.append(", length=").append(length);
        sb.append('}');
        return sb.toString();
    }
}
