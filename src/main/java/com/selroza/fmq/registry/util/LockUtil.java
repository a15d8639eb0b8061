/*
 * Takes a lock within a millisecond budget and returns the unused budget, or LOCK_FAIL when the
 * lock was not obtained in time.
 */
package com.selroza.fmq.registry.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

/**
 *
 * 提供锁操作工具方法
 */
public class LockUtil {

    public final static int LOCK_FAIL = -2;

    /**
     * 在规定时间内获取指定的锁
     *
     * @param lock 锁句柄
     * @param timeout 以毫秒为单位的超时时间
     * @return 返回传入的超时时间减去获取锁花费的时间 
     * <br/> 如果以无限时间获取锁，则超时时间为0时返回0，否则返回-1
     * <br/> 如果超时时间使用完还未获取到锁，则返回{@value #LOCK_FAIL}
     */
    public static long tryLock(Lock lock, long timeout) {
        if (timeout > 0) {// 大于0说明是超时锁，否则是一直锁
            long time = SystemClock.getInstance().now();
            try {
                if (lock.tryLock(timeout, TimeUnit.MILLISECONDS)) {// 在超时时间内获取锁
                    // Remaining budget is timeout minus elapsed time; for example, timeout 100
                    // with the lock taken after 30 ms returns 70.
                    time = timeout - (SystemClock.getInstance().now() - time);
                    // A non-positive remainder counts as a timeout, so the lock is released here
                    // and the caller never holds it after LOCK_FAIL.
                    if (time <= 0) {// 使用完所有的超时时间刚好拿到锁，这种情况应该已经获取超时了
                        lock.unlock();
                        return LOCK_FAIL;
                    } else {
                        return time;
                    }
                } else {// 超时
                    return LOCK_FAIL;
                }
            } catch (InterruptedException e) {// 恢复标记
                Thread.currentThread().interrupt();
                return LOCK_FAIL;
            }
        } else {
            lock.lock();
            // A non-positive timeout blocks with no limit; 0 returns 0 and a negative value
            // returns -1, both distinct from LOCK_FAIL (-2).
            return timeout == 0 ? 0 : -1;
        }
    }
}
