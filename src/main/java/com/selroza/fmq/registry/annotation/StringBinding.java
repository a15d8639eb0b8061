package com.selroza.fmq.registry.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * String类型的不支持包装类型和基本类型
 */
@Target(ElementType.FIELD)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface StringBinding {

    /** 用于在url中设置值时候的key **/
    String key() default "";

    /** 用于当原始值不存在时赋默认值，仅对binder接口有效 **/
    String defaultValue() default "";

    /** 是否允许为空，true则在原始值为空时不会抛出异常，仅对binder接口有效 **/
    boolean emptiable() default false;
}
