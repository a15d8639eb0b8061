/*
 * Loads key/value settings once, when the class is first initialized, from a properties resource
 * found through the current thread's context class loader, and serves them by key from then on.
 */
package com.talrinor.wyunc.client.fmq.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能说明： properties工具类
 */

public class PropertiesUtil {

    private static Logger logger = LoggerFactory.getLogger(PropertiesUtil.class);

    private static final String CLIENT_PROP_FILE = "uncc.properties";

    private static Properties properties = new Properties();

    static {
        // Try-with-resources closes the stream. A missing resource is turned into an IOException
        // so it takes the same logged path as a read error. Either way the class still loads, with
        // properties left empty, so getValue then returns null for every key.
        try (InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(CLIENT_PROP_FILE)) {
            if (is == null) {
                throw new IOException("找不到" + CLIENT_PROP_FILE);
            }
            properties.load(is);
        } catch (IOException e) {
            logger.error("读取unnc.properties配置异常", e);
        }
    }

    /**
     * 根据key获取value
     *
     * @param key
     * @return
     */
    public static String getValue(String key) {
        return properties.getProperty(key);
    }

}
