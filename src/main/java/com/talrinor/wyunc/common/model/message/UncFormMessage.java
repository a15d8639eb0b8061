/*
 * Represents an HTTP form message (model type 4) whose form fields are the body parameters of the
 * wrapped request, so the put and get form methods are thin wrappers over the body-parameter
 * methods. fillFormParams turns a URL-encoded string into those fields. Headers set on this class
 * are kept under CommonConstant.ExtParams.HTTP_REQ_HEADER instead of the parent's private header
 * key.
 */
package com.talrinor.wyunc.common.model.message;

import com.talrinor.wyunc.common.constant.CommonConstant;
import com.talrinor.wyunc.common.model.UncMsgRequest;
import com.talrinor.wyunc.common.util.UncRequestUtil;
import com.talrinor.wyunc.common.util.UrlParamsUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

/***
 * Http Form消息
 * 
 * <P>
 * 1：扩展了添加表单参数功能;2.有URL编码的Application/x_www_form_urlencoded消息格式
 * </P>
 * 
 */
public class UncFormMessage extends AbstractUncHttpMessage {
    /***
     * http编码的消息类型
     */
    private static final Integer MODEL_TYPE_HTTP_FORM_MESSAGE = 4;

    /***
     * 构造函数
     * 
     * @param encodeCharset
     */
    public UncFormMessage(String encodeCharset){
        super(MODEL_TYPE_HTTP_FORM_MESSAGE);
        // The charset is kept as the request-encoding ext param. It is not used by fillFormParams,
        // which takes its own encode argument.
        setReqEncode(encodeCharset);
    }

    /***
     * 自带参数的构造函数
     * 
     * @param uncMsgRequest
     */
    public UncFormMessage(UncMsgRequest uncMsgRequest){
        // No encoding is set here, and the superclass constructor overwrites the given request's
        // model type with 4.
        super(MODEL_TYPE_HTTP_FORM_MESSAGE,uncMsgRequest);
    }

    /***
     * 填充表单参数
     * 
     * @param urlEncodeParams 参数
     * @param encode 编码
     * @throws UnsupportedEncodingException 异常错误
     */
    public void fillFormParams(String urlEncodeParams,String encode) throws UnsupportedEncodingException{
        // Null or empty input adds nothing and leaves existing fields untouched.
        if(urlEncodeParams == null || "".equals(urlEncodeParams)){
            return;
        }
        Map<String,String[]> formInputs = new HashMap<String,String[]>();

        UrlParamsUtils.parseParameters(formInputs,urlEncodeParams,encode);

        Iterator<Entry<String,String[]>> iterator = formInputs.entrySet().iterator();

        while(iterator.hasNext()){
            Entry<String,String[]> entry = iterator.next();
            // Only the first value of each name is kept, so a field repeated in the string yields
            // a single body parameter. Fields are added in HashMap iteration order, not in the
            // order of the string.
            putFormParam(entry.getKey(),entry.getValue()[0]);
        }
    }

    /***
     * 添加form参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    public void putFormParam(String name,String value){
        addBodyParam(name,value);
    }

    /***
     * 获取参数值
     * 
     * @param name 参数名称
     * @return 参数值
     */
    public String getFormParam(String name){
        // Throws ClassCastException if the stored value is not a String, for example a non-String
        // value set through putFormParams.
        return (String)getBodyParam(name);
    }

    /***
     * 添加form参数
     * 
     * @param formParams 表单参数
     */
    public void putFormParams(Map<String,Object> formParams){
        setBodyParams(formParams);
    }

    /***
     * 获取表单所有参数
     * 
     * @return 所有表单参数
     */
    public Map<String,Object> getFormParams(){
        return getAllBodyParams();
    }

    /***
     * 添加http消息头
     * @param name  参数名称
     * @param value 参数值
     */
    @Override
    public void addHttpHeader(String name,String value){
        UncRequestUtil.paramNameIsValid(name);

        // The inherited getHttpHeader, getContentType and getAllHttpHeader read the parent's
        // private header key, not this one.
        Object header = getExtParam(CommonConstant.ExtParams.HTTP_REQ_HEADER);

        if(header == null){
            header = new LinkedHashMap<String,String>();
        }

        if(header instanceof Map<?,?>){
            @SuppressWarnings("unchecked")
            Map<String,String> h = (Map<String,String>)header;
            h.put(name,value);
            addHeaderExtParam(CommonConstant.ExtParams.HTTP_REQ_HEADER,h);
        }
    }
}
