/*
 * Acknowledge modes, with valueOf(int) mapping an ordinal back to its constant.
 */
package com.selroza.fmq.common.network.command;

/**
 * 应答方式
 */
public enum Acknowledge {
    ACK_FLUSH;

    public static Acknowledge valueOf(int ordinal) {
        return values()[ordinal];
    }
}
