/*
 * Resolves enum classes from a simple or fully qualified name and finds constants by name or by a
 * code, value or dbType getter called through reflection. Simple names are tried under each
 * package in enumPackages, and resolved classes are cached in enumMap under the name string the
 * caller passed. That cache is shared by the public lookups and the private path-based helpers.
 * Lookups report failure by returning null rather than throwing.
 */
package com.talrinor.wyunc.common.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 枚举工具类
 *
 */
public class JdkEnumUtil {
	private final static Logger logger = LoggerFactory.getLogger(JdkEnumUtil.class);
	private static final String GET_METHOD_PREFIX = "get";
	/**
	 * getEnumClass and getEnumClassByName prepend these prefixes to names without a dot; each
	 * prefix ends with "." so the simple name can be appended directly.
	 */
	private static String[] enumPackages = new String[] {
			"com.talrinor.wyunc.enums." };
	/**
	 * A synchronizedMap makes single get and put calls thread-safe. A check-then-put can still
	 * race, but both threads then store the same class.
	 */
	static Map<String,Class<Enum>> enumMap = Collections.synchronizedMap(new HashMap<String,Class<Enum>> ());
	/**
	 * Remembers, per enum class, which getter getByValue settled on, so the getValue-or-getCode
	 * probe happens once per class.
	 */
	private static Map<Class<Enum>,String> valueMethodMap = Collections.synchronizedMap(new HashMap<Class<Enum>,String>());

	public static Object[] getEnumList(String clazz) {
		Class<Enum> c = enumMap.get(clazz);
		if(c == null) {
			try {
				c = getEnumClass(clazz);
				if(c != null) {
					enumMap.put(clazz, c);
				}
			} catch(Exception e) {
				return null;
			}
		}
		if(c != null) {
			// EnumSet iterates in ordinal order, so the array follows declaration order.
			EnumSet es = EnumSet.allOf(c);
			if(es != null) {
				return es.toArray();
			}
		}
		return null;
	}

	/**
	 * Unlike getEnumList, this resolves the class every call without reading or filling enumMap,
	 * and returns an empty list for an enum with no constants.
	 */
	public static List<Enum> getEnumListByName(String enumName) {
		try {
			Class<? extends Enum> clazz = getEnumClass(enumName);
			if (clazz != null) {
				Enum[] tempEnum = clazz.getEnumConstants();
				List<Enum> enumList = new ArrayList<Enum>();
				if (tempEnum != null && tempEnum.length > 0) {
					for (Enum em : tempEnum) {
						enumList.add(em);
					}
				}
				return enumList;
			} else {
				logger.info("获取供页面显示的枚举值时出现错误,所查找的枚举不存在！");
			}
		} catch (Exception e) {
			logger.error("获取供页面显示的枚举值时出现错误！", e);
		}
		return null;

	}

	/**
	 * 得到页面上显示用的枚举值
	 * 
	 * @return 枚举值集合
	 */
	public static Map getEnumMap(String enumName) {
		if (StringUtils.isBlank(enumName)) {
			return null;
		}

		// This local map shadows the static cache. It is new on each call, and as a LinkedHashMap
		// it keeps the constants' declaration order.
		Map enumMap = new LinkedHashMap();
		Object[] enums = getEnumList(enumName);

		if (enums == null || enums.length == 0) {
			return null;
		}

		for (Object anEnum : enums) {
			try {
				Class clazz = anEnum.getClass();
				Method getValueMethod=null;
				try{
					getValueMethod = clazz.getMethod("getCode");
				}catch(NoSuchMethodException e){
					// getCode takes precedence; getValue is used only when getCode does not exist.
					// If neither exists, the outer catch logs and skips just that constant.
					getValueMethod = clazz.getMethod("getValue");
				}
				Object value = getValueMethod.invoke(anEnum);
				Method getMsgMethod = clazz.getMethod("getDescription");
				Object msg = getMsgMethod.invoke(anEnum);
				// Constants that return the same key overwrite each other, so the last one in
				// declaration order keeps its description.
				enumMap.put(value, msg);
			} catch (NoSuchMethodException e) {
				logger.error("获取供页面显示的枚举值时出现错误，枚举类型没有getValue()或getMessage()方法！传入枚举类型：" + enumName, e);
			} catch (Exception e) {
				logger.error("获取供页面显示的枚举值时出现错误！", e);
			}
		}
		return enumMap;
	}


	/**
	 * 功能描述: 根据clazz的名字，和里面name字段的值，来查找对应的枚举
	 * @param clazz
	 * @param name
	 * @return 定枚举
	 */
	public static Enum getByName(String clazz, String name) {
		Class<Enum> c = enumMap.get(clazz);
		if(c == null) {
			try {
				c = getEnumClass(clazz);
				if(c != null) {
					enumMap.put(clazz, c);
				}
			} catch(Exception e) {
				return null;
			}
		}
		if(c != null) {
			try {
				// Matches the exact constant name. An unknown or null name throws inside valueOf,
				// and that is turned into null here.
				return Enum.valueOf(c, name);
			} catch(Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 
	 * 功能描述: 根据clazz的名字，和里面code字段的值，来查找对应的枚举
	 *
	 * @param clazz
	 * @param code
	 * @return 定枚举
	 */
	public static Enum getByCode(String clazz, String code) {
		Class<Enum> c = enumMap.get(clazz);
		if(c == null) {
			try {
				c = getEnumClass(clazz);
				if(c != null) {
					enumMap.put(clazz, c);
				}
			} catch(Exception e) {
				return null;
			}
		}
		if(c != null) {
			String methodName = "getCode";
			try {
				Method m = c.getMethod(methodName);
				EnumSet es = EnumSet.allOf(c);
				if(es != null) {
					Object[] o = es.toArray();
					for(Object item : o) {
						Object r = m.invoke(item);
						// A linear scan with code.equals, so getCode must return an equal String.
						// A null code throws, is logged, and yields null.
						if(code.equals(r)) {
							return (Enum)item;
						}
					}
				}
			} catch(Exception e) {
				logger.error("处理异常",e);
				return null;
			}
		}
		return null;
	}
	
	/**
	 * 
	 * 功能描述: 根据clazz的名字，和里面dbType字段的值，来查找对应的枚举
	 *
	 * @param clazz
	 * @param code
	 * @return 定枚举
	 */
	public static Enum getByDbType(String clazz, int code) {
		Class<Enum> c = enumMap.get(clazz);
		if(c == null) {
			try {
				c = getEnumClass(clazz);
				if(c != null) {
					enumMap.put(clazz, c);
				}
			} catch(Exception e) {
				return null;
			}
		}
		if(c != null) {
			String methodName = "getDbType";
			try {
				Method m = c.getMethod(methodName);
				EnumSet es = EnumSet.allOf(c);
				if(es != null) {
					Object[] o = es.toArray();
					for(Object item : o) {
						Object r = m.invoke(item);
						// code is boxed to Integer before equals, so only a getDbType returning
						// int or Integer can match; a Long 1 would not equal an Integer 1.
						if(r.equals(code)) {
							return (Enum)item;
						}
					}
				}
			} catch(Exception e) {
				logger.error("枚举转换处理异常", e);
				return null;
			}
		}
		return null;
	}


	public static Enum getByValue(String clazz, Integer value) {
		Class<Enum> c = enumMap.get(clazz);
		if(c == null) {
			try {
				c = getEnumClass(clazz);
				if(c != null) {
					enumMap.put(clazz, c);
				}
			} catch(Exception e) {
				return null;
			}
		}
		if(c != null) {
			// On first use no name is cached, so getValue is tried. If getValue does not exist,
			// the NoSuchMethodException branch switches to getCode before the cached name is
			// stored.
			String methodName = valueMethodMap.get(c);
			if(StringUtils.isBlank(methodName)){
				methodName = "getValue";
                
			}
			Method m = null;
			try {
				m = c.getMethod(methodName);
			} catch (SecurityException e1) {
				logger.error("处理异常",e1);
			} catch (NoSuchMethodException e1) {
				logger.error("处理异常",e1);
				methodName = "getCode";
			}
			try {
				if(m == null){
					m = c.getMethod(methodName);
				}
                // The name stored is the one actually resolved, so later calls skip the failed
                // probe.
                valueMethodMap.put(c,methodName);
				EnumSet es = EnumSet.allOf(c);
				if(es != null) {
					Object[] o = es.toArray();
					for(Object item : o) {
						Object r = m.invoke(item);
						// value is an Integer, so a getter returning a String such as "1" never
						// matches an Integer 1.
						if(value.equals(r)) {
							return (Enum)item;
						}
					}
				}
			} catch(Exception e) {
				logger.error("处理异常",e);
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Same lookup as getByCode: a getCode scan with code.equals over the constants in declaration
	 * order.
	 */
	public static Enum getEnumByCode(String clazz, String code) {
		Class<Enum> c = enumMap.get(clazz);
		if(c == null) {
			try {
				c = getEnumClass(clazz);
				if(c != null) {
					enumMap.put(clazz, c);
				}
			} catch(Exception e) {
				return null;
			}
		}
		if(c != null) {
			String methodName = "getCode";
			try {
				Method m = c.getMethod(methodName);
		        EnumSet es = EnumSet.allOf(c);
				if(es != null) {
					Object[] o = es.toArray();
					for(Object item : o) {
						Object r = m.invoke(item);
						if(code.equals(r)) {
							return (Enum)item;
						}
					}
				}
			} catch(Exception e) {
				logger.error("处理异常",e);
				return null;
			}
		}
		return null;
	}

	public static Class<Enum> getEnumClass(String className) {
		Class<Enum> c = null;
		for(String enumPackage : enumPackages) {
			try {
				// A dotted name is loaded as given through the context class loader; a simple name
				// gets the current package prefix. A name that fails to load or is not an enum
				// moves on to the next prefix.
				if(StringUtils.contains(className, ".")) {
					c = (Class<Enum>)Thread.currentThread().getContextClassLoader().loadClass(className);
					if(c != null && c.isEnum()) {
						break;
					}
				} else {
					c = (Class<Enum>)Thread.currentThread().getContextClassLoader().loadClass(enumPackage + className);
					if(c != null && c.isEnum()) {
						break;
					}
				}
			} catch(Exception e) {
				// 加载失败时尝试下一个包
			}
		}
		// A class that loaded but is not an enum is discarded here, so callers get either an enum
		// class or null.
		return c != null && c.isEnum() ? c : null;
	}

	/**
	 * Builds a bean getter name, e.g. "dbType" gives "get" + "D" + "bType" = "getDbType".
	 */
	private static String propertyGetName(String propertyName) {
		return GET_METHOD_PREFIX + StringUtils.substring(propertyName, 0, 1).toUpperCase()
				+ StringUtils.substring(propertyName, 1, propertyName.length());
	}

	/**
	 * Chooses path or simple-name resolution by whether the name contains a dot, and returns the
	 * constants in declaration order.
	 */
	private static Enum[] getEnums(String enumName) {
		try {
			Class<Enum> clazz = null;
			if (StringUtils.contains(enumName, ".")) {
				clazz = getEnumClassByPath(enumName);
			} else {
				clazz = getEnumClassByName(enumName);
			}

			if (clazz != null) {
				return clazz.getEnumConstants();
			} else {
				logger.info("获取供页面显示的枚举值时出现错误,所查找的枚举不存在！输入枚举名称" + enumName);
			}
		} catch (Exception e) {
			logger.error("获取供页面显示的枚举值时出现错误！", e);
		}
		return null;
	}

	/**
	 * Caches under the full path only, and only when the loaded class is an enum; non-enum classes
	 * are not cached, so they are reloaded on each call.
	 */
	private static Class<Enum> getEnumClassByPath(String path) {
		if (enumMap.get(path) != null) {
			return enumMap.get(path);
		}

		try {
			Class<Enum> clazz = (Class<Enum>) Thread.currentThread().getContextClassLoader().loadClass(path);
			if (clazz.isEnum()) {
				enumMap.put(path, clazz);
				return clazz;
			}
		} catch (Exception e) {
			logger.warn("无效类名:" + path, e);

		}
		return null;
	}

	/**
	 * Returns the first package prefix whose full path resolves to an enum, so earlier entries in
	 * enumPackages take priority.
	 */
	private static Class<Enum> getEnumClassByName(String name) {
		for (String enumPackage : enumPackages) {
			String path = enumPackage + name;

			Class<Enum> clazz = getEnumClassByPath(path);
			if (clazz != null) {
				return clazz;
			}
		}

		return null;
	}
}
