/*
 * Defines four error codes for failures of HTTP access, each a code string and a description
 * returned through ErrorCode. PROTOCOL_EXCEPTION's code is upper case while the other three are
 * lower case.
 */
package com.talrinor.wyunc.error;

/**
 * 
 * <pre>
 * HTTP访问错误的错误码枚举类
 * </pre>
 *
 */
public enum HttpAccessErrorCodeEnum implements ErrorCode
{
    
    /**
     * HTTP请求抛出的异常
     */
    HTTP_EXCEPTION("http_exception", "HTTP请求抛出异常"),
    
    /**
     * URL格式非法
     */
    MALFORMED_URL("malformed_url", "无效的URL"),
    
    /**
     * IO异常
     */
    PROTOCOL_EXCEPTION("PROTOCOL_EXCEPTION", "IO异常"),
    
    /**
     * HTTP连接异常
     */
    HOST_CONNECT_EXCEPTION("host_connect_exception", "HTTP连接异常");
    
    private String code = null;
    
    private String description = null;
    
    /**
     * Each constant stores both arguments once at class initialization, and no method reassigns
     * them later.
     */
    HttpAccessErrorCodeEnum(String code, String description)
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
        return this.description;
    }
}
