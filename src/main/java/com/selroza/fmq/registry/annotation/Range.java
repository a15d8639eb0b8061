package com.selroza.fmq.registry.annotation;

/**
 *
 * 指定字段的范围，用于数字的校验
 *
 */
public enum Range {

    /** ALL负数到正数 **/
    ALL,

    /** POSITIVE 1到正数**/
    POSITIVE,

    /** NATURAL 0到正数 **/
    NATURAL
}
