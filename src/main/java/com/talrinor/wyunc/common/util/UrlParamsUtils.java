/*
 * Parses a query-style string into a map from name to value arrays, decoding names and values with
 * the given encoding and appending to existing entries so repeated names and earlier map contents
 * are kept.
 */
package com.talrinor.wyunc.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

/**
 * URL参数工具类
 */
public class UrlParamsUtils {

    /**
     * 解析 a=1&amp;b=x%20y 形式的参数, 名称和值都做URL解码, 同名参数的值依次追加
     *
     * @param map 解析结果
     * @param data 参数串
     * @param encoding 编码
     * @throws UnsupportedEncodingException 编码不支持
     */
    public static void parseParameters(Map<String, String[]> map, String data, String encoding)
            throws UnsupportedEncodingException {
        for (String pair : data.split("&")) {
            // Skips empty pieces from leading, trailing or doubled ampersands, e.g. "a=1&&b"
            // yields only a and b.
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), encoding);
            // A pair without = gets an empty value; only the first = splits, so "a=b=c" gives name
            // a and value b=c.
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), encoding);
            // A name not yet in the map starts a one-element array, and a repeated name gets its
            // new value appended at the end.
            map.put(name, (String[]) ArrayUtils.add(map.get(name), value));
        }
    }
}
