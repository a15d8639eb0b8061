/*
 * Represents a mail notification (model type 2). The subject lives in the extension parameters
 * under CommonConstant.ExtParams.MAIL_SUBJECT, and template parameters are the request's body
 * parameters.
 */
package com.talrinor.wyunc.common.model.message;

import com.talrinor.wyunc.common.constant.CommonConstant;
import com.talrinor.wyunc.common.model.UncMsgRequest;

/***
 * 邮件通知消息
 * 
 * 
 */
public class UncMailMessage extends AbstractUncMessage {
    /***
     * Email消息类型
     */
    private static final Integer MODEL_TYPE_MAIL_MESSAGE = 2;

    /***
     * 构造函数
     */
    public UncMailMessage(){
        super(MODEL_TYPE_MAIL_MESSAGE);
    }

    /***
     * 构造函数
     * 
     * @param uncMsgRequest 通知消息请求
     */
    public UncMailMessage(UncMsgRequest uncMsgRequest){
        // The superclass constructor replaces the passed request's model type with 2.
        super(MODEL_TYPE_MAIL_MESSAGE,uncMsgRequest);
    }

    /***
     * 设置主题
     * 
     * @param subject 主题内容
     */
    public void setSubject(String subject){
        addStringExtParam(CommonConstant.ExtParams.MAIL_SUBJECT,subject);
    }

    /***
     * 获取主题
     * 
     * @return 主题内容
     */
    public String getSubject(){
        // Casts the stored subject to String, so a non-String value under the same key throws
        // ClassCastException.
        return (String)getExtParam(CommonConstant.ExtParams.MAIL_SUBJECT);
    }

    /***
     * 添加模板参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    public void addTemplateParam(String name,String value){
        addBodyParam(name,value);
    }
}
