/*
 * Unchecked base exception that may carry an ErrorCode; the message-only constructor leaves
 * errorCode null, so callers of getErrorCode must handle null.
 */
package com.talrinor.wyunc.exception;

import com.talrinor.wyunc.error.ErrorCode;

/**
 * 通用异常, 可带错误码
 */
public class CommonException extends RuntimeException
{
    private static final long serialVersionUID = 4061226813425532941L;

    private ErrorCode errorCode;

    public CommonException(String message)
    {
        super(message);
    }

    public CommonException(ErrorCode errorCode, String message, Throwable cause)
    {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode()
    {
        return errorCode;
    }
}
