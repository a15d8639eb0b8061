/*
 * Sends notification messages through an FMQ MessageProducer. Each typed send method builds a
 * message with fill, using UncMailMessage for mail and UncTextMessage for SMS, WeChat and
 * Dongdong, then passes it to the private send. That method checks appCode and templateCode, picks
 * the topic, wraps the message as a request object, serializes it to JSON and hands the text to
 * the producer. Overloads without targetQueue pass null, which routes to the configured default
 * topic.
 */
package com.talrinor.wyunc.client.fmq.impl;

import com.selroza.fmq.client.producer.MessageProducer;
import com.talrinor.wyunc.client.fmq.exception.UncRequestException;
import com.talrinor.wyunc.client.fmq.util.PropertiesUtil;
import com.talrinor.wyunc.client.fmq.util.UncMessageUtil;
import com.talrinor.wyunc.common.client.SendResult;
import com.talrinor.wyunc.common.client.UncClient;
import com.talrinor.wyunc.common.model.UncMessage;
import com.talrinor.wyunc.common.model.message.AbstractUncMessage;
import com.talrinor.wyunc.common.model.message.UncMailMessage;
import com.talrinor.wyunc.common.model.message.UncTextMessage;
import com.talrinor.wyunc.common.model.requestwrapper.UncMsgRequestDataWrapper;
import com.talrinor.wyunc.common.util.JsonUtil;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通过FMQ发送通知消息的客户端
 */
public class UncClientImpl implements UncClient {

    private static Logger logger = LoggerFactory.getLogger(UncClientImpl.class);

    /**
     * Read once when the class initializes; used whenever the caller's targetQueue is null, empty
     * or whitespace.
     */
    private static final String DEFAULT_TOPIC = PropertiesUtil.getValue("unc.fmq.topic");

    /**
     * Each client instance creates its own producer for the configured address, and every send
     * from that instance goes through it.
     */
    private final MessageProducer producer = new MessageProducer(PropertiesUtil.getValue("unc.fmq.address"));

    @Override
    public SendResult sendMail(String appCode, String templateCode, String to, Map<String, Object> bodyParams,
                               String bizNo) throws Exception {
        return sendMail(appCode, templateCode, to, bodyParams, bizNo, null);
    }

    @Override
    public SendResult sendMail(String appCode, String templateCode, String to, Map<String, Object> bodyParams,
                               String bizNo, String targetQueue) throws Exception {
        return send(fill(new UncMailMessage(), appCode, templateCode, to, bodyParams, bizNo), targetQueue);
    }

    @Override
    public SendResult sendSms(String appCode, String templateCode, Map<String, Object> bodyParams,
                              String bizNo) throws Exception {
        return sendSms(appCode, templateCode, bodyParams, bizNo, null);
    }

    @Override
    public SendResult sendSms(String appCode, String templateCode, Map<String, Object> bodyParams,
                              String bizNo, String targetQueue) throws Exception {
        // SMS and Dongdong pass null for to; only appCode, templateCode, bodyParams and bizNo are
        // set from the caller.
        return send(fill(new UncTextMessage(), appCode, templateCode, null, bodyParams, bizNo), targetQueue);
    }

    @Override
    public SendResult sendWeChat(String appCode, String templateCode, String to, Map<String, Object> bodyParams,
                                 String bizNo) throws Exception {
        return sendWeChat(appCode, templateCode, to, bodyParams, bizNo, null);
    }

    @Override
    public SendResult sendWeChat(String appCode, String templateCode, String to, Map<String, Object> bodyParams,
                                 String bizNo, String targetQueue) throws Exception {
        // WeChat uses the same UncTextMessage type as SMS and Dongdong, differing here only in
        // that to is passed on.
        return send(fill(new UncTextMessage(), appCode, templateCode, to, bodyParams, bizNo), targetQueue);
    }

    @Override
    public SendResult sendDongdong(String appCode, String templateCode, Map<String, Object> bodyParams,
                                   String bizNo) throws Exception {
        return sendDongdong(appCode, templateCode, bodyParams, bizNo, null);
    }

    @Override
    public SendResult sendDongdong(String appCode, String templateCode, Map<String, Object> bodyParams,
                                   String bizNo, String targetQueue) throws Exception {
        return send(fill(new UncTextMessage(), appCode, templateCode, null, bodyParams, bizNo), targetQueue);
    }

    @Override
    public SendResult send(UncMessage message) throws Exception {
        // Accepts any UncMessage, including ones not built by fill, and always sends to the
        // default topic.
        return send(message, null);
    }

    /**
     * Sets the five common fields exactly as given, with no checks, and returns the same object so
     * it can go straight to send.
     */
    private AbstractUncMessage fill(AbstractUncMessage message, String appCode, String templateCode, String to,
                                    Map<String, Object> bodyParams, String bizNo) {
        message.setAppCode(appCode);
        message.setTemplateCode(templateCode);
        message.setTo(to);
        message.setBodyParams(bodyParams);
        message.setBizNo(bizNo);
        return message;
    }

    /**
     * Validation runs before anything is sent: a blank appCode or templateCode throws
     * UncRequestException and nothing reaches the producer.
     */
    private SendResult send(UncMessage message, String targetQueue) throws Exception {
        if (StringUtils.isBlank(message.getAppCode())) {
            throw new UncRequestException("appCode不能为空");
        }
        if (StringUtils.isBlank(message.getTemplateCode())) {
            throw new UncRequestException("templateCode不能为空");
        }
        // e.g. a targetQueue of "  " is blank, so the message goes to DEFAULT_TOPIC, while "q1"
        // sends it to q1.
        String topic = StringUtils.isBlank(targetQueue) ? DEFAULT_TOPIC : targetQueue;
        // The message is converted by UncMessageUtil.toRequestObj, wrapped in
        // UncMsgRequestDataWrapper, and only then turned into JSON text.
        String text = JsonUtil.toJsonWithoutReference(new UncMsgRequestDataWrapper(UncMessageUtil.toRequestObj(message)));
        // If producer.send throws, the exception propagates, so nothing is logged and no
        // SendResult is built.
        producer.send(topic, text);
        logger.info("通知消息已发送, topic: " + topic + ", bizNo: " + message.getBizNo());
        // The result reports the topic actually used and the caller's bizNo, which may be null.
        return new SendResult(topic, message.getBizNo());
    }
}
