/*
 * Runs RedisCacheService against a live Redis through one shared CacheClusterClient. The tests
 * cover loading through a CacheCallable on a miss, plain and hash puts with expiry, counters,
 * set-if-absent, an expiring lock, a first-in-first-out list and RedisKeyService key names. Each
 * test first deletes every key under this class's prefix, and the client is closed once after all
 * tests.
 */
package com.talrinor.wyunc.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrinor.rediscluster.client.CacheClusterClient;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/** Needs redis on localhost:6379 (.ci/run starts it). */
public class RedisCacheServiceTest {

    private static final CacheClusterClient client = new CacheClusterClient("localhost", 6379);
    private final RedisCacheService<String> cache = new RedisCacheService<>();
    /**
     * Built from this test instance, which gives the prefix /RedisCacheServiceTest checked in the
     * last test.
     */
    private final RedisKeyService keys = new RedisKeyService(this);

    @Before
    public void emptyKeys() {
        // The service is new for each test instance, so the shared client is attached every time.
        cache.setClient(client);
        // The pattern is the bare prefix plus *, so it also matches lock keys such as
        // /RedisCacheServiceTestLock/x, not just keys under /RedisCacheServiceTest/.
        for (String key : client.keys(keys.getKey() + "*")) {
            client.del(key);
        }
    }

    @AfterClass
    public static void close() {
        client.close();
    }

    /**
     * Counts its calls so a test can tell a hit from a load; expireSeconds is handed to the
     * service for the loaded value.
     */
    private static CacheCallable<String> loader(final AtomicInteger loads, final int expireSeconds) {
        return new CacheCallable<String>() {
            @Override
            public String getCacheValue() {
                loads.incrementAndGet();
                return "loaded";
            }

            @Override
            public int getExpireSeconds() {
                return expireSeconds;
            }
        };
    }

    @Test
    public void getLoadsOnAMissThenServesTheCachedValue() throws Exception {
        AtomicInteger loads = new AtomicInteger();
        // An expiry of -1 is expected to fall back to the service default, as the ttl check shows;
        // the second get is a hit, leaving one load.
        assertEquals("loaded", cache.get(keys.getKey("a"), String.class, loader(loads, -1)));
        assertEquals("loaded", cache.get(keys.getKey("a"), String.class, loader(loads, -1)));
        assertEquals(1, loads.get());
        assertEquals(cache.getDefaultExpireSeconds(), cache.ttl(keys.getKey("a")));

        // Hash field f loads once, bringing the count to 2, and the key's ttl stays within 100.
        assertEquals("loaded", cache.hget(keys.getKey("h"), "f", String.class, loader(loads, 100)));
        assertEquals("loaded", cache.hget(keys.getKey("h"), "f", String.class, loader(loads, 100)));
        assertEquals(2, loads.get());
        assertTrue(cache.ttl(keys.getKey("h")) <= 100);
    }

    @Test
    public void putExpiresAndRemoveDeletes() throws Exception {
        cache.put(keys.getKey("p"), 60, "v");
        assertTrue(cache.isExisted(keys.getKey("p")));
        long ttl = cache.ttl(keys.getKey("p"));
        // ttl counts down, so only a range can be asserted.
        assertTrue(ttl > 0 && ttl <= 60);
        assertEquals(1, cache.remove(keys.getKey("p")));
        assertFalse(cache.isExisted(keys.getKey("p")));
    }

    @Test
    public void hashCallsKeepFieldsApart() throws Exception {
        cache.hput(keys.getKey("h"), "a", "1");
        // This overload also sets an expiry of 30; both fields land in the same hash.
        cache.hput(keys.getKey("h"), 30, "b", "2");
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), cache.hkeys(keys.getKey("h")));
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), new HashSet<>(cache.hvals(keys.getKey("h"), String.class)));
        assertTrue(cache.isExisted(keys.getKey("h"), "a"));
        assertEquals(1, cache.hremove(keys.getKey("h"), "a"));
        assertFalse(cache.isExisted(keys.getKey("h"), "a"));
        assertEquals(Collections.singleton("b"), cache.hkeys(keys.getKey("h")));
    }

    @Test
    public void countersAndPutIfNotExisted() throws Exception {
        // n is absent, so counting starts at 0: 0 + 5 = 5, then 5 - 2 = 3.
        assertEquals(5, cache.incrBy(keys.getKey("n"), 5));
        assertEquals(3, cache.decrBy(keys.getKey("n"), 2));
        assertTrue(cache.putIfNotExisted(keys.getKey("once"), "x"));
        assertFalse(cache.putIfNotExisted(keys.getKey("once"), "y"));
    }

    @Test
    public void theDistributedLockIsRefusedWhileAnotherHoldsIt() throws Exception {
        assertTrue(cache.getDistributedLock(keys.getLockKey("free"), 20));
        // The same service is refused too while the key exists, so the lock is not reentrant.
        assertFalse(cache.getDistributedLock(keys.getLockKey("free"), 20));
        long ttl = cache.ttl(keys.getLockKey("free"));
        assertTrue(ttl > 0 && ttl <= 20);
        // A value written straight to the key also blocks the lock.
        client.set(keys.getLockKey("held"), "another-host");
        assertFalse(cache.getDistributedLock(keys.getLockKey("held"), 20));
    }

    @Test
    public void pushAndPopGoFirstInFirstOut() throws Exception {
        cache.push(keys.getKey("q"), "first");
        cache.push(keys.getKey("q"), "second");
        assertEquals(2, cache.len(keys.getKey("q")));
        // Items leave in push order, and popping an empty list gives null.
        assertEquals("first", cache.pop(keys.getKey("q"), String.class));
        assertEquals("second", cache.pop(keys.getKey("q"), String.class));
        assertNull(cache.pop(keys.getKey("q"), String.class));
    }

    @Test
    public void keysAreNamedAfterTheClassOrName() {
        // Keys are / plus the simple class name or the given name, with Lock appended for lock
        // keys and / plus the part for sub keys; a null name gives null.
        assertEquals("/RedisCacheServiceTest", keys.getKey());
        assertEquals("/RedisCacheServiceTestLock/x", keys.getLockKey("x"));
        assertEquals("/app/x", new RedisKeyService("app").getKey("x"));
        assertEquals("/StringLock", RedisKeyService.getRedisLockKey(String.class));
        assertNull(RedisKeyService.getRedisKey((String) null));
    }
}
