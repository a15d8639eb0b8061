/*
 * Represents an HTTP message (model type 3) that carries one raw data string as the body parameter
 * CommonConstant.ExtParams.HTTP_REQ_DATA, with the charset held as the request encoding.
 */
package com.talrinor.wyunc.common.model.message;

import com.talrinor.wyunc.common.constant.CommonConstant;
import com.talrinor.wyunc.common.model.UncMsgRequest;

/***
 * HTTP消息，用于发送数据包
 *
 */
public class UncHttpPacketMessage extends AbstractUncHttpMessage {
    /***
     * http编码的消息类型
     */
    private static final Integer MODEL_TYPE_HTTP_PACKET_MESSAGE = 3;

    /***
     * 构造函数
     *
     * @param encodeCharset
     */
    public UncHttpPacketMessage(String encodeCharset){
        super(MODEL_TYPE_HTTP_PACKET_MESSAGE);
        // The one-argument String constructor treats its argument as a charset, not as data.
        setReqEncode(encodeCharset);
    }

    /***
     * 自带参数的构造函数
     *
     * @param uncMsgRequest
     */
    public UncHttpPacketMessage(UncMsgRequest uncMsgRequest){
        super(MODEL_TYPE_HTTP_PACKET_MESSAGE,uncMsgRequest);
    }

    /**
     * 构造函数
     * 
     * @param reqData 请求数据体
     * @param encode 请求编码
     */
    public UncHttpPacketMessage(String reqData,String encode){
        super(MODEL_TYPE_HTTP_PACKET_MESSAGE);
        // Null or empty data and encoding are skipped, leaving the body without data and the
        // encoding unset.
        if(reqData != null && !"".equals(reqData)){
            addBodyParam(CommonConstant.ExtParams.HTTP_REQ_DATA,reqData);
        }

        if(encode != null && !"".equals(encode)){
            setReqEncode(encode);
        }
    }

    /**
     * 添加http请求的数据体
     * 
     * @param reqData 数据体
     */
    public void addHttpReqData(String reqData){
        addBodyParam(CommonConstant.ExtParams.HTTP_REQ_DATA,reqData);
    }

    /**
     * 获得http请求的数据体
     * 
     * @return 数据
     */
    public String getHttpReqData(){
        // Casts whatever is stored under the data key, so a non-String value throws
        // ClassCastException.
        return (String)getBodyParam(CommonConstant.ExtParams.HTTP_REQ_DATA);
    }
}
