/*
 * Builds Curator TreeCache instances and reads them: getTreeCache starts a cache on a path with a
 * listener, and list turns the cached children of one path into objects keyed by child name. list
 * reads only the local cache, so it shows whatever the cache has loaded so far.
 */
package com.talrinor.wyunc.common.util;

import java.util.HashMap;
import java.util.Map;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.recipes.cache.ChildData;
import org.apache.curator.framework.recipes.cache.TreeCache;
import org.apache.curator.framework.recipes.cache.TreeCacheListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZkTreeCacheUtil {

	private static final Logger logger = LoggerFactory.getLogger(ZkTreeCacheUtil.class);

	public static <E> Map<String, E> list(TreeCache cache, String path, Class<E> clazz) {

		// getCurrentChildren gives null when the path is not in the cache, so a null and an empty
		// result both yield a new empty map.
		Map<String, ChildData> childDataMap = cache.getCurrentChildren(path);

		if (childDataMap == null || childDataMap.isEmpty()) {

			logger.warn("The path is empty, path=" + path);

			return new HashMap<String, E>();

		} else {
			Map<String, E> childDatas = new HashMap<String, E>();
			for (Map.Entry<String, ChildData> entry : childDataMap.entrySet()) {

				E obj;
				try {
					// A child whose data fails to convert is logged and left out, so the map can
					// have fewer entries than the node has children.
					obj = DataUtil.toObject(entry.getValue().getData(), clazz);
					childDatas.put(entry.getKey(), obj);
				} catch (Exception e) {
					logger.warn("[list]填充entry异常", e);
				}

			}

			return childDatas;
		}
	}



	public static TreeCache getTreeCache(CuratorFramework client, String path) throws Exception {
		// This overload still attaches a listener, a PrintTreeCacheListener.
		return getTreeCache(client, new PrintTreeCacheListener(), path);
	}

	public static TreeCache getTreeCache(CuratorFramework client, TreeCacheListener listener, String path) throws Exception {
		TreeCache cache = new TreeCache(client, path);
		if (listener != null) {
			cache.getListenable().addListener(listener);
		}
		// The listener is added before start so it also receives the events from the initial load.
		cache.start();
		return cache;
	}

}
