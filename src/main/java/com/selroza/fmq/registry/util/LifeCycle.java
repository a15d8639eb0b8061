/*
 * Start/stop contract; start may throw checked exceptions, isStarted reports state.
 */
package com.selroza.fmq.registry.util;

/**
 * 
 * 生命周期接口，提供开始和关闭两个方法给子类实现。
 * 
 */
public interface LifeCycle {

    public void start() throws Exception;

    public void stop();

    public boolean isStarted();
}
