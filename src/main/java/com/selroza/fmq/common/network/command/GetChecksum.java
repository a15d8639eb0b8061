/*
 * Carries a request (header type 60) that names a broker, a starting offset, a journal file size
 * and a chunk size. Callers fill it through the four-argument constructor or the setters, and
 * validate() checks it. encodeBody writes the four fields in a fixed order and decode reads them
 * back in that same order, so the two methods must change together.
 */
package com.selroza.fmq.common.network.command;

import io.netty.buffer.ByteBuf;

public class GetChecksum extends Command {

    private String broker;

    private long offset;

    private int journalFileSize;

    private int chunkSize;

    /**
     * Builds a fresh request header, which also draws a new request id from the shared counter in
     * Header.
     */
    public GetChecksum() {
        this(new Header(Header.HeaderType.REQUEST, 60));
    }

    /**
     * Wraps the given header as is; unlike the no-argument form, it draws no new request id.
     */
    public GetChecksum(Header header) {
        super(header);
    }

    public GetChecksum(String broker, long offset, int journalFileSize,int chunkSize) {
        this(new Header(Header.HeaderType.REQUEST, 60));

        this.broker = broker;
        this.offset = offset;
        this.journalFileSize = journalFileSize;
        this.chunkSize = chunkSize;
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

    public int getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    /**
     * Only broker and journalFileSize are checked; offset and chunkSize may hold any value,
     * including zero or negative.
     */
    @Override
    public void validate() throws Exception {
        super.validate();

        if (broker == null || broker.isEmpty()) {
            throw new IllegalStateException("broker can not be empty");
        }

        if (journalFileSize <= 0) {
            throw new IllegalStateException("journalFileSize must be greater than 0");
        }
    }

    @Override
    protected void encodeBody(ByteBuf out) throws Exception {
        // decode passes the same argument 1 to Serializer.readString, so both sides must keep that
        // argument in step.
        Serializer.write(broker, out, 1, false);
        out.writeLong(offset);
        out.writeInt(journalFileSize);
        out.writeInt(chunkSize);
    }

    @Override
    protected int getPredictionBodySize() {
        // 16 is the fixed part: 8 bytes for offset plus 4 each for journalFileSize and chunkSize.
        return Serializer.getPredictionSize(broker) + 16;
    }

    @Override
    public void decode(ByteBuf in) throws Exception {
        // A null buffer leaves every field unchanged.
        if (in == null) {
            return;
        }

        broker = Serializer.readString(in, 1);
        offset = in.readLong();
        journalFileSize = in.readInt();
        chunkSize = in.readInt();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetChecksum{");
        sb.append("broker='").append(broker).append('\'');
        sb.append(", offset=").append(offset);
        sb.append(", journalFileSize=").append(journalFileSize);
        sb.append(", chunkSize=").append(chunkSize);
        sb.append('}');
        return sb.toString();
    }
}
