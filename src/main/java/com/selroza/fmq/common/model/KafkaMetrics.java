/*
 * Holds a mean and one-, five- and fifteen-minute values as Strings, so callers must parse them
 * before any arithmetic; unlike the other models here it does not extend BaseModel.
 */
package com.selroza.fmq.common.model;

/**
 * Metrics信息
 * 
 */
public class KafkaMetrics {
	
	private String mean;
    private String oneMinute;
    private String fiveMinute;
    private String fifteenMinute;

	public String getMean() {
		return mean;
	}

	public void setMean(String mean) {
		this.mean = mean;
	}

	public String getOneMinute() {
		return oneMinute;
	}

	public void setOneMinute(String oneMinute) {
		this.oneMinute = oneMinute;
	}

	public String getFiveMinute() {
		return fiveMinute;
	}

	public void setFiveMinute(String fiveMinute) {
		this.fiveMinute = fiveMinute;
	}

	public String getFifteenMinute() {
		return fifteenMinute;
	}

	public void setFifteenMinute(String fifteenMinute) {
		this.fifteenMinute = fifteenMinute;
	}

}
