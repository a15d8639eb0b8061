package com.selroza.fmq.registry.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * byte或Byte类型的支持包装类型和基本类型，使用时请注意不要抛出NPE
 */
@Target(ElementType.FIELD)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface ByteRange {

    /** 最小值(包含) **/
    byte min() default Byte.MIN_VALUE;

    /** 最大值(包含) **/
    byte max() default Byte.MAX_VALUE;

    /** 不满足条件时的提示信息 **/
    String message() default "";
}
