/*
 * Defines five error codes for JSON handling and network IO, each a lower-case code string plus a
 * description served through ErrorCode. Its JSON_CONVERT_EXCEPTION code, "json_convert_exception",
 * differs from the code of the same-named constant in CommonErrorCodeEnum, so the two cannot be
 * told apart by constant name alone.
 */
package com.talrinor.wyunc.error;

/**
 * 
 * <pre>
 * 与JSON转换相关的错误码枚举类
 * </pre>
 *
 */
public enum JsonConvertErrorCodeEnum implements ErrorCode
{
    
    /**
     * 异常
     */
    EXCEPTION("json_exception", "JSON处理异常"),
    
    /**
     * 异常
     */
    JSON_PARSE_EXCEPTION("json_parse_exception", "Json解析异常"),
    
    /**
     * 异常
     */
    JSON_CONVERT_EXCEPTION("json_convert_exception", "Json生成异常"),
    
    /**
     * JSON映射异常
     */
    JSON_MAPPING_EXCEPTION("json_mapping_exception", "JSON映射异常"),
    
    /**
     * IO异常
     */
    HTTP_IO_EXCEPTION("http_io_exception", "网络IO异常");
    
    private String code = null;
    
    private String description = null;
    
    JsonConvertErrorCodeEnum(String code, String description)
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
        // Returns the lower-case code, e.g. "json_parse_exception" for JSON_PARSE_EXCEPTION.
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
        return this.description;
    }
}
