package com.talrinor.wyunc.common.util;

import com.talrinor.wyunc.error.ErrorCode;
import com.talrinor.wyunc.exception.WyUncException;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

/**
 * 对象检查
 *
 */
public final class AssertUtil {

    /**
     * Static checks only. Each failure throws WyUncException carrying the given error code.
     */
    private AssertUtil() {
    }

    /**
     * 对象非空检查
     *
     * @param object 对象值
     * @param errorCode 错误提示码
     * @throws WyUncException 逻辑异常
     */
    public static void isNotNull(Object object, ErrorCode errorCode) throws WyUncException {
        // A non-null but empty value, such as "" or an empty list, passes this check.
        if (object == null) {
            throw new WyUncException(errorCode);
        }
    }

    /**
     * 对象非空检查
     *
     * @param object 对象值
     * @param errorCode 错误提示码
     * @param message 格式化消息
     * @throws WyUncException 逻辑异常
     */
    public static void isNotNull(Object object, ErrorCode errorCode, String message)
            throws WyUncException {
        // The message is handed to the exception as given.
        if (object == null) {
            throw new WyUncException(errorCode, message);
        }
    }

    /**
     * 对象非空白检查
     *
     * @param str 字符串值
     * @param errorCode 错误提示码
     * @param message 格式化消息
     * @throws WyUncException 逻辑异常
     */
    public static void isNotBlank(String str, ErrorCode errorCode, String message)
            throws WyUncException {
        // Null, empty and whitespace-only strings all fail, since StringUtils.isBlank treats them
        // alike.
        if (StringUtils.isBlank(str)) {
            throw new WyUncException(errorCode, message);
        }
    }

    /**
     * 集合非空检查
     *
     * @param collection 集合实例对象
     * @param errorCode 错误提示码
     * @throws WyUncException 逻辑异常
     */
    public static void notEmpty(Collection<?> collection, ErrorCode errorCode)
            throws WyUncException {
        // A null collection fails the same way as an empty one.
        if (collection == null || collection.isEmpty()) {
            throw new WyUncException(errorCode);
        }
    }

    /**
     * bean真值检查
     *
     * @param expression 表达式
     * @param errorCode 错误提示码
     * @throws WyUncException 逻辑异常
     */
    public static void isTrue(boolean expression, ErrorCode errorCode) throws WyUncException {
        if (!expression) {
            throw new WyUncException(errorCode);
        }
    }

    /**
     * bean真值检查
     *
     * @param expression 表达式
     * @param errorCode 错误提示码
     * @param message 格式化消息
     * @throws WyUncException 逻辑异常
     */
    public static void isTrue(boolean expression, ErrorCode errorCode, String message)
            throws WyUncException {
        if (!expression) {
            throw new WyUncException(errorCode, message);
        }
    }

}
