/*
 * Replication sync modes, with valueOf(int) mapping an ordinal back to its constant.
 */
package com.selroza.fmq.common.cluster;

/**
 * 复制同步方式
 */
public enum SyncMode {
    ASYNCHRONOUS;

    public static SyncMode valueOf(int ordinal) {
        // Only ordinal 0 is valid here; others throw ArrayIndexOutOfBoundsException.
        return values()[ordinal];
    }
}
