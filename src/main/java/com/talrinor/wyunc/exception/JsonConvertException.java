/*
 * Unchecked exception for JSON conversion failures, always given an ErrorCode; the two-argument
 * constructor passes a null cause.
 */
package com.talrinor.wyunc.exception;

import com.talrinor.wyunc.error.ErrorCode;

/**
 * JSON转换异常
 */
public class JsonConvertException extends CommonException
{
    private static final long serialVersionUID = 7302415837760584377L;

    public JsonConvertException(ErrorCode errorCode, String message)
    {
        this(errorCode, message, null);
    }

    public JsonConvertException(ErrorCode errorCode, String message, Throwable cause)
    {
        super(errorCode, message, cause);
    }
}
