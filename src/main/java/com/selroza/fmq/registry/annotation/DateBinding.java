package com.selroza.fmq.registry.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Date类型的支持包装类型和基本类型，使用时请注意不要抛出NPE
 */
@Target(ElementType.FIELD)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface DateBinding {

    /** 用于在url中设置值时候的key **/
    String key() default "";

    /** 用于当原始值不存在时赋默认值，仅对binder接口有效 **/
    String defaultValue() default "";

    /** 是否允许为null，true则在原始值为null时不会抛出异常，仅对binder接口有效 **/
    boolean nullable() default false;

    /** 日期格式，用于指定原始日期类型的格式化 **/
    String format() default "yyyy-MM-dd HH:mm:ss";
}
