/*
 * Carries a response (header type 153) holding a list of non-negative offsets. add() appends one
 * offset and rejects negatives, and encodeBody writes a 4-byte count followed by 8 bytes per
 * offset. decode replays each value it reads through add(), so data from the wire obeys the same
 * rule.
 */
package com.selroza.fmq.common.network.command;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

public class UpdateJournalAck extends Command {

    /**
     * Starts empty rather than null, so add() and toString() work on a new instance.
     */
    private List<Long> offsets = new ArrayList<Long>();

    public UpdateJournalAck() {
        this(new Header(Header.HeaderType.RESPONSE, 153));
    }

    public UpdateJournalAck(Header header) {
        super(header);
    }

    /**
     * Zero is allowed; any negative value throws IllegalStateException before the list changes.
     * Returns this for chaining.
     */
    public UpdateJournalAck add(long offset) {
        if (offset < 0) {
            throw new IllegalStateException("offset must be greater than or equal 0");
        }
        offsets.add(offset);
        return this;
    }

    public List<Long> getOffsets() {
        return offsets;
    }

    private void setOffsets(List<Long> offsets) {
        this.offsets = offsets;
    }

    @Override
    protected void encodeBody(ByteBuf out) throws Exception {
        // A null list is sent as count 0, the same bytes as an empty list.
        if (offsets != null) {
            out.writeInt(offsets.size());
            for (long offset : offsets) {
                out.writeLong(offset);
            }
        } else {
            out.writeInt(0);
        }
    }

    @Override
    protected int getPredictionBodySize() {
        // 4 bytes of count plus 8 per offset, so two offsets predict 20.
        int size = 4;
        if (offsets != null) {
            size += offsets.size() * 8;
        }
        return size;
    }

    @Override
    public void decode(ByteBuf in) throws Exception {
        if (in == null) {
            return;
        }

        // Appends to the existing list instead of replacing it, so offsets an instance already
        // holds stay ahead of the decoded ones. A negative offset on the wire throws partway
        // through.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            add(in.readLong());
        }
    }

    @Override
    public void validate() throws Exception {
        super.validate();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetOffsetAck{");
        for (long offset : offsets) {
            sb.append("offset=").append(offset).append(",");
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Adds the offsets list to whatever super.equals compares.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        UpdateJournalAck that = (UpdateJournalAck) o;

        if (offsets != null ? !offsets.equals(that.offsets) : that.offsets != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (offsets != null ? offsets.hashCode() : 0);
        return result;
    }
}
