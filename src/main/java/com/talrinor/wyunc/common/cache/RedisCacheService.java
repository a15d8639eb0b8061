/*
 * Implements the cache contract over a Redis cluster client, storing values as JSON strings. get
 * and hget read through: when the key is absent, empty, or fails to read or parse, they call the
 * caller's loader and write the loaded value back with an expiry. put, hput and push set or reset
 * the key's expiry, using defaultExpireSeconds unless one is given. setClient must be called
 * before any other method, since each of them uses the client.
 */
package com.talrinor.wyunc.common.cache;

import com.talrinor.rediscluster.client.CacheClusterClient;
import com.talrinor.wyunc.common.util.IPUtil;
import com.talrinor.wyunc.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedisCacheService<V> implements CacheService<V> {
    private static Logger logger = LoggerFactory.getLogger(RedisCacheService.class);
    /**
     * 30 * 60 = 1800 seconds, or thirty minutes. It applies when no expiry is given or a loader
     * reports -1.
     */
    private int defaultExpireSeconds = 30 * 60;

    private CacheClusterClient client;

    public void setClient(CacheClusterClient client) {
        this.client = client;
    }

    //需要的话，可以修改为从spring参数
    public int getDefaultExpireSeconds() {
        return defaultExpireSeconds;
    }

    //需要的话，可以修改为从spring参数
    public void setDefaultExpireSeconds(int defaultExpireSeconds) {
        this.defaultExpireSeconds = defaultExpireSeconds;
    }

    @Override
    public V get(String key, Class<V> vClass, CacheCallable<? extends V> valueLoader) throws Exception {
        V retVal = null;

        String jsonData = null;
        try {
            jsonData = client.get(key);

            // Null or empty data counts as a miss, so retVal stays null and the finally block
            // loads the value.
            if (!StringUtils.isEmpty(jsonData)) {
                retVal = JsonUtil.fromJson(jsonData, vClass);
            }
        } catch (Exception e) {
            logger.error("读取redis缓存异常,key: " + key + ", jsonData:" + jsonData, e);
        } finally {
            // This runs after both success and failure. A loader exception is not caught here and
            // reaches the caller. A null loaded value is returned without caching, so the next
            // call loads again.
            if (retVal == null) {
                retVal = valueLoader.getCacheValue();
                if (retVal != null) {
                    try {
                        // A loader expiry of -1, the CacheCallable default, means
                        // defaultExpireSeconds. For example, -1 gives 1800 and 60 gives 60.
                        client.setex(key, valueLoader.getExpireSeconds() == -1 ? defaultExpireSeconds : valueLoader.getExpireSeconds(), JsonUtil.toJson(retVal));
                    } catch (Exception e) {
                        logger.error("缓存补偿机制写入缓存异常,key: " + key + ", obj:" + JsonUtil.toJson(retVal), e);
                    }
                }
            }
        }

        return retVal;
    }

    @Override
    public V hget(String key, String field, Class<V> vClass, CacheCallable<? extends V> valueLoader) throws Exception {
        V retVal = null;

        String jsonData = null;
        try {
            jsonData = client.hget(key, field);

            if (!StringUtils.isEmpty(jsonData)) {
                retVal = JsonUtil.fromJson(jsonData, vClass);
            }
        } catch (Exception e) {
            logger.error("读取redis缓存异常,key: " + key + ", field: " + field + ", jsonData:" + jsonData, e);
        } finally {
            if (retVal == null) {
                retVal = valueLoader.getCacheValue();
                if (retVal != null) {
                    try {
                        // Hash fields carry no expiry of their own, so expire applies to the whole
                        // key. Each loaded field therefore resets the lifetime of every field in
                        // that hash.
                        client.hset(key, field, JsonUtil.toJson(retVal));
                        client.expire(key, valueLoader.getExpireSeconds() == -1 ? defaultExpireSeconds : valueLoader.getExpireSeconds());
                    } catch (Exception e) {
                        logger.error("缓存补偿机制写入缓存异常,key: " + key + ", field: " + field + ", obj:" + JsonUtil.toJson(retVal), e);
                    }
                }
            }
        }

        return retVal;
    }

    @Override
    public void put(String key, V value) throws Exception {
        put(key, defaultExpireSeconds, value);
    }

    @Override
    public void put(String key, int expireSeconds, V value) throws Exception {
        client.setex(key, expireSeconds, JsonUtil.toJson(value));
    }

    @Override
    public void hput(String key, String field, V value) throws Exception {
        hput(key, defaultExpireSeconds, field, value);
    }

    @Override
    public void hput(String key, int expireSeconds, String field, V value) throws Exception {
        // As in hget, the expiry covers the whole hash, so writing one field extends all fields
        // under the key.
        client.hset(key, field, JsonUtil.toJson(value));
        client.expire(key, expireSeconds);
    }

    @Override
    public boolean isExisted(String key) throws Exception {
        return client.exists(key);
    }

    @Override
    public boolean isExisted(String key, String field) throws Exception {
        return client.hexists(key, field);
    }

    @Override
    public long remove(String key) {
        return client.del(key);
    }

    @Override
    public long hremove(String key, String field) throws Exception {
        return client.hdel(key, field);
    }

    @Override
    public Set<String> hkeys(String key) throws Exception {
        return client.hkeys(key);
    }

    @Override
    public List<V> hvals(String key, Class<V> vClass) throws Exception {
        List<String> datas = client.hvals(key);
        List<V> vList = new ArrayList<>();
        // Each stored value is parsed with vClass. A parse error stops the loop and propagates to
        // the caller.
        for (String data: datas) {
            vList.add(JsonUtil.fromJson(data, vClass));
        }
        return vList;
    }

    @Override
    public long expire(String key, int seconds) throws Exception {
        return client.expire(key, seconds);
    }

    @Override
    public long incrBy(String key, long delta) {
        return client.incrBy(key, delta);
    }

    @Override
    public long decrBy(String key, long delta) {
        return client.decrBy(key, delta);
    }

    @Override
	public long ttl(String key) {
		return client.ttl(key);
	}

    @Override
	public boolean putIfNotExisted(String key, String value) throws Exception {
		// setnx replies 1 only when it set the key. The string is stored as given, not
		// JSON-encoded, and no expiry is set.
		return client.setnx(key, value)==1;
	}

    @Override
	public boolean getDistributedLock(String key, int expireSeconds) {
		try {
			// SET with NX and EX writes the local IP as the lock value only if the key is absent,
			// setting the expiry in the same command. A reply of "OK" means the lock was taken;
			// any other reply returns false.
			String data = client.set(key, IPUtil.getLocalIpAddress(), "NX", "EX", expireSeconds);
			if (!StringUtils.equals("OK", data)) {
				return false;
			}
			
			return true;
		} catch (Exception e) {
			logger.error("获取分布式锁失败。key:" + key, e);
			return false;
		}
	}

    @Override
	public long len(String key) {
		return client.llen(key);
	}

    @Override
	public void push(String key, V value) throws Exception {
		// Each push resets the whole list's expiry to defaultExpireSeconds.
		client.rpush(key, JsonUtil.toJsonWithoutReference(value));
		client.expire(key, defaultExpireSeconds);
	}

    @Override
	public V pop(String key, Class<V> vClass) throws Exception {
		V retVal = null;
		try {
			// The expiry is refreshed before popping, so reading from the list also extends its
			// life. A blank or missing element returns null. Unlike get, errors here are logged
			// and then rethrown.
			client.expire(key, defaultExpireSeconds);
			String data = client.lpop(key);
			if (StringUtils.isNotBlank(data)) {
                retVal = JsonUtil.fromJsonOld(data, vClass);
            }
		} catch (Exception e) {
			logger.error("读取redis缓存列表异常,key: " + key, e);
			throw e;
		}
		return retVal;
	}

}
