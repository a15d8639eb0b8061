package com.talrinor.rediscluster.client;

import redis.clients.jedis.JedisPooled;
import redis.clients.jedis.params.SetParams;

/**
 * STAND-IN for the maker's redis cluster client, which no registry serves:
 * every call is handed on to jedis, against the one redis server named by its caller.
 */
public class CacheClusterClient extends JedisPooled {

    public CacheClusterClient(String host, int port) {
        super(host, port);
    }

    /** SET with NX or XX, and EX (seconds) or PX (milliseconds), in one command: "OK", or null when not set. */
    public String set(String key, String value, String nxxx, String expx, long time) {
        SetParams params = "XX".equalsIgnoreCase(nxxx) ? SetParams.setParams().xx() : SetParams.setParams().nx();
        return set(key, value, "PX".equalsIgnoreCase(expx) ? params.px(time) : params.ex(time));
    }
}
