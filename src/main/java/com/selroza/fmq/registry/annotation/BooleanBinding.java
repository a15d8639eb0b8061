package com.selroza.fmq.registry.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * boolean或Boolean类型的支持包装类型和基本类型，使用时请注意不要抛出NPE
 */
@Target(ElementType.FIELD)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface BooleanBinding {

    /** 用于在url中设置值时候的key **/
    String key() default "";

    /** 用于当原始值不存在时赋默认值，仅对binder接口有效 **/
    boolean defaultValue() default false;
}
