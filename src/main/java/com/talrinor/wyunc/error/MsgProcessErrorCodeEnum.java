/*
 * Defines ten error codes raised while a message is processed, covering context setup, template
 * and app checks, strategy interruption and parameter checks. Each pairs a lower-case code string
 * with a description, and both are returned through ErrorCode.
 */
package com.talrinor.wyunc.error;

/**
 * 
 * <pre>
 * 消息处理错误的错误码枚举类
 * </pre>
 *
 */
public enum MsgProcessErrorCodeEnum implements ErrorCode
{
    /**
     * HTTP返回状态码异常
     */
    HTTP_STATUS_EXCEPTION("http_status_exception", "HTTP返回状态码异常"),
    
    /**
     * 初始化上下文异常
     */
    CONTEXT_INIT_EXCEPTION("context_init_exception", "初始化上下文异常"),
    
    /**
     * 通知报文组装异常
     */
    ASSEMBLE_EXCEPTION("assemble_exception", "通知报文组装异常"),
    
    /**
     * 填充模板模型异常
     */
    FILL_TEMPLATE_EXCEPTION("fill_template_exception", "填充模板模型异常"),
    
    /**
     * 模板未启用异常
     */
    TEMPLATE_STATUS_EXCEPTION("template_status_exception", "模板未启用异常"),
    
    /**
     * 模板类型异常
     */
    TEMPLATE_TYPE_EXCEPTION("template_type_exception", "模板类型异常"),
    
    /**
     * 填充APP模型异常
     */
    FILL_APP_EXCEPTION("fill_app_exception", "填充APP模型异常"),
    
    /**
     * 应用未启用异常
     */
    APP_STATUS_EXCEPTION("app_status_exception", "应用未启用异常"),
    
    /**
     * 策略中断异常
     */
    STRATEGY_BROKEN_EXCEPTION("strategy_broken_exception", "策略中断异常"),
    
    /**
     * 请求参数校验异常
     */
    PARAM_VERITY_EXCEPTION("param_verity_exception", "请求参数校验异常");
    
    /**
     * Holds the first constructor argument, e.g. "http_status_exception" for
     * HTTP_STATUS_EXCEPTION; getCode returns it unchanged.
     */
    private String code = null;
    
    private String description = null;
    
    /**
     * Stores both arguments once per constant at class initialization, and no method reassigns
     * them.
     */
    MsgProcessErrorCodeEnum(String code, String description)
    {
        this.code = code;
        this.description = description;
    }
    
    /**
     * 获取错误码
     * 
     * @return String
     */
    @Override
    public String getCode()
    {
        return this.code;
    }
    
    /**
     * 获取错误码的描述信息
     * 
     * @return String
     */
    @Override
    public String getDescription()
    {
        // Returns the second constructor argument, the description text for the constant.
        return this.description;
    }
}
