/*
 * Request command for getting a consume offset with no body; the no-argument constructor builds a
 * REQUEST header with type code 58.
 */
package com.selroza.fmq.common.network.command;

/**
 * 获取消费位置
 */
public class GetConsumeOffset extends Command {

    public GetConsumeOffset() {
        this(new Header(Header.HeaderType.REQUEST, 58));
    }

    public GetConsumeOffset(Header header) {
        super(header);
    }
}
