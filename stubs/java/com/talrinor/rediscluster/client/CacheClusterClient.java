package com.talrinor.rediscluster.client;

import redis.clients.jedis.JedisPooled;

/**
 * STAND-IN for the maker's redis cluster client, which no registry serves:
 * every call is handed on to jedis, against the one redis server named by its caller.
 */
public class CacheClusterClient extends JedisPooled {

    public CacheClusterClient(String host, int port) {
        super(host, port);
    }
}
