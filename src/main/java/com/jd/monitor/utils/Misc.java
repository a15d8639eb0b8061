/*
 * Produces business numbers from the millisecond clock, shared across threads through one atomic
 * counter so that each returned value is larger than the one before.
 */
package com.jd.monitor.utils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 杂项工具
 */
public class Misc {

	private static final AtomicLong LAST = new AtomicLong();

	/**
	 * 业务编号: 当前毫秒数, 每次调用都不同
	 */
	public static String getTimeMillisSequence() {
		// If two calls fall in the same millisecond or the clock steps back, last + 1 wins, e.g.
		// last 1000 and clock 1000 gives 1001.
		return String.valueOf(LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));
	}
}
