package com.talrinor.wyunc.common.model.message;

import com.talrinor.wyunc.common.model.UncMessage;
import com.talrinor.wyunc.common.model.UncMsgRequest;
import com.talrinor.wyunc.common.util.JsonUtil;
import com.talrinor.wyunc.exception.JsonConvertException;

import java.util.Date;
import java.util.Map;

/***
 * 抽象消息类
 * 
 * 
 */
public abstract class AbstractUncMessage implements UncMessage {
    /***
     * 请求对象
     */
    private final UncMsgRequest uncMsgRequest;

    /***
     * 构造函数
     * 
     * @param modelType 消息类型
     */
    public AbstractUncMessage(Integer modelType){
        // A fresh request is created here, so a message built this way never shares its data with
        // another.
        this(modelType,new UncMsgRequest());
    }

    /***
     * 构造函数
     * 
     * @param modelType 消息类型
     * @param uncMsgRequest 请求对象
     */
    public AbstractUncMessage(Integer modelType,UncMsgRequest uncMsgRequest){
        // The given request is kept as is, not copied. Every later setter writes into that same
        // object, and the caller sees those changes. A null request fails on the next line.
        this.uncMsgRequest = uncMsgRequest;
        // Any model type already on the supplied request is overwritten. Wrapping a request in a
        // different message class changes its type.
        this.uncMsgRequest.setModelType(modelType);// 设置消息类型
    }

    /***
     * 获取消息请求时间
     * 
     * @return 请求时间
     */
    @Override
    public Date getRequestTime(){
        return uncMsgRequest.getRequestTime();
    }

    /***
     * 设置消息appCode
     * 
     * @param appCode 当前消息的appCode
     */
    @Override
    public void setAppCode(String appCode){
        uncMsgRequest.setAppCode(appCode);
    }

    /***
     * 获取消息appCode
     * 
     * @return appCode 当前消息的appCode
     */
    @Override
    public String getAppCode(){
        return uncMsgRequest.getAppCode();
    }

    /***
     * 设置消息模板编码
     * 
     * @param templateCode 当前消息的消息模板编码
     */
    @Override
    public void setTemplateCode(String templateCode){
        uncMsgRequest.setTemplateCode(templateCode);
    }

    /***
     * 获取消息消息模板编码
     * 
     * @return templateCode 当前消息的消息模板编码
     */
    @Override
    public String getTemplateCode(){
        return uncMsgRequest.getTemplateCode();
    }

    /***
     * 设置消息接收方
     * 
     * @param to 当前消息的消息接收方
     */
    @Override
    public void setTo(String to){
        uncMsgRequest.setTo(to);
    }

    /***
     * 获取消息接收方
     * 
     * @return to 当前消息的to
     */
    @Override
    public String getTo(){
        return uncMsgRequest.getTo();
    }

    /***
     * 设置消息业务单号
     * 
     * @param bizNo 当前消息的业务单号
     */
    @Override
    public void setBizNo(String bizNo){
        uncMsgRequest.setBizNo(bizNo);
    }

    /***
     * 获取消息业务单号
     * 
     * @return bizNo 当前消息的业务单号
     */
    @Override
    public String getBizNo(){
        return uncMsgRequest.getBizNo();
    }

    /***
     * 获取请求对象
     * 
     * @return uncMsgRequest 请求对象
     */
    public UncMsgRequest getUncMsgRequest(){
        // Returns the live request object. Changes made through it show up in this message and in
        // getRequestData.
        return uncMsgRequest;
    }

    /***
     * 添加字符串类型的model扩展参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addStringExtParam(String name,String value){
        uncMsgRequest.addStringExtParam(name,value);
    }

    /***
     * 添加布尔类型的model扩展参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addBooleanExtParam(String name,boolean value){
        uncMsgRequest.addBooleanExtParam(name,value);
    }

    /***
     * 添加Long类型的model扩展参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addLongExtParam(String name,long value){
        uncMsgRequest.addLongExtParam(name,value);
    }

    /***
     * 添加int类型的model扩展参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addIntExtParam(String name,int value){
        uncMsgRequest.addIntExtParam(name,value);
    }

    /***
     * 添加Double类型的model扩展参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addDoubleExtParam(String name,double value){
        uncMsgRequest.addDoubleExtParam(name,value);
    }

    /***
     * 添加Date类型的model扩展参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addDateExtParam(String name,Date value){
        uncMsgRequest.addDateExtParam(name,value);
    }

    /***
     * 添加model header扩展
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addHeaderExtParam(String name,Map<String,String> value){
        // Used for map values such as headers and receivers. Callers pass the same map they
        // mutated so that a newly created map gets stored.
        uncMsgRequest.addHeaderExtParam(name,value);
    }

    /***
     * 添加model扩展参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addExtParam(String name,Object value){
        uncMsgRequest.addExtParam(name,value);
    }

    /***
     * 获得扩展参数
     * 
     * @param name 参数名称
     * @return 参数值
     */
    @Override
    public Object getExtParam(String name){
        return uncMsgRequest.getExtParam(name);
    }

    /***
     * 获取所有的model扩展参数
     * 
     * @return 扩展参数对象
     */
    @Override
    public Map<String,Object> getAllExtParams(){
        return uncMsgRequest.getAllExtParams();
    }

    /***
     * 添加字符串类型的body参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addStringBodyParam(String name,String value){
        uncMsgRequest.addStringBodyParam(name,value);
    }

    /***
     * 添加布尔类型的body参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addBooleanBodyParam(String name,boolean value){
        uncMsgRequest.addBooleanBodyParam(name,value);
    }

    /***
     * 添加Long类型的body参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addLongBodyParam(String name,long value){
        uncMsgRequest.addLongBodyParam(name,value);
    }

    /***
     * 添加int类型的body参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addIntBodyParam(String name,int value){
        uncMsgRequest.addIntBodyParam(name,value);
    }

    /***
     * 添加Double类型的body参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addDoubleBodyParam(String name,double value){
        uncMsgRequest.addDoubleBodyParam(name,value);
    }

    /***
     * 添加Date类型的body参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addDateBodyParam(String name,Date value){
        uncMsgRequest.addDateBodyParam(name,value);
    }

    /***
     * 添加Object类型的body参数
     * 
     * @param name 参数名称
     * @param value 参数值
     */
    @Override
    public void addBodyParam(String name,Object value){
        uncMsgRequest.addBodyParam(name,value);
    }

    /***
     * 获取body参数
     * 
     * @param name 参数名称
     * @return 扩展参数
     */
    @Override
    public Object getBodyParam(String name){
        return uncMsgRequest.getBodyParam(name);
    }

    /***
     * 设置body参数
     * 
     * @param bodyParams 参数值
     */
    @Override
    public void setBodyParams(Map<String,Object> bodyParams){
        uncMsgRequest.setBodyParams(bodyParams);
    }

    /***
     * 获取所有的body参数
     * 
     * @return 扩展参数对象
     */
    @Override
    public Map<String,Object> getAllBodyParams(){
        return uncMsgRequest.getAllBodyParams();
    }

    /***
     * 获取请求数据字符串
     * 
     * @return 请求数据JSON串
     */
    public String getRequestData(){
        String jsonData = null;
        if(uncMsgRequest != null){
            try{
                // The whole request is serialized, including model type, extension parameters and
                // body parameters.
                jsonData = JsonUtil.toJson(uncMsgRequest);
            }catch(JsonConvertException jce){
                // A conversion failure does not throw. The caller gets this fixed text instead of
                // JSON, so anything parsing the result must handle a non-JSON string.
                jsonData = "Exception: Json Convert Exception";
            }
        }
        return jsonData;
    }
}
