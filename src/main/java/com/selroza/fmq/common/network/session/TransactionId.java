/*
 * Wraps a transaction id string; toString returns that string itself, so logging or concatenating
 * the object shows the raw id.
 */
package com.selroza.fmq.common.network.session;

/**
 * 事务ID
 */
public class TransactionId {

    private String transactionId;

    public TransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public String toString() {
        return transactionId;
    }
}
