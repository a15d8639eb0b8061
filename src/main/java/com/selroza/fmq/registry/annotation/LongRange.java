package com.selroza.fmq.registry.annotation;

/**
 * long或Long类型的支持包装类型和基本类型，使用时请注意不要抛出NPE
 */
public @interface LongRange {

    /** 最小值(包含) **/
    long min() default Long.MIN_VALUE;

    /** 最大值(包含) **/
    long max() default Long.MAX_VALUE;

    /** 不满足条件时的提示信息 **/
    String message() default "";
}
