/*
 * Carries a rollback request (header type 12) for one transaction id. encodeBody writes the id's
 * string form, and decode reads a string and wraps it in a new TransactionId.
 */
package com.selroza.fmq.common.network.command;

import com.selroza.fmq.common.network.session.TransactionId;

import io.netty.buffer.ByteBuf;

public class Rollback extends Transaction {

    public Rollback() {
        this(new Header(Header.HeaderType.REQUEST, 12));
    }

    public Rollback(Header header) {
        super(header);
    }

    /**
     * Fluent form of setTransactionId, for building a request in one chain.
     */
    public Rollback transactionId(TransactionId transactionId) {
        setTransactionId(transactionId);
        return this;
    }

    @Override
    protected void encodeBody(ByteBuf out) throws Exception {
        // Dereferences transactionId, so it must be set before encoding or size prediction, as
        // validate() requires.
        Serializer.write(transactionId.getTransactionId(), out);
    }

    @Override
    protected int getPredictionBodySize() {
        return Serializer.getPredictionSize(transactionId.getTransactionId());
    }

    @Override
    public void decode(ByteBuf in) throws Exception {
        if (in == null) {
            return;
        }

        transactionId = new TransactionId(Serializer.readString(in));
    }

    /**
     * Checks only that transactionId is present; a null one throws IllegalArgumentException.
     */
    @Override
    public void validate() throws Exception {
        if (transactionId == null) {
            throw new IllegalArgumentException("transactionId is null");
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Rollback{");
        sb.append("transactionId=").append(transactionId);
        sb.append('}');
        return sb.toString();
    }
}
