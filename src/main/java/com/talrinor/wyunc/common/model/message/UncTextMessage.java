package com.talrinor.wyunc.common.model.message;

import com.talrinor.wyunc.common.model.UncMsgRequest;

/***
 * 文本通知消息
 * 
 * 
 */
public class UncTextMessage extends AbstractUncMessage {

    /***
     * 消息类型
     */
    private static final Integer MODEL_TYPE_TEXT_MESSAGE = 1;

    /***
     * 构造函数
     */
    public UncTextMessage(){
        super(MODEL_TYPE_TEXT_MESSAGE);
    }

    /***
     * 构造函数
     * 
     * @param uncMsgRequest 通知消息请求
     */
    public UncTextMessage(UncMsgRequest uncMsgRequest){
        // Any model type on the given request is replaced with the text type.
        super(MODEL_TYPE_TEXT_MESSAGE,uncMsgRequest);
    }

    /***
     * 添加模板参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    public void addTemplateParam(String name,String value){
        // Template parameters are stored as body parameters. This class keeps no data of its own.
        addBodyParam(name,value);
    }
}
