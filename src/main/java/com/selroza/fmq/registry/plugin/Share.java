/*
 * Runtime-retained annotation, readable by reflection: shareKey picks ALL by default or ADDRESS,
 * and excludes lists fields to leave unshared.
 */
package com.selroza.fmq.registry.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记哪些字段需要共享
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Share{

    public enum ShareKey {
        ALL,
        ADDRESS
    }

    /**
     * 获取需要共享的KEY，目前仅支持全部或者仅对ADDRESS共享
     */
    ShareKey shareKey() default ShareKey.ALL;

    /**
     * 是否需要排除某些字段项，如果设置，则在此列表中的字段不会共享
     */
    String[] excludes() default {};
}
