/*
 * Adds HTTP request settings to a message by keeping them in the wrapped request's extension
 * parameters. The method and the data encoding are plain strings under private keys. All headers
 * are one LinkedHashMap under a third key. Headers are written by fetching the stored map, adding
 * the entry and storing the map back, and Content-Type is just one entry in that map. Subclasses
 * choose the model type passed to the superclass constructor.
 */
package com.talrinor.wyunc.common.model.message;

import com.talrinor.wyunc.common.model.UncMessage;
import com.talrinor.wyunc.common.model.UncMsgRequest;
import com.talrinor.wyunc.common.util.UncRequestUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/***
 * Http参数拓展
 * 
 * 
 */
public abstract class AbstractUncHttpMessage extends AbstractUncMessage implements UncMessage {
    /** 请求方法-GET */
    public static final String HTTP_METHOD_GET = "GET";
    /** 请求方法-POST */
    public static final String HTTP_METHOD_POST = "POST";
    /** 请求方法-PUT */
    public static final String HTTP_METHOD_PUT = "PUT";
    /** 请求方法-DELETE */
    public static final String HTTP_METHOD_DELETE = "DELETE";

    /** Content-Type */
    public static final String HTTP_CONTENT_TYPE = "Content-Type";

    /** application/x-www-form-urlencoded */
    public static final String APPLICATION_FORM_URLENCODED = "application/x-www-form-urlencoded";
    /** application/json */
    public static final String APPLICATION_JSON = "application/json";
    /** text/plain */
    public static final String TEXT_PLAIN = "text/plain";

    /** Http请求方法 */
    private static final String HTTP_METHOD = "_HTTP_REQ_METHOD_";

    /** 数据编码 */
    private static final String HTTP_DATA_ENCODE = "_HTTP_REQ_DATA_ENCODE_";
    /** Http请求消息头 */
    private static final String HTTP_HEADER = "_HTTP_REQ_HEADER_";

    /***
     * 构造函数
     * 
     * @param modelType 消息类型
     */
    public AbstractUncHttpMessage(Integer modelType) {
        super(modelType);
    }

    /***
     * 构造函数
     * 
     * @param modelType 消息类型
     * @param uncMsgRequest 请求对象
     */
    public AbstractUncHttpMessage(Integer modelType,UncMsgRequest uncMsgRequest) {
        super(modelType,uncMsgRequest);
    }

    /***
     * 设置http请求方式
     * @param method 请求方式GET/POST/PUT/DELETE
     */
    public void setHttpMethod(String method){
        // Stored as given. The value is not checked against the four HTTP_METHOD_ constants, and
        // getHttpMethod casts it back to String.
        addStringExtParam(HTTP_METHOD,method);
    }

    /***
     * 获取http请求方式
     * @return 请求方式
     */
    public String getHttpMethod(){
        return (String)getExtParam(HTTP_METHOD);
    }

    /***
     * 设置http请求数据编码
     * @param encode 数据编码
     */
    public void setReqEncode(String encode){
        addStringExtParam(HTTP_DATA_ENCODE,encode);
    }

    /***
     * 获取http请求数据编码
     * @return 数据编码
     */
    public String getReqEncode(){
        return (String)getExtParam(HTTP_DATA_ENCODE);
    }

    /***
     * 设置ContentType
     * 
     * @param ctString 参数内容
     */
    public void setContentType(String ctString){
        // Goes through addHttpHeader, so a subclass that overrides addHttpHeader also changes
        // where Content-Type is stored.
        addHttpHeader(HTTP_CONTENT_TYPE,ctString);
    }

    /***
     * 获取ContentType
     * 
     * @return ContentType内容
     */
    public String getContentType(){
        return getHttpHeader(HTTP_CONTENT_TYPE);
    }

    /***
     * 添加Http消息头
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    public void addHttpHeader(String name,String value){
        // Only the name is validated; a null value is put into the map as is.
        UncRequestUtil.paramNameIsValid(name);

        Object header = getExtParam(HTTP_HEADER);

        // For the first header a LinkedHashMap is started, so headers keep the order they were
        // first added in. Re-adding a name replaces its value but keeps its original position.
        if(header == null){
            header = new LinkedHashMap<String,String>();
        }

        // If something other than a Map is stored under the header key, the header is dropped
        // without notice.
        if(header instanceof Map<?,?>){
            @SuppressWarnings("unchecked")
            Map<String,String> h = (Map<String,String>)header;
            h.put(name,value);
            // The map is stored back every time, which is what saves a newly created map.
            addHeaderExtParam(HTTP_HEADER,h);
        }
    }

    /***
     * 获取Http消息头
     * 
     * @param name 参数名称
     */
    @SuppressWarnings("unchecked")
    public String getHttpHeader(String name){
        Object header = getExtParam(HTTP_HEADER);

        if(header instanceof Map<?,?>){
            Map<String,String> hm = (Map<String,String>)header;
            if(!hm.isEmpty()){
                // Values are trimmed on read. A missing name gives null, since StringUtils.trim
                // returns null for null.
                return StringUtils.trim(hm.get(name));
            }
        }

        return null;
    }

    /***
     * 获取所有Http消息头
     * 
     * @return 所有Http消息头
     */
    @SuppressWarnings("unchecked")
    public Map<String,String> getAllHttpHeader(){
        Object header = getExtParam(HTTP_HEADER);

        // This empty map is not stored, so entries put into it while no header exists are lost.
        // Headers have to be added through addHttpHeader to be kept.
        if(header == null){
            header = new LinkedHashMap<String,String>();
        }

        if(header instanceof Map<?,?>){
            Map<String,String> h = (Map<String,String>)header;
            return h;
        }
        // Reached only when the stored header value is not a Map.
        return null;
    }
}
