/*
 * Checked client-side exception carrying a message and an optional cause, which callers must catch
 * or declare.
 */
package com.talrinor.wyunc.client.fmq.exception;

/**
 * <B>客户端异常处理类</B>
 *
 */
public class UncClientException extends Exception {
    private static final long serialVersionUID = -8089207567548363246L;

    public UncClientException(String message) {
        super(message);
    }

    public UncClientException(String message, Throwable cause) {
        super(message, cause);
    }

}
