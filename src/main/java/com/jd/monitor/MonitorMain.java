/*
 * Program entry point that starts three timers: one hourly HourTask whose first run is parsed from
 * TimeFormat.getWantHourTime(-1), and two daily DayTask timers first set for 00:30 and 01:00 on
 * the date from toDateFormat(1). A parse failure is printed and the timers after it are never
 * scheduled.
 */
package com.jd.monitor;

import com.jd.monitor.utils.TimeFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监控的入口类
 * @dsp 启动小时级和天级的文件大小监控定时任务
 */

public class MonitorMain {
	
	protected static final Logger logger = LoggerFactory.getLogger(MonitorMain.class);
	
	public static void main(String[] args) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// If the parsed start time has already passed, Timer.schedule runs the first execution
			// at once.
			Date date = sdf.parse(TimeFormat.getWantHourTime(-1));
			
			// new Timer() runs a non-daemon thread, so the JVM keeps running after main returns.
			Timer timer =  new Timer(); 
			timer.schedule(new HourTask(), date, 3600000L); // 一小时执行一次定时任务
			
			Date day_cic_Date = sdf.parse(TimeFormat.toDateFormat(1) + " 00:30:00");
			Timer day_cic_Timer = new Timer(); 
			day_cic_Timer.schedule(new DayTask(), day_cic_Date, 86400000L); // 一天执行一次定时任务
			
			Date day_riskreal_Date = sdf.parse(TimeFormat.toDateFormat(1) + " 01:00:00");
			Timer day_riskreal_Timer = new Timer(); 
			day_riskreal_Timer.schedule(new DayTask(), day_riskreal_Date, 86400000L); // 一天执行一次定时任务
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
