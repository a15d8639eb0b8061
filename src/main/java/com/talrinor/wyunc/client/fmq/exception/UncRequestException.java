/*
 * Checked exception carrying a message and an optional underlying cause, which callers must catch
 * or declare.
 */
package com.talrinor.wyunc.client.fmq.exception;

public class UncRequestException extends Exception {

    private static final long serialVersionUID = -476150786209322968L;

    public UncRequestException(String message) {
        super(message);
    }

    public UncRequestException(String message, Throwable cause) {
        super(message, cause);
    }

}
