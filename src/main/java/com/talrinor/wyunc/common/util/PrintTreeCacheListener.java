/*
 * Curator TreeCache listener that logs each event it receives at info level through the event's
 * toString, and does nothing else with the client or the cache.
 */
package com.talrinor.wyunc.common.util;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.recipes.cache.TreeCacheEvent;
import org.apache.curator.framework.recipes.cache.TreeCacheListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打印TreeCache事件的监听器
 */
public class PrintTreeCacheListener implements TreeCacheListener {

	private static final Logger logger = LoggerFactory.getLogger(PrintTreeCacheListener.class);

	@Override
	public void childEvent(CuratorFramework client, TreeCacheEvent event) throws Exception {
		logger.info("TreeCache事件: " + event);
	}
}
