package com.selroza.fmq.registry.util;

/**
 * Reference的资源，负责用于保留和释放资源
 */
public interface ReferenceResource {

    /**
     * 保留资源
     */
    public void retain();

    /**
     * 释放资源
     */
    public void release();

    /**
     * 检查引用资源是否在使用中，在没有使用引用资源时释放。
     */
    public boolean isUsed();
}
