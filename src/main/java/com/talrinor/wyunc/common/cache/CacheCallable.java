package com.talrinor.wyunc.common.cache;

/**
 * 目前是借鉴Callable
 * @param <V>
 */
public abstract class CacheCallable<V> {
    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     * @throws Exception if unable to compute a result
     */
    public abstract V getCacheValue() throws Exception;

    /**
     * Returning -1 means no own expiry, and RedisCacheService then uses its default.
     */
    public int getExpireSeconds() {
        return -1;
    }
}
