package com.talrinor.wyunc.common.util;

/**
 * 对象转换工具类
 *
 */
public class DataUtil {

    /**
     * utf-8
     */
    public static final String CHARSET = "UTF-8";

    /**
     * 转换为字节流
     *
     * @param obj 对象
     * @return 字节流
     * @throws Exception
     */
    public static byte[] toBytes(Object obj) throws Exception {
        // Null yields null rather than an empty array. toObject maps null or empty bytes back to
        // null.
        if (obj == null) {
            return null;
        }
        // Always encoded as UTF-8, so the bytes must be read with the same charset, as toObject
        // does.
        String json = JsonUtil.toJson(obj);
        return (json != null) ? json.getBytes(CHARSET) : null;
    }

    /**
     * 转换为Class指定类型
     *
     * @param bytes 字节流
     * @param cls   指定类型
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> T toObject(byte[] bytes, Class<T> cls) throws Exception {
        // Zero-length input returns null without calling the JSON parser.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        String json = new String(bytes, CHARSET);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return JsonUtil.fromJson(json, cls);
    }
}
