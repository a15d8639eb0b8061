package com.selroza.fmq.registry.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 对象类型的自定义设置
 */
@Target(ElementType.FIELD)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectBinding {

    /** 用于在url中设置值时候的key **/
    String key() default "";

    /** 是否允许为null，true则在原始值为null时不会抛出异常，仅对binder接口有效 **/
    boolean nullable() default false;
}
