/*
 * Wraps a checked Exception as the cause of an unchecked RuntimeException.
 */
package com.selroza.fmq.registry.util;

/**
 *
 * Event执行发生的异常
 * 
 */
public class EventException extends RuntimeException {

    public EventException(Exception e) {
        super(e);
    }
}
