package com.selroza.fmq.registry.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * long或Long类型的支持包装类型和基本类型，使用时请注意不要抛出NPE
 */
@Target(ElementType.FIELD)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface LongBinding {

    /** 用于在url中设置值时候的key **/
    String key() default "";

    /** 用于当原始值不存在时赋默认值，仅对binder接口有效 **/
    long defaultValue() default 0L;

    /** 范围配置，用于校验参数值范围，仅对binder接口有效 **/
    LongRange range() default @LongRange;
}
