/*
 * Timer task that, on each run, logs the current time and then builds a new HourMonitor to check
 * today's partition sizes for the configured tables and send alerts.
 */
package com.jd.monitor;

import com.jd.monitor.function.HourMonitor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 一个小时的定时任务
 * @dsp 按照小时的形式,来计算文件的大小信息
 */
class HourTask extends TimerTask {

	protected static final Logger logger = LoggerFactory.getLogger(HourTask.class);
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Override
	public void run() {
		logger.info("一个执行定时任务,执行时间：" + sdf.format(new Date()));
		// A new monitor is built per run, so no state carries over between hourly runs.
		HourMonitor hourmonitorFile = new HourMonitor();
		hourmonitorFile.giveTableAndTime();
	}

}
