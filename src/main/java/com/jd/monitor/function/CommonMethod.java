/*
 * Checks one hourly du line against a reference size in M. It converts the line's T, G or M size
 * to M. When the unit is unrecognized, or the converted size is below the reference, it sends the
 * same template parameters by SMS and by Dongdong through UncClient. Otherwise it only logs.
 */
package com.jd.monitor.function;

import com.jd.monitor.utils.Misc;
import com.jd.monitor.utils.UnitConvert;
import com.talrinor.wyunc.client.fmq.impl.UncClientImpl;
import com.talrinor.wyunc.common.client.UncClient;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 判定大小的公用方法
 */
public class CommonMethod {
	
	protected static final Logger logger = LoggerFactory.getLogger(CommonMethod.class);

	/**
	 * 判断文件的大小是否在正常的范围之内 1）文件大小统一转换为M,与标准参考大小比较
	 * 2）不小于标准就是正常的，小于标准就发送告警
	 * @param fileMessage
	 *            获取到的文件信息
	 * @param standardSize
	 *            标准的文件的大小
	 */
	public static void judgeSize(String fileMessage, Double standardSize, String hdfsTable, String time) {
		/* 短信发送需要的一些参数定义 begin */
		String bizNo = Misc.getTimeMillisSequence();
		String receiver = "10000000001,10000000002"; // 接收短信的人
		Map<String, Object> templateParams = new HashMap<String, Object>();
		String templateCode = "etl_hdfs_filesize_sms"; //模板消息ID
		String appCode = "etl_hdfs_filesize"; //app客户端
		// A new client and business number are made per call, so each alert carries its own bizNo.
		UncClient uncClient = new UncClientImpl();
		/*  短信发送需要的一些参数定义 end */

		if (StringUtils.isNotBlank(fileMessage)) {
			String[] messArr = fileMessage.split(" ");
			Double size = Double.parseDouble(messArr[0]);
			String unit = messArr[1];
			Double newSize = 0.0;

			// 数据的单位转换
			if ("T".equals(unit)) {// 如果单位是T
				// T to M applies two factors of 1024, so 2.0 T becomes 2097152.0 M.
				newSize = size * 1024 * 1024;
			}
			if ("G".equals(unit)) { // 如果单位是G
				newSize = size * 1024;
			}
			if ("M".equals(unit)) { // 如果单位是M
				newSize = size;
			}

			String standardSizeFormat = UnitConvert.UniformUnit(unit, standardSize);

			// Only an unknown unit (e.g. "K") reaches this branch with newSize still 0.0. A real
			// "0.0 M" line has unit M and falls through to the comparison instead.
			if (newSize == 0.0 && !"G".equals(unit) && !"T".equals(unit) && !"M".equals(unit)) {
				logger.error("很明显的数据不对，时间：{}，参考大小：{} , 文件信息：{}", time, standardSizeFormat, fileMessage);
				logger.info("业务编号："+bizNo);
				templateParams.put("hdfsTable", hdfsTable);
				templateParams.put("filesize", size + unit);
				templateParams.put("reference", standardSizeFormat);
				templateParams.put("time", time);
				// SMS and Dongdong share one try, so a failed SMS also skips the Dongdong send.
				// The exception is printed and not rethrown, so the next table is still checked.
				try {
					uncClient.sendSms(appCode, templateCode, templateParams, bizNo); //发送短信
					uncClient.sendDongdong(appCode, "etl_hdfs_filesize_dd", templateParams, bizNo); //发送东咚
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returning here stops the unknown-unit case from also running the below-reference
				// check and sending a second alert.
				return;
			}

			// 如果是G的级别或者T的级别。则统一转化为M
			if (newSize < standardSize) {//此时统一用的是M的单位
				templateParams.put("hdfsTable", hdfsTable);
				templateParams.put("filesize", size+unit);
				templateParams.put("reference", standardSizeFormat);
				templateParams.put("time", time);
				logger.error("文件小于平时值，时间：{}，参考大小：{} , 此时文件信息：{}", time, standardSizeFormat, fileMessage);
				logger.info("业务编号："+bizNo);
				try {
					uncClient.sendSms(appCode, templateCode, templateParams, bizNo); //发送短信
					uncClient.sendDongdong(appCode, "etl_hdfs_filesize_dd", templateParams, bizNo);//发送东咚
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				logger.info("文件大小正常，时间：{}，参考大小：{} , 此时文件信息：{}", time, standardSizeFormat, fileMessage);
			}

		}

	}
	
	

}
