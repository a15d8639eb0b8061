/*
 * Unchecked logic exception built from an ErrorCode with no cause; the one-argument form uses the
 * code's description as its message, so errorCode must not be null there.
 */
package com.talrinor.wyunc.exception;

import com.talrinor.wyunc.error.ErrorCode;

/**
 * 逻辑异常
 */
public class WyUncException extends CommonException
{
    private static final long serialVersionUID = -3315409452452339874L;

    public WyUncException(ErrorCode errorCode)
    {
        this(errorCode, errorCode.getDescription());
    }

    public WyUncException(ErrorCode errorCode, String message)
    {
        super(errorCode, message, null);
    }
}
