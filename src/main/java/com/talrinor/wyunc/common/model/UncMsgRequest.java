/*
 * Mutable, serializable implementation of UncMessage that holds request metadata plus two lazily
 * created maps. Extension parameters go into a HashMap, whose iteration order is unspecified, and
 * body parameters into a LinkedHashMap, which keeps insertion order; each map is created on its
 * first add. getAllExtParams and getAllBodyParams are hidden from Jackson and fastjson, while
 * getExtParams and getBodyParams stay visible, so each map is serialized once under its field
 * name. clone gives the copy its own maps.
 */
package com.talrinor.wyunc.common.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UncMsgRequest implements UncMessage, Cloneable ,Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after compatible changes
     * to the class.
     */
    private static final long serialVersionUID = -7579999663241810006L;

    //请求时间
    @JsonFormat(pattern = "yyyy-MM-dd HH-mm-ss")
    protected Date requestTime = new Date();

    //模式
    protected Integer modelType;

    protected String appCode; //消息所属应用码
    protected String templateCode; //消息模板编号
    protected String to; //消息发送地址，邮件是邮箱地址，短信是手机号，微信是pin
    protected String bizNo; //外部业务单号

    /**
     * Both maps stay null until the first add call or setter, so the plain getters can return
     * null.
     */
    protected Map<String,Object> extParams;  //额外参数
    protected Map<String,Object> bodyParams;  //模板参数

    /**
     * requestTime defaults to construction time, and Jackson writes it with the pattern yyyy-MM-dd
     * HH-mm-ss, which puts hyphens between hour, minute and second.
     */
    public Date getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    public Integer getModelType() {
        return modelType;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public Map<String, Object> getExtParams() {
        return extParams;
    }

    /**
     * Stores the caller's map itself, so later add calls write into that map. Passing null brings
     * back lazy creation on the next add.
     */
    public void setExtParams(Map<String, Object> extParams) {
        this.extParams = extParams;
    }

    public Map<String, Object> getBodyParams() {
        return bodyParams;
    }

    public void setBodyParams(Map<String, Object> bodyParams) {
        this.bodyParams = bodyParams;
    }

    /**
     * ============================================
     * 扩展参数方法
     * ============================================
     *
     */
    public void addStringExtParam(String name, String value) {
        addExtParam(name, value);
    }

    public void addBooleanExtParam(String name, boolean value) {
        addExtParam(name, (value ? Boolean.TRUE : Boolean.FALSE));
    }

    public void addLongExtParam(String name, long value) {
        // A long is boxed to Long and an int to Integer, so a value added here as 5 reads back as
        // a Long and cannot be cast to Integer.
        addExtParam(name, value);
    }

    public void addIntExtParam(String name, int value) {
        addExtParam(name, value);
    }

    public void addDoubleExtParam(String name, double value) {
        addExtParam(name, value);
    }

    public void addDateExtParam(String name, Date value) {
        addExtParam(name, value);
    }

    public void addHeaderExtParam(String name, Map<String, String> value) {
        addExtParam(name, value);
    }

    public void addExtParam(String name, Object value) {
        // Only the name is checked. A null value is stored, so getExtParam returns null both for a
        // missing key and for a key stored with null.
        if (name == null) {
            throw new IllegalArgumentException("Name不能为空");
        }

        if (extParams == null) {
            extParams = new HashMap<String, Object>();
        }

        extParams.put(name, value);
    }

    public Object getExtParam(String name){
        return (extParams ==null || extParams.isEmpty()) ? null : extParams.get(name);
    }

    @JsonIgnore
    @JSONField (serialize = false)
    public Map<String, Object> getAllExtParams() {
        return this.extParams;
    }

    /**
     * ============================================
     * 模板参数方法
     * ============================================
     *
     */
    public void addStringBodyParam(String name, String value) {
        addBodyParam(name, value);
    }

    public void addBooleanBodyParam(String name, boolean value) {
        addBodyParam(name, (value ? Boolean.TRUE : Boolean.FALSE));
    }

    public void addLongBodyParam(String name, long value) {
        addBodyParam(name, value);
    }
    public void addIntBodyParam(String name, int value) {
        addBodyParam(name, value);
    }
    public void addDoubleBodyParam(String name, double value) {
        addBodyParam(name, value);
    }
    public void addDateBodyParam(String name, Date value) {
        addBodyParam(name, value);
    }

    public void addBodyParam(String name, Object value) {
        if (name == null) {
            throw new IllegalArgumentException("Name不能为空");
        }

        if (bodyParams == null) {
            // LinkedHashMap keeps insertion order; putting an existing key again replaces the
            // value but keeps its original position.
            bodyParams = new LinkedHashMap<>();
        }
        bodyParams.put(name, value);
    }

    @JSONField (serialize = false)
    public Object getBodyParam(String name){
        return (bodyParams ==null || bodyParams.isEmpty()) ? null : bodyParams.get(name);
    }


    @JsonIgnore
    @JSONField (serialize = false)
    public Map<String, Object> getAllBodyParams() {
        return this.bodyParams;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("UncMsgRequest{");
        sb.append("requestTime=").append(requestTime);
        sb.append(", modelType=").append(modelType);
        sb.append(", appCode='").append(appCode).append('\'');
        sb.append(", templateCode='").append(templateCode).append('\'');
        sb.append(", to='").append(to).append('\'');
        sb.append(", bizNo='").append(bizNo).append('\'');
        sb.append(", extParams=").append(extParams);
        sb.append(", bodyParams=").append(bodyParams);
        sb.append('}');
        return sb.toString();
    }

    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so the copy shares the same requestTime Date object
        // until the maps are replaced below.
        UncMsgRequest other = (UncMsgRequest) super.clone();

        //扩展参数进行复制
        if (this.extParams != null) {
            // Copies go one level deeper for ext params: a header map added with addHeaderExtParam
            // becomes a separate LinkedHashMap, but maps or lists nested inside it stay shared.
            other.extParams = new HashMap<>();
            other.extParams.putAll(this.extParams);
            // setValue on an entry during iteration is not a structural change, so the HashMap
            // loop can replace values in place.
            for (Map.Entry<String, Object> entry : other.extParams.entrySet()) {
                if (entry.getValue() instanceof Map<?, ?>) {
                    entry.setValue(new LinkedHashMap<Object, Object>((Map<?, ?>) entry.getValue()));
                }
            }
        }

        //模板参数进行复制
        if (this.bodyParams != null) {
            // Body values are copied only one level deep, so a map stored as a body value stays
            // shared with the original, unlike in extParams.
            other.bodyParams = new LinkedHashMap<>();
            other.bodyParams.putAll(this.bodyParams);
        }
        return other;
    }

}
