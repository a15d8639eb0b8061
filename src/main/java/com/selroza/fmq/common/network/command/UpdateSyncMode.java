/*
 * Carries a request (header type 56) that sets a SyncMode, which defaults to ASYNCHRONOUS.
 * encodeBody writes the mode's ordinal as a 4-byte int, and decode turns the int back through
 * SyncMode.valueOf(int), so the enum's declaration order is part of the wire format.
 */
package com.selroza.fmq.common.network.command;

import com.selroza.fmq.common.cluster.SyncMode;

import io.netty.buffer.ByteBuf;

public class UpdateSyncMode extends Command {

    private SyncMode syncMode = SyncMode.ASYNCHRONOUS;

    public UpdateSyncMode() {
        this(new Header(Header.HeaderType.REQUEST, 56));
    }

    public UpdateSyncMode(Header header) {
        super(header);
    }

    public UpdateSyncMode syncMode(SyncMode syncMode) {
        setSyncMode(syncMode);
        return this;
    }

    public SyncMode getSyncMode() {
        return syncMode;
    }

    public void setSyncMode(SyncMode syncMode) {
        this.syncMode = syncMode;
    }

    @Override
    public void validate() throws Exception {
        // Only null is rejected here; without this check encodeBody would fail on
        // syncMode.ordinal().
        if (syncMode == null) {
            throw new IllegalStateException("syncMode can not be null");
        }
    }

    @Override
    protected void encodeBody(ByteBuf out) throws Exception {
        out.writeInt(syncMode.ordinal());
    }

    @Override
    protected int getPredictionBodySize() {
        // Fixed size: the ordinal is always one 4-byte int.
        return 4;
    }

    @Override
    public void decode(ByteBuf in) throws Exception {
        if (in == null) {
            return;
        }

        // A null buffer, checked above, keeps the current mode; otherwise the int read here
        // replaces it.
        syncMode = SyncMode.valueOf(in.readInt());
    }

    /**
     * Equal only when super.equals holds and both carry the same mode; hashCode mixes in the same
     * field.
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

        UpdateSyncMode that = (UpdateSyncMode) o;

        if (syncMode != that.syncMode) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (syncMode != null ? syncMode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UpdateSyncMode{");
        sb.append("syncMode=").append(syncMode);
        sb.append('}');
        return sb.toString();
    }
}
