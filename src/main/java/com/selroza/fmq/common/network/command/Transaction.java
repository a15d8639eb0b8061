/*
 * Base for commands that carry a TransactionId, which is set after construction through
 * setTransactionId rather than passed to the constructor.
 */
package com.selroza.fmq.common.network.command;

import com.selroza.fmq.common.network.session.TransactionId;

/**
 * 事务命令
 */
public abstract class Transaction extends Command {

    protected TransactionId transactionId;

    public Transaction(Header header) {
        super(header);
    }

    public void setTransactionId(TransactionId transactionId) {
        this.transactionId = transactionId;
    }
}
