package com.talrinor.wyunc.enums;

/**
 * 用于指定对应发送方的签名方式
 */
public enum SignType {
    // MD5摘要
    MD5,
    // 安全散列算法
    SHA1
}
