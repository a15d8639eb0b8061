/*
 * Reads fifteen table names from config.properties once per run and looks up each table's
 * yesterday partition with hadoop fs -du -h. It joins the per-table fragments from CertainAlarm
 * into one summary SMS sent through UncClient. Reference sizes go through
 * UniformFormat.getStandardSize but reach only the log lines, so this message reports sizes
 * without judging them. A table with no matching line adds nothing to the message.
 */
package com.jd.monitor.function;

import com.jd.monitor.utils.ExecCmd;
import com.jd.monitor.utils.Misc;
import com.jd.monitor.utils.TimeFormat;
import com.jd.monitor.yestodayReferData.UniformFormat;
import com.talrinor.wyunc.client.fmq.impl.UncClientImpl;
import com.talrinor.wyunc.common.client.UncClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 每天执行一次检测的定时任务
 * @dsp 总的入口函数
 */
public class DayMonitor {
	
	protected static final Logger logger = LoggerFactory.getLogger(DayMonitor.class);
	
	public void giveTableAndTime() {
		Configuration config = null;
		// Config loading, every lookup and the send sit inside one catch(Exception), so any
		// failure ends this call with a printed stack trace instead of propagating.
		try {
			config = new PropertiesConfiguration("config.properties");
			String jrappUserstat4datahdfsTable = config.getString("jrapp_userstat_4data");
			String yaoyaoleactivityhdfsTable = config.getString("yaoyaoleactivity");
			String jrappUserstathdfsTable = config.getString("jrapp_userstat");
			
			String yhModelPparamhdfsTable = config.getString("yh_model_param");
			String jmqsinkJrflowChdfsTable = config.getString("jmqsink_jrflow_c");
			
			String jrappDauInfohdfsTable = config.getString("jrapp_dau_info");
			String jradxmq1hdfsTable = config.getString("jradxmq1");
			
			String jmqsinkJrflowPhdfsTable = config.getString("jmqsink_jrflow_p");
			String jmqsinkJrflowCichdfsTable = config.getString("jmqsink_jrflow_cic");
			String riskRealtimehdfsTable = config.getString("risk_realtime");
			
			String mqInLogwritterRinghdfsTable = config.getString("mq_in_logwritter_ring");
			String riskPaymarketinghdfsTable = config.getString("risk_paymarketing");
			String fingerprintAllhdfsTable = config.getString("fingerprint_all");
			String qdAllDatahdfsTable = config.getString("qd_all_data");
			String jdjrflowClickLoghdfsTable = config.getString("jdjrflow_click_log");

			// The order of these appends fixes the order of tables in the message text.
			StringBuffer sb = new StringBuffer();
			// Each call runs its own hadoop command one after another, so the total run time grows
			// with the number of tables.
			sb.append(getYesTodayFileSize(jrappUserstat4datahdfsTable, UniformFormat.getStandardSize(1331.2)));
			sb.append(getYesTodayFileSize(yaoyaoleactivityhdfsTable, UniformFormat.getStandardSize(165.0)));
			sb.append(getYesTodayFileSize(jrappUserstathdfsTable, UniformFormat.getStandardSize(1331.2)));
			
			sb.append(getYesTodayFileSize(jrappDauInfohdfsTable, UniformFormat.getStandardSize(10240.0)));
			sb.append(getYesTodayFileSize(yhModelPparamhdfsTable, UniformFormat.getStandardSize(3891.2)));
			
			sb.append(getYesTodayFileSize(jmqsinkJrflowChdfsTable, UniformFormat.getStandardSize(8192.0)));
			sb.append(getYesTodayFileSize(jmqsinkJrflowPhdfsTable, UniformFormat.getStandardSize(71680.0)));
			sb.append(getYesTodayFileSize(jmqsinkJrflowCichdfsTable, UniformFormat.getStandardSize(215040.0)));
			sb.append(getYesTodayFileSize(jradxmq1hdfsTable, UniformFormat.getStandardSize(552960.0)));
			sb.append(getYesTodayFileSize(riskRealtimehdfsTable, UniformFormat.getStandardSize(1992294.4)));
			sb.append(getYesTodayFileSize(mqInLogwritterRinghdfsTable, UniformFormat.getStandardSize(215040.0)));
			sb.append(getYesTodayFileSize(riskPaymarketinghdfsTable, UniformFormat.getStandardSize(542720.0)));
			
			sb.append(getYesTodayFileSize(fingerprintAllhdfsTable, UniformFormat.getStandardSize(1048576.0)));
			sb.append(getYesTodayFileSize(qdAllDatahdfsTable, UniformFormat.getStandardSize(1034240.0)));
			sb.append(getYesTodayFileSize(jdjrflowClickLoghdfsTable, UniformFormat.getStandardSize(81920.0)));
			
			/* 短信发送需要的一些参数定义 begin */
			String bizNo = Misc.getTimeMillisSequence();
			String receiver = "10000000001,10000000002"; // 接收短信的人
			Map<String, Object> templateParams = new HashMap<String, Object>();
			String templateCode = "etl_hdfs_filesize_simp_sms";//模板消息ID
			String appCode = "etl_hdfs_filesize";//app客户端
			UncClient uncClient = new UncClientImpl();
			/*
			 * 短信发送需要的一些参数定义 end
			 */
			
			if(sb.toString().endsWith(",")){
				templateParams.put("message", sb.toString().substring(0, sb.toString().length()-1));	
			}else{
				templateParams.put("message", sb);	
			}
			
			logger.info("业务编号："+bizNo);
			try {
				// Only SMS is sent for the daily summary, unlike the hourly alerts, which also go
				// to Dongdong.
				uncClient.sendSms(appCode, templateCode, templateParams, bizNo);//发送短信
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
		
	/**
	 * grep on toYestdayFilterFormat() narrows the du output. endsWith(toYestdayFormat()) then
	 * keeps only paths that end with yesterday's day string. The first such line is returned as
	 * CertainAlarm's fragment, and later matches are ignored.
	 */
	public StringBuffer getYesTodayFileSize(String hdfsTable, Double standardSize){
		String yestday = TimeFormat.toYestdayFormat();
		String fiterDay = TimeFormat.toYestdayFilterFormat();
		List<String> fileMessages = ExecCmd.execLinuxCommon("hadoop fs -du -h /apps/hive/warehouse/stage.db/" + hdfsTable + " | grep " + fiterDay);
		if (CollectionUtils.isNotEmpty(fileMessages)) {
			for (String fileMessage : fileMessages) {
				if (fileMessage.endsWith(yestday)) {
					logger.info("昨天的文件信息: {} , 时间 : {}", fileMessage, yestday);
					return CertainAlarm.judgeSize(fileMessage, standardSize, hdfsTable, yestday);
				}
			}
		}
		// No output or no matching path gives an empty buffer, so the caller's append adds
		// nothing.
		return new StringBuffer();
	}

}
