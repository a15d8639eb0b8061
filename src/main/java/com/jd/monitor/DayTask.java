/*
 * Timer task that, on each run, logs the current time in yyyy-MM-dd HH:mm:ss form and then calls
 * giveTableAndTime on a newly created DayMonitor.
 */
package com.jd.monitor;

import com.jd.monitor.function.DayMonitor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 一天的定时任务
 * @dsp 汇总昨天的文件大小信息
 */
class DayTask extends TimerTask {

	protected static final Logger logger = LoggerFactory.getLogger(DayTask.class);
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Override
	public void run() {
		logger.info("一天执行定时任务,执行时间：" + sdf.format(new Date()));
		// A new DayMonitor is built on every run, so this task keeps no monitor between runs.
		DayMonitor daymonitorFile = new DayMonitor();
		daymonitorFile.giveTableAndTime();
	}

}
