package com.talrinor.wyunc.error;

/**
 * 错误码接口
 * 
 *
 */
public interface ErrorCode
{
    /**
     * 获取错误码
     * 
     * @return String
     */
    String getCode();
    
    /**
     * 获取错误码的描述信息
     * 
     * @return String
     */
    String getDescription();
}
