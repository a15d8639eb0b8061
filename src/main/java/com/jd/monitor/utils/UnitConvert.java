/*
 * Converts a size in M to T or G by dividing by 1024 per step and appends the unit letter.
 */
package com.jd.monitor.utils;

/**
 * 单位转换
 */
public class UnitConvert {

	/**
	 * 把以M为单位的参考大小写成文件的单位, 例如 ("G", 552960.0) 得到 "540.0G"
	 */
	public static String UniformUnit(String unit, Double sizeInM) {
		if ("T".equals(unit)) {
			return sizeInM / 1024 / 1024 + "T";
		}
		if ("G".equals(unit)) {
			return sizeInM / 1024 + "G";
		}
		// Any unit other than exactly "T" or "G", including null, keeps the size in M unchanged.
		return sizeInM + "M";
	}
}
