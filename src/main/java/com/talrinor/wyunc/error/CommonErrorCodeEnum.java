/*
 * Defines error codes that take no parameters, each pairing a code string with a fixed description
 * and exposing both through ErrorCode. Code strings are not uniform in case: the first two are
 * lower case while the rest repeat their constant names, so anyone comparing codes must use the
 * exact string. JSON_CONVERT_EXCEPTION here has the code "JSON_CONVERT_EXCEPTION", which differs
 * from the lower-case code of the same-named constant in JsonConvertErrorCodeEnum.
 */
package com.talrinor.wyunc.error;

/**
 * 
 * <pre>
 * 无设置参数错误的错误码枚举类
 * </pre>
 *
 */
public enum CommonErrorCodeEnum implements ErrorCode
{
    /**
     * 策略拦截
     */
    STRATEGY_AGAINST("strategy_against", "策略拦截"),
    
    /**
     * 未知异常
     */
    UNKNOWN_EXCEPTION("unknown_exception", "未知异常"),
    
    /**
     * 必要参数为空
     */
    PARAM_NULL("PARAM_NULL", "必要参数为空"),
    
    /**
     * UncRequest参数为空
     */
    PARAM_ORIG_REQUEST_NULL("PARAM_ORIG_REQUEST_NULL", "UncRequest参数为空"),
    
    /**
     * AppCode参数为空
     */
    PARAM_APP_CODE_NULL("PARAM_APP_CODE_NULL", "AppCode参数为空"),
    
    /**
     * Receiver参数为空
     */
    PARAM_RECEIVER_NULL("PARAM_RECEIVER_NULL", "Receiver参数为空"),
    
    /**
     * 
     * TemplateCode参数为空
     */
    PARAM_TEMPLATE_CODE_NULL("PARAM_TEMPLATE_CODE_NULL", "TemplateCode参数为空"),
    
    /**
     * 参数非法
     */
    ILLEGAL_ARGUMENT("ILLEGAL_ARGUMENT", "参数非法"),
    
    /**
     * 字符编码异常
     */
    ENCODING_EXCEPTION("ENCODING_EXCEPTION", "字符编码异常"),
    
    /**
     * JSON转换异常
     */
    JSON_CONVERT_EXCEPTION("JSON_CONVERT_EXCEPTION", "JSON转换异常"),
    
    /**
     * 载入Groovy失败异常
     */
    LOAD_GROOVY_FACADE_FAILED("LOAD_GROOVY_FACADE_FAILED", "载入GroovyFacade失败"),
    
    /**
     * 数据库操作异常
     */
    DB_OPERATE_ERROR("DB_OPERATE_ERROR", "数据库操作失败"),
    
    /**
     * 服务调用异常
     */
    SERVICE_CALL_ERROR("SERVICE_CALL_ERROR", "服务调用失败"),
    
    /**
     * 系统异常
     */
    SYSTEM_EXCEPTION("SYSTEM_EXCEPTION", "系统异常"),
    
    /**
     * 业务异常
     */
    BIZ_EXCEPTION("BIZ_EXCEPTION", "业务异常"),
    
    /**
     * 读取流异常
     */
    IO_EXCEPTION("IO_EXCEPTION", "IO异常"),
    
    /**
     * 微信模板消息，当前会员号未绑定微信号
     */
    PARAM_WEIXIN_RECEIVER_NULL("PARAM_WEIXIN_RECEIVER_NULL", "微信模板消息，当前会员号未绑定微信号"),
    
    /**
     * 消息组装异常
     */
    MESSAGE_ASSEMBLE_EXCEPTION("MESSAGE_ASSEMBLE_EXCEPTION", "消息组装异常");
    
    /**
     * Set once by the constructor; every constant passes a string literal, so the null initializer
     * is always replaced.
     */
    private String code = null;
    
    private String description = null;
    
    /**
     * Runs once per constant when the enum class is initialized, storing both arguments as given.
     */
    CommonErrorCodeEnum(String code, String description)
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
        // Returns the first constructor argument, e.g. "unknown_exception" for UNKNOWN_EXCEPTION,
        // which differs in case from name().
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
        // Returns the second constructor argument unchanged.
        return this.description;
    }
}
