package com.talrinor.wyunc.common.client;

import com.talrinor.wyunc.common.model.UncMessage;

import java.util.Map;

/**
 * Client for sending templated messages. Every call returns a SendResult and may throw any
 * Exception, so callers must handle both outcomes.
 */
public interface UncClient {

    /**
     * 发送邮件
     * @param appCode       外部调用应用码，必须
     * @param templateCode  消息模板编码，必须
     * @param to            消息接收地址
     * @param bodyParams    模板参数
     * @param bizNo         外部业务单号
     * @return 发送结果实例
     * @throws Exception 异常
     */
    SendResult sendMail(String appCode, String templateCode, String to, Map<String, Object> bodyParams,
                        String bizNo) throws Exception;

    /**
     * Same as the five-argument sendMail, with an extra targetQueue argument.
     */
    SendResult sendMail(String appCode, String templateCode, String to, Map<String, Object> bodyParams,
                        String bizNo, String targetQueue) throws Exception;

    /**
     * 发送短信
     * @param appCode       外部调用应用码，必须
     * @param templateCode  消息模板编码，必须
     * @param bodyParams    模板参数
     * @param bizNo         外部业务单号
     * @return 发送结果实例
     * @throws Exception 异常
     */
    SendResult sendSms(String appCode, String templateCode, Map<String, Object> bodyParams,
                       String bizNo) throws Exception;

    /**
     * Unlike sendMail and sendWeChat, the SMS calls take no recipient argument. This overload only
     * adds targetQueue.
     */
    SendResult sendSms(String appCode, String templateCode, Map<String, Object> bodyParams,
                       String bizNo, String targetQueue) throws Exception;

    /**
     * 发送微信
     * @param appCode       外部调用应用码，必须
     * @param templateCode  消息模板编码，必须
     * @param to            消息接收地址
     * @param bodyParams    模板参数
     * @param bizNo         外部业务单号
     * @return 发送结果实例
     * @throws Exception 异常
     */
    SendResult sendWeChat(String appCode, String templateCode, String to, Map<String, Object> bodyParams,
                          String bizNo) throws Exception;

    /**
     * Same as the five-argument sendWeChat, with an extra targetQueue argument.
     */
    SendResult sendWeChat(String appCode, String templateCode, String to, Map<String, Object> bodyParams,
                          String bizNo, String targetQueue) throws Exception;

    /**
     * 发送咚咚
     * @param appCode       外部调用应用码，必须
     * @param templateCode  消息模板编码，必须
     * @param bodyParams    模板参数
     * @param bizNo         外部业务单号
     * @return 发送结果实例
     * @throws Exception 异常
     */
    SendResult sendDongdong(String appCode, String templateCode, Map<String, Object> bodyParams,
                            String bizNo) throws Exception;

    /**
     * Like sendSms, sendDongdong takes no recipient argument. This overload only adds targetQueue.
     */
    SendResult sendDongdong(String appCode, String templateCode, Map<String, Object> bodyParams,
                            String bizNo, String targetQueue) throws Exception;

    /**
     * 发送消息
     * @param message 消息实例
     * @return 发送结果实例
     * @throws Exception 异常
     */
    SendResult send(UncMessage message) throws Exception;

}
