/*
 * Exercises ZkClientUtil and ZkTreeCacheUtil against an in-process ZooKeeper TestingServer, with
 * one static server and one client shared by every test, started once before them all and closed
 * after. Effects that land asynchronously (the registration node, an async write, a tree cache
 * filling) are polled every 100 ms, up to 100 tries, about 10 seconds.
 */
package com.talrinor.wyunc.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.listen.ListenerManager;
import org.apache.curator.framework.recipes.cache.TreeCache;
import org.apache.curator.test.TestingServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A real ZooKeeper server, in-process. */
public class ZooKeeperTest {

    private static TestingServer server;
    private static CuratorFramework client;

    @BeforeClass
    public static void start() throws Exception {
        server = new TestingServer(true);
        // The 10000 ms timeout is set before buildZkClient runs, so it is in place when the client
        // is built.
        new ZkClientUtil().setConnectionTimeoutMs(10000);
        client = ZkClientUtil.buildZkClient(server.getConnectString(), "wyunc");
        client.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        // The client is closed before the server it connects to.
        client.close();
        server.close();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void aConnectingClientRegistersItsIp() throws Exception {
        String node = null;
        // If several children start with the prefix, node ends up as the last one found in that
        // pass.
        for (int i = 0; i < 100 && node == null; i++) {
            for (String child : ZkClientUtil.getChildren(client, "/")) {
                if (child.startsWith("zk-register-")) {
                    node = child;
                }
            }
            Thread.sleep(100);
        }
        assertNotNull(node);
        // The registration node must hold the local IP address as UTF-8 bytes.
        assertArrayEquals(bytes(IPUtil.getLocalIpAddress()), ZkClientUtil.getData(client, "/" + node));
    }

    @Test
    public void nodesAreCreatedReadChangedListedAndDeleted() throws Exception {
        ZkClientUtil.create(client, "/crud/a", bytes("1"));
        assertArrayEquals(bytes("1"), ZkClientUtil.getData(client, "/crud/a"));
        ZkClientUtil.setData(client, "/crud/a", bytes("2"));
        assertArrayEquals(bytes("2"), ZkClientUtil.getData(client, "/crud/a"));
        ZkClientUtil.setDataAsync(client, "/crud/a", bytes("3"));
        // The cast exposes size(), and the loop waits until no listener remains registered before
        // reading the async write's value.
        ListenerManager<?, ?> listeners = (ListenerManager<?, ?>) client.getCuratorListenable();
        for (int i = 0; i < 100 && listeners.size() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, listeners.size());
        assertArrayEquals(bytes("3"), ZkClientUtil.getData(client, "/crud/a"));
        // Only "a" exists under /crud, so the child list is exactly that one name.
        assertEquals(Collections.singletonList("a"), ZkClientUtil.getChildren(client, "/crud"));
        assertNotNull(ZkClientUtil.checkExists(client, "/crud/a"));
        ZkClientUtil.delete(client, "/crud/a");
        assertNull(ZkClientUtil.checkExists(client, "/crud/a"));
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void listReadsJsonNodesIntoObjectsAndSkipsTheRest() throws Exception {
        ZkClientUtil.create(client, "/apps/x", bytes("{\"code\":\"x\",\"name\":\"X\"}"));
        ZkClientUtil.create(client, "/apps/bad", bytes("not json"));
        TreeCache cache = ZkTreeCacheUtil.getTreeCache(client, "/apps");
        Map<String, Map> apps = ZkTreeCacheUtil.list(cache, "/apps", Map.class);
        for (int i = 0; i < 100 && apps.isEmpty(); i++) {
            Thread.sleep(100);
            apps = ZkTreeCacheUtil.list(cache, "/apps", Map.class);
        }
        // The map is keyed by child name, and "bad" holds no JSON, so only "x" is returned.
        assertEquals(Collections.singleton("x"), apps.keySet());
        assertEquals("X", apps.get("x").get("name"));
        // Listing /apps/x yields an empty map, since that node has no children.
        assertTrue(ZkTreeCacheUtil.list(cache, "/apps/x", Map.class).isEmpty());
        // The tree cache is closed here, because stop only closes the client and server.
        cache.close();
    }
}
