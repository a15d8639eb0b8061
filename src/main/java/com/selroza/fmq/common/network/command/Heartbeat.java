/*
 * Declares a request of header type 30 that adds no fields or overrides of its own.
 */
package com.selroza.fmq.common.network.command;

/**
 * Heartbeat signal.
 */
public class Heartbeat extends Command {

    public Heartbeat() {
        this(new Header(Header.HeaderType.REQUEST, 30));
    }

    public Heartbeat(Header header) {
        super(header);
    }
}
