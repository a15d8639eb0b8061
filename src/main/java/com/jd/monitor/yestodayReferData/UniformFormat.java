package com.jd.monitor.yestodayReferData;

/**
 * 昨天文件的参考大小
 */
public class UniformFormat {

	/**
	 * @param standardSize 参考大小, 单位M
	 * @return 参考大小, 单位M
	 */
	public static Double getStandardSize(Double standardSize) {
		return standardSize;
	}
}
