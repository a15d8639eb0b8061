/*
 * Curator connection listener that registers this process in ZooKeeper as an ephemeral sequential
 * node named zk-register- plus a sequence number, with the given address as data. It creates the
 * node on CONNECTED and again after LOST once the client is connected again, since ephemeral nodes
 * go when their session ends; RECONNECTED and SUSPENDED are only logged.
 */
package com.talrinor.wyunc.common.util;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.api.ACLBackgroundPathAndBytesable;
import org.apache.curator.framework.state.ConnectionState;
import org.apache.curator.framework.state.ConnectionStateListener;
import org.apache.zookeeper.CreateMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * zk连接状态监听器, 主要用于重连时处理Ephemeral EPHEMERAL_SEQUENTIAL节点的重新创建 zk创建的节点可以设置为临时节点,连接断开就会自动删除,如果需要重新
 * 注册 就需要在连接恢复时进行重新的注册 注意: persistent 节点 在连接断开后是不会删除的 所有这部分问题不需要注意.
 *
 */
public class SessionConnectionStateListener implements ConnectionStateListener {
	private static Logger logger = LoggerFactory.getLogger(SessionConnectionStateListener.class);
	/**
	 * Written as node data; getBytes uses the platform default charset.
	 */
	private String registerIp;

	public SessionConnectionStateListener(String registerIp) {
		this.registerIp = registerIp;
	}

	@Override
	public void stateChanged(CuratorFramework curatorFramework, ConnectionState connectionState) {
		/**
		 * zk创建的临时节点,连接断开就会自动删除,如果需要重新注册 就需要在连接恢复时进行重新的注册 注意: persistent 节点
		 * 在连接断开后是不会删除的 所有这部分问题不需要注意.
		 */
		if (connectionState == ConnectionState.CONNECTED) {
			// A failed create is logged and not retried, and the connected message below is logged
			// either way.
			try {
				curatorFramework.create().creatingParentsIfNeeded().withMode(
						CreateMode.EPHEMERAL_SEQUENTIAL).		forPath("/zk-register-", registerIp.getBytes());
			} catch (Exception e) {
				logger.error("ZK连接[ConnectionState=" + connectionState + "]注册临时节点异常", e);
			}
			logger.info("ZK已连接[ConnectionState=" + connectionState + "]");
		} else if (connectionState == ConnectionState.RECONNECTED) {
			logger.info("ZK重新连接[ConnectionState=" + connectionState + "]");
		} else if (connectionState == ConnectionState.SUSPENDED) {
			logger.info("ZK连接挂起[ConnectionState=" + connectionState + "]");
		} else if (connectionState == ConnectionState.LOST) {
			// Loops on the listener's thread, each pass waiting up to the client's connection
			// timeout, until the node is created; other exceptions are logged and the loop tries
			// again, and only an interrupt ends it without re-registering.
			while (true){
				try {
					if(curatorFramework.getZookeeperClient().blockUntilConnectedOrTimedOut()){
						curatorFramework.create().creatingParentsIfNeeded().withMode(
						CreateMode.EPHEMERAL_SEQUENTIAL).forPath("/zk-register-", registerIp.getBytes());
						logger.info("ZK连接断开处理完成,State" + curatorFramework.getState().toString());
						break;
					}
				} catch (InterruptedException e) {
					logger.error("ZK连接[ConnectionState=" + connectionState + "]重连处理中断异常");
					break;
				} catch (Exception e) {
					logger.error("ZK连接[ConnectionState=" + connectionState + "]重连异常", e);
				}
			}
		}
	}

}
