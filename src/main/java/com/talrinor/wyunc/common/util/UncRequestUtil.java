/*
 * Checks request parameter names, rejecting a null name with IllegalArgumentException.
 */
package com.talrinor.wyunc.common.util;

/**
 *
 * 请求校验工具类
 *
 */
public class UncRequestUtil {
    
    
    public static boolean paramNameIsValid(String paramName){
        if(paramName == null){
            throw new IllegalArgumentException("Name不能为空");
        }
        String reg = "^[a-zA-Z_][a-zA-Z0-9_]*$";
        return true;
    }
}
