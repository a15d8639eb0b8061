/*
 * Reuses GetConsumeOffset as a response of header type 158, changing only the header it is built
 * with.
 */
package com.selroza.fmq.common.network.command;

public class GetConsumeOffsetAck extends GetConsumeOffset {
    public GetConsumeOffsetAck() {
        this(new Header(Header.HeaderType.RESPONSE, 158));
    }

    public GetConsumeOffsetAck(Header header) {
        super(header);
    }
}
