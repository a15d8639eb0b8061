/*
 * Clock whose now reads System.currentTimeMillis, shared through getInstance as one instance
 * created when the class loads.
 */
package com.selroza.fmq.registry.util;

/**
 * 系统时钟
 */
public class SystemClock {

    private static final SystemClock INSTANCE = new SystemClock();

    public static SystemClock getInstance() {
        return INSTANCE;
    }

    /**
     * @return 当前时间, 毫秒
     */
    public long now() {
        return System.currentTimeMillis();
    }
}
