package com.talrinor.wyunc.common.cache;

import java.util.List;
import java.util.Set;

/**
 * V is the cached type. In RedisCacheService values are stored as JSON, and get and hget call the
 * loader when nothing usable is cached.
 */
public interface CacheService<V> {

    /**
     * 获取缓存
     * <p/>
     * 目前缓存是全是采用json格式缓存，这种方式= 简单+块
     *
     * @param key
     * @param vClass
     * @param valueLoader
     * @return
     */
    V get(String key, Class<V> vClass, CacheCallable<? extends V> valueLoader) throws Exception;

    /**
     * 获取缓存
     * <p/>
     * 目前缓存是全是采用json格式缓存，这种方式 = 简单+快
     *
     * @param key
     * @param field
     * @param vClass
     * @param valueLoader
     * @return
     * @throws Exception
     */
    V hget(String key, String field, Class<V> vClass, CacheCallable<? extends V> valueLoader) throws Exception;


    /**
     * 新增缓存内容
     *
     * @param key
     * @param value
     * @throws Exception
     */
    void put(String key, V value) throws Exception;

    /**
     * 新增缓存内容
     *
     * @param key
     * @param expireSeconds 缓存过期时间
     * @param value
     * @throws Exception
     */
    void put(String key, int expireSeconds, V value) throws Exception;

    /**
     * 新增缓存内容
     *
     * @param key
     * @param value
     * @throws Exception
     */
    void hput(String key, String field, V value) throws Exception;


    /**
     * 新增缓存内容
     *
     * @param key
     * @param expireSeconds 缓存过期时间
     * @param value
     * @throws Exception
     */
    void hput(String key, int expireSeconds, String field, V value) throws Exception;

    /**
     * 判断Key是否在缓存中（未过期）
     *
     * @param key
     * @return 存在返回true，不存在返回false
     */
    boolean isExisted(String key) throws Exception;

    /**
     * 判断Key是否在缓存中（未过期）
     *
     * @param key
     * @param field
     * @return 存在返回true，不存在返回false
     */
    boolean isExisted(String key, String field) throws Exception;

    /**
     * 按Key删除缓存
     *
     * @param key
     */
    long remove(String key) throws Exception;

    /**
     * 按Key删除缓存
     *
     * @param key
     * @param field
     */
    long hremove(String key, String field) throws Exception;

    /**
     * 获取hkeys
     *
     * @param key
     * @return
     */
    Set<String> hkeys(String key) throws Exception;

    /**
     * 获取hvalues
     *
     * @param key
     * @return
     */
    List<V> hvals(String key, Class<V> vClass) throws Exception;


    /**
     * 设置超时
     *
     * @param key
     * @param i
     * @return
     * @throws Exception
     */
    long expire(String key, int i) throws Exception;

    /**
     * 自加（慎用）
     * @param key
     * @param i
     * @return
     */
    long incrBy(String key, long i);

    /**
     * 自减（慎用）
     * @param key
     * @param i
     * @return
     */
    long decrBy(String key, long i);

    /**
     * 返回超时剩余时间
     *
     * @param key
     * @return
     */
    long ttl(String key);

    /**
     * 当key不存在的时候，将值存入缓存
     *
     * @param key
     * @param value
     * @return
     */
    boolean putIfNotExisted(String key, String value) throws Exception;

    /**
     * 获取分布式锁
     *
     * @param key    锁Key
     * @param expire 锁过期时间
     * @return
     */
    boolean getDistributedLock(String key, int expire);

    /**
     * 获取缓存数量
     *
     * @param key
     */
    long len(String key);

    /**
     * In RedisCacheService this appends to the tail and pop takes from the head, so items come out
     * first in, first out.
     */
    void push(String key, V value) throws Exception;

    /**
     * 获取缓存内容并删除
     *
     * @param key
     * @return
     * @throws Exception
     */
    V pop(String key, Class<V> vClass) throws Exception;
}
