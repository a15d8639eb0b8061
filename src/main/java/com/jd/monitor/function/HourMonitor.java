/*
 * On each hourly run, reads four table names from config.properties and gets each table's
 * reference size from its todayReferData class. It checks today's partition of each table through
 * getTodayFileSize. That method runs hadoop fs -du -h and passes every line ending in today's date
 * to CommonMethod.judgeSize, which decides whether to alert.
 */
package com.jd.monitor.function;

import com.jd.monitor.todayReferData.JmqsinkJrflowCicStandardSize;
import com.jd.monitor.todayReferData.JmqsinkJrflowPStandardSize;
import com.jd.monitor.todayReferData.QdAllDataStandardSize;
import com.jd.monitor.todayReferData.RiskRealtimeStandardSize;
import com.jd.monitor.utils.ExecCmd;
import com.jd.monitor.utils.TimeFormat;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 每个小时执行一次检测的定时任务
 * @dsp 总的入口函数
 */
public class HourMonitor {
	
	protected static final Logger logger = LoggerFactory.getLogger(HourMonitor.class);

	public void giveTableAndTime() {
		Configuration config = null;
		try {
			config = new PropertiesConfiguration("config.properties");
			String riskRealtimehdfsTable = config.getString("risk_realtime");
			String qdAllDatahdfsTable = config.getString("qd_all_data");
			String jmqsinkJrflowPhdfsTable = config.getString("jmqsink_jrflow_p");
			String jmqsinkJrflowCichdfsTable = config.getString("jmqsink_jrflow_cic");

			// All reference sizes are fetched before any command runs, so a failure here skips
			// every table for this hour.
			Double riskRealtimeStandardSize = RiskRealtimeStandardSize.getStandardSize();
			Double qdAllDataStandardSize = QdAllDataStandardSize.getStandardSize();
			Double jmqsinkJrflowPStandardSize = JmqsinkJrflowPStandardSize.getStandardSize();
			Double jmqsinkJrflowCicStandardSize = JmqsinkJrflowCicStandardSize.getStandardSize();
			
			getTodayFileSize(riskRealtimehdfsTable, riskRealtimeStandardSize);
			getTodayFileSize(qdAllDatahdfsTable, qdAllDataStandardSize);
			getTodayFileSize(jmqsinkJrflowPhdfsTable, jmqsinkJrflowPStandardSize);
			getTodayFileSize(jmqsinkJrflowCichdfsTable, jmqsinkJrflowCicStandardSize);
	
		} catch (ConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * grep on the yyyy-MM string keeps this month's lines, and endsWith on yyyy-MM-dd keeps only
	 * paths ending with today's date. Unlike DayMonitor, every matching line is judged, not just
	 * the first, and nothing is returned.
	 */
	public void getTodayFileSize(String hdfsTable, Double standardSize){
		// time is the full timestamp and is used only in the logs and alert parameters.
		String time = TimeFormat.getDateFormat("yyyy-MM-dd HH:mm:ss", new Date());  
		String endWithDay = TimeFormat.getDateFormat("yyyy-MM-dd", new Date());
		String fiterDay = TimeFormat.getDateFormat("yyyy-MM", new Date());
		List<String> fileMessages = ExecCmd.execLinuxCommon("hadoop fs -du -h /apps/hive/warehouse/stage.db/" + hdfsTable + " | grep " + fiterDay);
		if (CollectionUtils.isNotEmpty(fileMessages)) {
			for (String fileMessage : fileMessages) {
				if (fileMessage.endsWith(endWithDay)) {
					logger.info("今天的文件信息: {} , 时间 : {}", fileMessage, time);
					CommonMethod.judgeSize(fileMessage, standardSize, hdfsTable, time);
				}
			}
		}
	}
}
