/*
 * Static wrappers over Curator's fluent ZooKeeper calls, each taking the client as first argument,
 * plus factories that build clients. getZkClient reads three static settings that only the
 * instance setters write, so an instance must be configured before it is called. Every client
 * built here gets a SessionConnectionStateListener, and callers must start the returned client
 * themselves, because build does not connect.
 */
package com.talrinor.wyunc.common.util;

import java.util.List;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.framework.api.BackgroundCallback;
import org.apache.curator.framework.api.CuratorEvent;
import org.apache.curator.framework.api.CuratorListener;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.data.Stat;

public class ZkClientUtil {

	private static String zkConnectString;

	private static String zkNamespace;

	private static int connectionTimeoutMs;

	/**
	 * Missing parents are created first, and the node is persistent since no mode is set; a node
	 * that already exists makes the create throw.
	 */
	public static void create(final CuratorFramework client, final String path, final byte[] zkData) throws Exception {
		client.create().creatingParentsIfNeeded().forPath(path, zkData);
	}

	/**
	 * 创建一个临时节点
	 * @param client zk连接客户端
	 * @param path 节点名称
	 * @param zkData 节点内容
	 * @throws Exception
	 */
	public static void createEphemeral(final CuratorFramework client, final String path, final byte[] zkData)throws Exception {
		client.create().creatingParentsIfNeeded().withMode(CreateMode.EPHEMERAL).forPath(path, zkData);
	}

	/**
	 * 创建一个有序 并且是临时性质的 节点
	 * @param client
	 * @param path
	 * @param zkData
	 * @throws Exception
	 */
	public static String createEphemeralSequential(final CuratorFramework client, final String path, final byte[] zkData)throws Exception {
		// withProtection prefixes the node name with a generated id so that, if the connection
		// drops mid-create, Curator can find the node it already made instead of creating a second
		// one; the returned path is the real name, with that prefix and the sequence suffix.
		return client.create().creatingParentsIfNeeded().withProtection().withMode(CreateMode.EPHEMERAL_SEQUENTIAL).forPath(path,zkData);
	}

	public static byte[] getData(final CuratorFramework client, final String path) throws Exception {
		// watched() leaves a one-time watch through the client's default watcher, so the next
		// change arrives as an event on the client's CuratorListeners.
		return client.getData().watched().forPath(path);
	}

	public static void setData(final CuratorFramework client, final String path, final byte[] zkData)
			throws Exception {
		client.setData().forPath(path, zkData);
	}

	public static void setDataAsync(final CuratorFramework client, final String path, final byte[] zkData)
			throws Exception {
		// The listener detaches itself on whichever event first reaches the client's
		// CuratorListenable, so it lives for at most one event.
		CuratorListener listener = new CuratorListener() {
			@Override
			public void eventReceived(final CuratorFramework client, final CuratorEvent event) throws Exception {
				client.getCuratorListenable().removeListener(this);
			}
		};
		client.getCuratorListenable().addListener(listener);
		// With no callback, the result of this background call goes to the client's
		// CuratorListeners, which is what ends the temporary listener above.
		client.setData().inBackground().forPath(path, zkData);
	}

	public static void setDataAsyncWithCallback(final CuratorFramework client, final BackgroundCallback callback,
			final String path, final byte[] zkData) throws Exception {
		// The callback receives the result instead of the client's CuratorListeners.
		client.setData().inBackground(callback).forPath(path, zkData);
	}

	public static void delete(final CuratorFramework client, final String path) throws Exception {
		client.delete().forPath(path);
	}

	public static void guaranteedDelete(final CuratorFramework client, final String path) throws Exception {
		// guaranteed() makes Curator keep retrying the delete in the background after a connection
		// failure, as long as the client stays open.
		client.delete().guaranteed().forPath(path);
	}

	public static List<String> watchedGetChildren(final CuratorFramework client, final String path) throws Exception {
		return client.getChildren().watched().forPath(path);
	}

	public static List<String> getChildren(final CuratorFramework client, final String path) throws Exception {
		return client.getChildren().forPath(path);
	}

	public static List<String> watchedGetChildren(final CuratorFramework client, final String path,
			final Watcher watcher) throws Exception {
		return client.getChildren().usingWatcher(watcher).forPath(path);
	}

	public static Stat checkExists(final CuratorFramework client, final String path) throws Exception {
		return client.checkExists().forPath(path);
	}

	/**
	 * Reads the static settings at call time, so each call returns a new, unstarted client built
	 * from the values the setters last stored.
	 */
	public static CuratorFramework getZkClient() {
		return buildZkClient(zkConnectString, zkNamespace);
	}

	public static CuratorFramework buildZkClient(String zkConnectString, String zkNamespace) {
		// ExponentialBackoffRetry(1000, 3) retries an operation up to three times, sleeping a
		// random multiple of 1000 ms whose upper bound doubles with each retry; the namespace is
		// prefixed to every path this client uses, including the listener's registration path.
		CuratorFramework zkClient = CuratorFrameworkFactory.builder()
				.connectString(zkConnectString)
				.namespace(zkNamespace)
				.retryPolicy(new ExponentialBackoffRetry(1000, 3))
				.connectionTimeoutMs(connectionTimeoutMs)
				.build();
		// The local address becomes the data of this client's registration node on each connect.
		SessionConnectionStateListener stateListener = new SessionConnectionStateListener(IPUtil.getLocalIpAddress());
		zkClient.getConnectionStateListenable().addListener(stateListener);
		return zkClient;
	}

	/**
	 * An instance setter that writes a static field, so the value applies to every later
	 * getZkClient call.
	 */
	public void setZkConnectString(String zkConnectString) {
		ZkClientUtil.zkConnectString = zkConnectString;
	}

	public void setZkNamespace(String zkNamespace) {
		ZkClientUtil.zkNamespace = zkNamespace;
	}

	public void setConnectionTimeoutMs(int connectionTimeoutMs) {
		ZkClientUtil.connectionTimeoutMs = connectionTimeoutMs;
	}

}
