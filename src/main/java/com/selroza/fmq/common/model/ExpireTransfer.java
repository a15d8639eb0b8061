/*
 * Mutable record pairing an app code and a topic code with a pending count, a primitive long that
 * reads 0 until set.
 */
package com.selroza.fmq.common.model;

public class ExpireTransfer extends BaseModel {
	
	private String appCode;
	
	private String topicCode;
	
	private long pendingCount;

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getTopicCode() {
		return topicCode;
	}

	public void setTopicCode(String topicCode) {
		this.topicCode = topicCode;
	}

	public long getPendingCount() {
		return pendingCount;
	}

	public void setPendingCount(long pendingCount) {
		this.pendingCount = pendingCount;
	}
	

}
