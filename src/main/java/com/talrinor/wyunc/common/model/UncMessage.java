/*
 * Declares the contract for one outbound message: an app code and template code that callers must
 * set, a destination address, an external business number, and two name-to-value maps, one for
 * extension parameters and one for template body parameters. The typed add methods for each map
 * are conveniences over addExtParam and addBodyParam. The getters return Object, so callers cast
 * to the type they stored.
 */
package com.talrinor.wyunc.common.model;

import java.util.Date;
import java.util.Map;

public interface UncMessage {

    /**
     * 获取请求时间
     * @return 请求时间
     */
    Date getRequestTime();

    /**
     * 消息所属应用码，必须
     * @param appCode 应用码
     */
    void setAppCode(String appCode);

    String getAppCode();

    /**
     * 消息模板编号，必须
     * @param templateCode 模板编号
     */
    void setTemplateCode(String templateCode);

    String getTemplateCode();

    /**
     * 消息地址
     * 邮件：接收人邮箱地址
     * 短息：手机号
     * （咚咚，微信，客户端）用户pin
     * @param to 消息地址
     */
    void setTo(String to);

    String getTo();

    /**
     * 外部业务单号
     * @param bizNo 业务单号
     */
    void setBizNo(String bizNo);

    String getBizNo();

    //额外参数
    void addStringExtParam(String name, String value);
    void addBooleanExtParam(String name, boolean value);
    void addLongExtParam(String name, long value);
    void addIntExtParam(String name, int value);
    void addDoubleExtParam(String name, double value);
    void addDateExtParam(String name, Date value);
    void addHeaderExtParam(String name, Map<String, String> value);
    void addExtParam(String name, Object value);
    Object getExtParam(String name);
    Map<String, Object> getAllExtParams();

    //模板参数
    void addStringBodyParam(String name, String value);
    void addBooleanBodyParam(String name, boolean value);
    void addLongBodyParam(String name, long value);
    void addIntBodyParam(String name, int value);
    void addDoubleBodyParam(String name, double value);
    void addDateBodyParam(String name, Date value);
    void addBodyParam(String name, Object value);
    Object getBodyParam(String name);
    /**
     * Replaces the whole body map at once, unlike the add methods, which insert one entry each;
     * there is no matching bulk setter for extension parameters in this contract.
     */
    void setBodyParams(Map<String, Object> bodyParams);
    Map<String, Object> getAllBodyParams();

}
