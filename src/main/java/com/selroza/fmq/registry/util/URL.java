package com.selroza.fmq.registry.util;

/**
 * 插件基础URL
 */
public class URL {
}
