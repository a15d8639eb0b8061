package com.selroza.fmq.registry.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * double或Double类型的支持包装类型和基本类型，使用时请注意不要抛出NPE
 */
@Target(ElementType.FIELD)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface DoubleRange {

    /** 最小值(包含) **/
    double min() default -Double.MAX_VALUE;

    /** 最大值(包含) **/
    double max() default Double.MAX_VALUE;

    /** 不满足条件时的提示信息 **/
    String message() default "";
}
