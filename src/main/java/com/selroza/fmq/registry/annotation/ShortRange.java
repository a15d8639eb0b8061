package com.selroza.fmq.registry.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * short或Short类型的支持包装类型和基本类型，使用时请注意不要抛出NPE
 */
@Target(ElementType.FIELD)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface ShortRange {

    /** 最小值(包含) **/
    short min() default Short.MIN_VALUE;

    /** 最大值(包含) **/
    short max() default Short.MAX_VALUE;

    /** 不满足条件时的提示信息 **/
    String message() default "";
}
