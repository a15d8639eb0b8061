/*
 * Builds the short per-table fragment used in the daily summary message. It splits an hdfs du line
 * into size and unit, shortens the table name, and appends "name:sizeunit,". The reference size is
 * converted to the line's unit only for the log line, and no comparison is made here. Blank input
 * gives an empty buffer, which adds nothing to DayMonitor's message.
 */
package com.jd.monitor.function;

import com.jd.monitor.utils.UnitConvert;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @dsp ：汇总表的文件大小信息，用于短信内容，同时统一了参考大小的单位
 */
public class CertainAlarm {

	protected static final Logger logger = LoggerFactory.getLogger(CertainAlarm.class);

	/**
	 * fileMessage must start with a number and a unit separated by single spaces, e.g. "912.4 G
	 * /apps/..." gives size 912.4 and unit "G". A non-numeric first token throws
	 * NumberFormatException, and a single token throws ArrayIndexOutOfBoundsException.
	 */
	public static StringBuffer judgeSize(String fileMessage, Double standardSize, String hdfsTable, String time) {
		StringBuffer sb = new StringBuffer();
		if (StringUtils.isNotBlank(fileMessage)) {
			String[] messArr = fileMessage.split(" ");
			Double size = Double.parseDouble(messArr[0]);
			String unit = messArr[1];

			/**
			 * 数据的单位转换 因为原始的数据的单位会变化，也会有很大偏差。 例如731.3T 912.42G 就需要按照7.2G这种格式来统一，方便之后比较
			 * 
			 */

			String standardSizeFormat = UnitConvert.UniformUnit(unit, standardSize);

			String simpTablename = simplifyHDFSTable(hdfsTable);
			// Example: table "s_h10_risk_realtime" with "912.4 G ..." appends "riskreal:912.4G,".
			// The trailing comma lets fragments be concatenated, and DayMonitor strips the last
			// one.
			sb = sb.append(simpTablename).append(":").append(size).append(unit).append(",");
			logger.info("时间：{}，参考大小：{} , 此时文件信息：{}", time, standardSizeFormat, fileMessage);
		}
		return sb;
	}

	/**
	 * 将表名字简化，方便短信表示，防止字数太多的办法
	 */
	private static String simplifyHDFSTable(String tableName) {
		if ("s_h10_jradxmq1".equals(tableName)) {
			return "jradxmq1";
		} else if ("s_h10_risk_realtime".equals(tableName)) {
			return "riskreal";
		} else if ("s_h10_mq_in_logwritter_ring".equals(tableName)) {
			return "logwritter";
		} else if ("s_h10_risk_paymarketing".equals(tableName)) {
			return "riskpay";
		} else if ("s_h10_fingerprint_all".equals(tableName)) {
			return "finger";
		} else if ("s_j05_jrapp_userstat_4data".equals(tableName)) {
			return "user4data";
		} else if ("s_h10_jrapp_userstat".equals(tableName)) {
			return "userstat";
		} else if ("s_h10_jrapp_dau_info".equals(tableName)) {
			return "dau";
		} else if ("s_h10_yh_model_param".equals(tableName)) {
			return "model";
		} else if ("s_h10_jmqsink_jrflow_cic".equals(tableName)) {
			return "cic";
		} else if ("s_h10_jmqsink_jrflow_c".equals(tableName)) {
			return "c";
		} else if ("s_h10_jmqsink_jrflow_p".equals(tableName)) {
			return "p";
		} else if ("s_h10_yaoyaoleactivity".equals(tableName)) {
			return "yao";
		} else if ("s_h02_jdjrflow_click_log".equals(tableName)) {
			return "clicklog";
		} else if ("s_h10_user_detail_info".equals(tableName)) {
			return "detailinfo";
		} else if ("s_h10_qd_all_data".equals(tableName)) {
			return "qdalldata";
		}
		else {
			// Names not in the list pass through unchanged, so a new table still appears in the
			// message under its full name.
			return tableName;
		}
	}
}
