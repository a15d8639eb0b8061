/*
 * Generic callback contract that receives an event object of type E.
 */
package com.selroza.fmq.registry.util;

/**
 *
 * 观察者监听
 * 
 */
public interface EventListener<E> {

    public void onEvent(E object);
}
