/*
 * Mutable alarm policy that says what an alarm targets (event type, host, broker, app, topic, user
 * type), how severe it is, when it fires (threshold, trend settings, interval, detect times,
 * validity window) and how it notifies (alarm mode, producer contact flag). Every argument
 * constructor chains into the eleven-argument one, which assigns what it is given and fills
 * alarmMode itself. compareTo orders policies by threshold alone, and toString prints a short
 * JSON-like summary of the fields that are set.
 */
package com.selroza.fmq.common.model;

import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * 告警策略
 * 
 */
public class AlarmPolicy extends BaseModel implements Comparable<AlarmPolicy> {
	
	/**
	 * The declared order NORMAL, IMPORTANT, FATAL, ALL fixes each value's ordinal and the enum's
	 * natural order, so inserting a value in the middle shifts both.
	 */
	public static enum AlarmLevel {
		NORMAL, IMPORTANT, FATAL, ALL
	}
	
	public static enum TrendType {
		NONE, NUMBER, RATIO
	}
	
	private String type;
	
	private String host;
	
	private String broker;
	
	private String app;
	
	private String topic;
	
	/**
	 * These field defaults (ADMIN, NORMAL, RATIO, interval 0) only survive the no-argument
	 * constructor; the others assign their arguments as given.
	 */
	private UserType userType = UserType.ADMIN;
	
	private AlarmLevel alarmLevel = AlarmLevel.NORMAL;
	
	/**
	 * May be null; compareTo ranks a null threshold below any number.
	 */
	private Double threshold;
	
	// 阀值变化趋势，RATIO比例变化，NUMBER数量变化
	private TrendType trendType = TrendType.RATIO;
	
	// 阀值变化值
	private Double value;
	
	// 告警间隔
	private long interval = 0;
	
	/**
	 * Only the eleven-argument constructor or the setter gives this a value; every shorter
	 * constructor passes null here and for expireTime.
	 */
	private Date effectiveTime;

	private Date expireTime;

	/**
	 * No constructor sets this, so it stays 0 until setDetectTimes is called.
	 */
	private int detectTimes;

	// 告警日志方式，可选的日志方式有：Email,SMS,RTX。
	@NotNull(message = "The alarmMode can not be null")
	private String alarmMode;
	
	// 是否通知生产者接口人
	private boolean noticeProducer;
	
	public static final String EMAIL = "MAIL";
	
	public static final String SMS = "SMS";
	
	public static final String RTX = "RTX";
	
	public AlarmPolicy() {
		
	}
	
	/**
	 * Uses an interval of 30 and no threshold; trendType ends up null rather than RATIO because
	 * null is passed down the chain.
	 */
	public AlarmPolicy(String type, UserType userType, AlarmLevel alarmLevel) {
		this(type, userType, alarmLevel, null, null, null, 30);
	}
	
	public AlarmPolicy(String type, UserType userType, AlarmLevel alarmLevel, long interval) {
		this(type, userType, alarmLevel, null, null, null, interval);
	}

	public AlarmPolicy(String type, UserType userType, AlarmLevel alarmLevel, Double threshold) {
		this(type, userType, alarmLevel, threshold, null, null,30);
	}
	
	public AlarmPolicy(String type, UserType userType, AlarmLevel alarmLevel, Double threshold, TrendType trendType, Double value) {
		this(type, userType, alarmLevel, threshold, trendType, value,30);
	}
	
	public AlarmPolicy(String type, UserType userType, AlarmLevel alarmLevel, Double threshold, TrendType trendType, Double value, long interval) {
		this(null, null, type, userType, alarmLevel, threshold, trendType, value, interval, null, null);
	}
	
	/**
	 * Nulls are assigned too, overriding the field defaults; host, broker, detectTimes and
	 * noticeProducer keep theirs (null, null, 0, false). No parameter controls alarmMode, so
	 * change it afterwards with setAlarmMode.
	 */
	public AlarmPolicy(String app, String topic, String type, UserType userType, AlarmLevel alarmLevel, Double threshold, TrendType trendType, Double value, long interval, Date effectiveTime, Date expireTime) {
		this.app = app;
		this.topic = topic;
		this.type = type;
		this.userType = userType;
		this.alarmLevel = alarmLevel;
		this.threshold = threshold;
		this.trendType = trendType;
		this.value = value;
		this.interval = interval;
		this.effectiveTime = effectiveTime;
		this.expireTime = expireTime;
		this.alarmMode = "Email,SMS,RTX";
	}

	/**
	 * 判断是否通知生产者接口人
	 * @return
	 */
	public boolean isNoticeProducer() {
		return noticeProducer;
	}

	/**
	 * 设置是否通知生产者接口人
	 * @param noticeProducer
	 */
	public void setNoticeProducer(boolean noticeProducer) {
		this.noticeProducer = noticeProducer;
	}

	public String getApp() {
		return app;
	}

	/**
	 * 设置应用系统编码
	 * @param app
	 */
	public void setApp(String app) {
		this.app = app;
	}
	
	/**
	 * 获取Topic名称
	 * @return
	 */
	public String getTopic() {
		return topic;
	}
	
	/**
	 * 设置Topic名称
	 * @param topic
	 */
	public void setTopic(String topic) {
		this.topic = topic;
	}
	
	/**
	 * 获取告警事件类型
	 */
	public String getType() {
		return type;
	}
	
	/**
	 * 设置告警事件类型
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * 获取告警阀值
	 * @return
	 */
	public Double getThreshold() {
		return threshold;
	}
	
	/** 设置告警阀值
	 * @param threshold
	 */
	public void setThreshold(Double threshold) {
		this.threshold = threshold;
	}

	public Date getEffectiveTime() {
		return effectiveTime;
	}

	public void setEffectiveTime(Date effectiveTime) {
		this.effectiveTime = effectiveTime;
	}
	
	public long getInterval() {
		return interval;
	}

	/**
	 * 设置告警间隔
	 * @param interval
	 */
	public void setInterval(long interval) {
		this.interval = interval;
	}

	public Date getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public int getDetectTimes() {
		return detectTimes;
	}

	public void setDetectTimes(int detectTimes) {
		this.detectTimes = detectTimes;
	}
	
	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	public TrendType getTrendType() {
		return trendType;
	}

	/**
	 * 设置阀值趋势变化方式，RATIO按固定百分比变化，NUMBER按固定数字变化
	 * @param trendType
	 */
	public void setTrendType(TrendType trendType) {
		this.trendType = trendType;
	}

	public AlarmLevel getAlarmLevel() {
		return alarmLevel;
	}

	/**
	 * 设置告警事件级别
	 * @param alarmLevel
	 */
	public void setAlarmLevel(AlarmLevel alarmLevel) {
		this.alarmLevel = alarmLevel;
	}

	public UserType getUserType() {
		return userType;
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}

	/**
	 * 获取日志告警方式:Email,SMS,RTX
	 * @return
	 */
	public String getAlarmMode() {
		return alarmMode;
	}

	/**
	 * 设置日志告警方式:Email,SMS,RTX
	 * @param alarmMode
	 */
	public void setAlarmMode(String alarmMode) {
		this.alarmMode = alarmMode;
	}
	
	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getBroker() {
		return broker;
	}

	public void setBroker(String broker) {
		this.broker = broker;
	}

	/**
	 * Compares thresholds only, ascending with null lowest: thresholds null, 5.0 and 2.5 sort to
	 * null, 2.5, 5.0. Equal thresholds give 0 whatever the other fields, so a TreeSet ordered this
	 * way keeps just one of two such policies.
	 */
	@Override
	public int compareTo(AlarmPolicy o) {
		// 先判断null
		if (o == null) {
			// A null argument ranks below this policy.
			return 1;
		}
		if (this.threshold == null && o.threshold == null) {
			return 0;
		} else if (this.threshold == null && o.threshold != null) {
			return -1;
		} else if (this.threshold != null && o.threshold == null) {
			return 1;
		}
		
		// The sign of the difference picks the result, e.g. 2.5 - 5.0 = -2.5 gives -1; if either
		// threshold is NaN both tests fail and -1 is returned.
		double v = this.threshold - o.threshold;
		if (v > 0) {
			return 1;
		} else if (v == 0) {
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Writes type, topic under key "destination", app under key "system" and threshold only when
	 * non-null, but interval always; e.g. type "x" and interval 30 alone give AlarmPolicy
	 * {"type":"x","interval":30}.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AlarmPolicy {");
		if (type != null) {
			builder.append("\"type\":\"").append(type).append("\",");
		}
		if (topic != null) {
			builder.append("\"destination\":\"").append(topic).append("\",");
		}
		if (app != null) {
			builder.append("\"system\":\"").append(app).append("\",");
		}
		builder.append("\"interval\":").append(interval).append(",");
		if (threshold != null) {
			builder.append("\"threshold\":").append(threshold).append(",");
		}
		// Drops the comma after the last entry; there is always one because interval is always
		// written.
		if (builder.length() > 1) {
			builder.deleteCharAt(builder.length() - 1);
		}
		builder.append("}");
		return builder.toString();
	}

}
