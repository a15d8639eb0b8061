/*
 * Immutable pair of the topic a message was sent to and the caller's business number, built by the
 * sender after the producer accepts the message.
 */
package com.talrinor.wyunc.common.client;

/**
 * 发送结果: 消息发往的队列和外部业务单号
 */
public class SendResult {

    private final String topic;

    private final String bizNo;

    public SendResult(String topic, String bizNo) {
        this.topic = topic;
        this.bizNo = bizNo;
    }

    public String getTopic() {
        return topic;
    }

    public String getBizNo() {
        return bizNo;
    }
}
