/*
 * Formats dates relative to now in the default time zone. Each helper shifts a fresh Calendar by
 * one field and amount, then formats it with a new SimpleDateFormat, so calls share no formatter
 * or calendar state.
 */
package com.jd.monitor.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式化工具
 */
public class TimeFormat {

	/**
	 * 当前时间加上若干小时, yyyy-MM-dd HH:mm:ss
	 */
	public static String getWantHourTime(int hours) {
		return getDateFormat("yyyy-MM-dd HH:mm:ss", add(Calendar.HOUR_OF_DAY, hours));
	}

	/**
	 * 今天加上若干天, yyyy-MM-dd
	 */
	public static String toDateFormat(int days) {
		return getDateFormat("yyyy-MM-dd", add(Calendar.DAY_OF_MONTH, days));
	}

	public static String getDateFormat(String pattern, Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 昨天, yyyy-MM-dd
	 */
	public static String toYestdayFormat() {
		return toDateFormat(-1);
	}

	/**
	 * 昨天所在的月份, yyyy-MM, 用于过滤文件列表
	 */
	public static String toYestdayFilterFormat() {
		return getDateFormat("yyyy-MM", add(Calendar.DAY_OF_MONTH, -1));
	}

	/**
	 * Calendar.add carries into larger fields, so subtracting one day on the 1st lands on the last
	 * day of the previous month; that is why the yyyy-MM filter can return the previous month.
	 */
	private static Date add(int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(field, amount);
		return calendar.getTime();
	}
}
